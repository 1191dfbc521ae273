/*
 * Facade that forwards each ad call to the app-wall, promotion and video singletons and to the
 * static page helpers. init must run before the rest, because it hands the activity to the
 * promotion and app-wall managers and keeps it for the video-asset and page calls. The static
 * listener set here is read by the promotion and video managers to report starts and opens.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.os.Handler;

import com.calvonia.promotion.FileUtils;

public class AdManager {
	private static AdManager instance = null;

	/**
	 * Built when the class first loads, so the loading thread needs a Looper.
	 */
	public static Handler handler = new Handler();
	/**
	 * Shared with PromotionManager and VideoManager, which call it only when it is non-null.
	 */
	public static AdListener2 listener = null;

	private Activity activity = null;

	public static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public AdManager() {
	}

	public void release() {
	}

	public void init(Activity activity) {
		this.activity = activity;
		PromotionManager.getInstance().init(activity);
		AppWallManager.getInstance().init(activity);
	}

	public boolean isAppWallReady() {
		return AppWallManager.getInstance().isAppWallReady();
	}

	/**
	 * Any nonzero pauseOnCall picks the second wall type in AppWallManager.
	 */
	public void loadAppWall(int pauseOnCall) {
		AppWallManager.getInstance().loadAppWall(pauseOnCall);
	}

	public void showAppWallIfReady() {
		AppWallManager.getInstance().showAppWall();
	}

	public static void showAllWalls() {
		AppWallManager.showAllWalls();
	}

	public void showPromotion(String url, int pauseMusic) {
		PromotionManager.getInstance().showPromotion(url, pauseMusic);
	}

	public void showPromotionWithTitle(String title, String url,
			int pauseMusic) {
		PromotionManager.getInstance().startPromotionActivity(title, url, pauseMusic);
	}

	public void preloadPromotion() {
		PromotionManager.getInstance().preloadPromotion();
	}

	public void showPromotionReady() {
		PromotionManager.getInstance().showPromotionReady();
	}

	public void showPreloadedPromotion(String url, int pauseMusic) {
		PromotionManager.getInstance().showPreloadedPromotion(url, pauseMusic);
	}

	/**
	 * Both this and isVideoPrepared read the same flag, which only the asset playback paths set.
	 */
	public boolean isVideoReady() {
		return VideoManager.getInstance().prepared;
	}

	public boolean isVideoPrepared() {
		return VideoManager.getInstance().prepared;
	}

	public boolean isPromotionReady() {
		return PromotionManager.getInstance().isPromotionReady();
	}

	/**
	 * url is passed as the asset name, pauseMusic as priority and video_index as slot.
	 */
	public void playVideo(Activity activity, String url, String title,
			int pauseMusic, int video_index) {
		VideoManager.getInstance().playAssetWithTitle(activity, title, url,
				pauseMusic, video_index);
	}

	/**
	 * Uses the activity stored by init, so init must come first.
	 */
	public void playVideoAsset(String asset, int pauseMusic,
			int video_index) {
		VideoManager.getInstance().playAsset(activity, asset,
				pauseMusic, video_index);
	}

	public void showVideo() {
		VideoManager.getInstance().relaunchVideo();
	}
	
	public void replayVideo() {
		VideoManager.getInstance().launchVideoOnce();
	}

	public void showExitWall() {
		AppWallManager.getInstance().showExitWall();
	}
	
	public void openOfferWall() {
		FileUtils.openOfferWall(activity);
	}
	
	public void openPromotionPage(String url) {
		FileUtils.openPromotionPage(activity, url);
	}
	
	/**
	 * Only the first non-null listener sticks; later calls are ignored unless it is still null.
	 */
	public void setListener(AdListener2 adListener) {
		if(listener == null) {
			listener = adListener;
		}
	}
}
