/*
 * Draws one box of type B at an offset in an RGBA colour.
 */
package io.symevo.backtracks.api.util;

public interface BoxRenderer<B> {
    void drawBox(B box, EntityPosition offset, float red, float green, float blue, float alpha);
}
