/*
 * Owns one loaded app wall and shows it, or an exit screen, on request. loadAppWall must run
 * before a wall can count as ready; until then showAppWall only logs an error and showExitWall
 * falls back to a fresh exit screen.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.util.Log;

import com.calvonia.appwall.AdWallManager;
import com.calvonia.appwall.AppWallActivity;
import com.calvonia.appwall.ExitActivity;
import com.calvonia.promotion.FileUtils;

public class AppWallManager {
	private Activity activity = null;
	private static AppWallManager instance = null;

	public static AppWallManager getInstance() {
		if (instance == null) {
			instance = new AppWallManager();
		}
		return instance;
	}

	/**
	 * Replaced on each loadAppWall call; null until the first.
	 */
	private AdWallManager appWall = null;

	public static void showAllWalls() {
		AppWallActivity.showWall();
		ExitActivity.showWall();
	}

	public static void closeAppWall() {
		AppWallActivity.closeWall();
		ExitActivity.closeWall();
	}

	public void init(Activity activity) {
		this.activity = activity;
		FileUtils
				.initAppWall(activity.getApplicationContext());
	}

	/**
	 * False before loadAppWall; afterwards the wall's own isAllInstalled decides.
	 */
	public boolean isAppWallReady() {
		if (appWall != null) {
			return appWall.isAllInstalled();
		} else {
			return false;
		}
	}

	public void loadAppWall(int pauseOnCall) {
		appWall = new AdWallManager(activity);

		// Status and finish events are ignored.
		appWall.setListener(new AdWallManager.AdWallListener() {

			@Override
			public void onStatus(AdWallManager wall, int status) {
			}

			@Override
			public void onFinished(AdWallManager wall) {
			}
		});

		String code;
		// Zero and nonzero pauseOnCall pick different load codes; for example, 3 takes the second
		// one.
		if (pauseOnCall == 0) {
			code = com.solbevio.puzzlegame.fc.StringDecoder.decode("");
		} else {
			code = com.solbevio.puzzlegame.fc.StringDecoder.decode("");
		}

		appWall.loadAds(code);
		// Wall type is 0 for pauseOnCall 0 and 1 for any other value.
		int type = 0;
		if (pauseOnCall != 0) {
			type = 1;
		}
		appWall.setWallType(type);
	}

	public void showAppWall() {
		if (isAppWallReady())
			appWall.startAppWall();
		else
			Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
	}

	/**
	 * With no ready wall, a new unloaded AdWallManager opens only the exit screen.
	 */
	public void showExitWall() {
		if (isAppWallReady())
			appWall.startAppWallWithFlag();
		else
			new AdWallManager(activity).startExitActivity();
	}
}
