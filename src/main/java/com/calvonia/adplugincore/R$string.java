/*
 * Holds a generated resource id constant for the string type.
 */
package com.calvonia.adplugincore;

public final class R$string {
	private R$string() {
	}

	public static final int app_name = 2131558430;
}
