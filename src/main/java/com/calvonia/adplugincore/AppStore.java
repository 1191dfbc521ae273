package com.calvonia.adplugincore;

/**
 * Opens the store page of an app through the cross-promotion core.
 */
public class AppStore {
	private static AppStore instance = null;

	public static AppStore getInstance() {
		if (instance == null) {
			instance = new AppStore();
		}
		return instance;
	}

	public void openStore(String appId) {
		AdManager.getInstance().openPromotionPage("market://details?id=" + appId);
	}
}
