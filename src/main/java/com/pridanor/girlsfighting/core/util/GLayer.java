package com.pridanor.girlsfighting.core.util;

/** The stage's layers, in draw order: later layers draw over earlier ones. */
public enum GLayer {
	/**
	 * The constant order is the draw order: a constant added in the middle restacks every layer
	 * after it.
	 */
	bottom, map, sprite, particle, ui, button, top, most;

	public GLayerGroup getGroup() {
		return GStage.getLayer(this);
	}
}
