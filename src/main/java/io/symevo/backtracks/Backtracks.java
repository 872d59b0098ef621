/*
 * Fabric mod entry point whose onInitialize does nothing at all.
 */
package io.symevo.backtracks;

import net.fabricmc.api.ModInitializer;

public class Backtracks implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
