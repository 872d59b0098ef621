/*
 * Connects the generic box drawing to the game's renderer. Each box is first shifted by method_989
 * using the offset's x, y and z. It is then passed, with the colour, to class_761.method_22982
 * together with the matrix stack and buffer given at construction.
 */
package io.symevo.backtracks.impl;

import io.symevo.backtracks.api.util.BoxRenderer;
import io.symevo.backtracks.api.util.EntityPosition;

import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

public class BoxRendererImpl implements BoxRenderer<class_238> {
    private final class_4587 matrixStack;
    private final class_4588 buffer;

    public BoxRendererImpl(class_4587 matrixStack, class_4588 buffer) {
        this.matrixStack = matrixStack;
        this.buffer = buffer;
    }

    @Override
    public void drawBox(class_238 box, EntityPosition offset, float red, float green, float blue, float alpha) {
        class_761.method_22982(matrixStack, buffer, box.method_989(offset.x, offset.y, offset.z), red, green, blue, alpha);
    }
}
