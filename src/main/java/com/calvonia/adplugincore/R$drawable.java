/*
 * Holds a generated resource id constant for the drawable type.
 */
package com.calvonia.adplugincore;

public final class R$drawable {
	private R$drawable() {
	}

	public static final int ic_launcher = 2131099887;
}
