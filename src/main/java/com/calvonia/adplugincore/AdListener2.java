package com.calvonia.adplugincore;

/**
 * Listener of the ad core (AdPlugIn's coreCallback). The cross-promotion, app wall and video events of this
 * package reach the ad events of the same meaning unless an implementation handles them itself.
 */
public interface AdListener2 {
	void onAdLoadFailed(String data);

	void onAdLoaded();

	void onAdShown();

	void onAdClosed();

	void onAdShowFailed(String data);

	void onRewarded(String data);

	void onAdClicked();

	void onInterstitialLoaded();

	void onInterstitialShown();

	void onInterstitialClosed();

	void onAdVideoStart();

	void onAdVideoEnd();

	void onAdRevenue(String data);

	void onAdEvent(String data);

	default void onAdReady() {
		onAdLoaded();
	}

	default void onAdClicked(String packageName) {
		onAdClicked();
	}

	default void onPromotionStart() {
		onAdShown();
	}

	default void onPromotionOpened(String url) {
	}

	default void onVideoStart() {
		onAdVideoStart();
	}

	default void onVideoOpened(String url) {
	}
}
