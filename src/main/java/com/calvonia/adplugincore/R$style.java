/*
 * Holds generated resource id constants for the style type.
 */
package com.calvonia.adplugincore;

public final class R$style {
	private R$style() {
	}

	public static final int AppBaseTheme = 2131623941;
	public static final int AppTheme = 2131623942;
}
