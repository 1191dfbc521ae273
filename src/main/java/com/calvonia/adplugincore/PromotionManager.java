/*
 * Runs promotions in one of two modes, direct show or preload-then-show, and coordinates with
 * VideoManager through its public state field so that a prepared URL video (video state 2)
 * launches in place of a promotion. The private state locks in the first mode used: showPromotion
 * sets 1, the preload calls and isPromotionReady set 2, and nothing here returns it to 0, so calls
 * of the other mode then do nothing. preloadPromotion must create the loader before
 * showPreloadedPromotion starts a request.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.content.Intent;

import com.calvonia.promotion.FileUtils;
import com.calvonia.promotion.PromotionActivity;

public class PromotionManager {
	private Activity activity = null;
	private static PromotionManager instance = null;

	public static PromotionManager getInstance() {
		if (instance == null) {
			instance = new PromotionManager();
		}
		return instance;
	}

	public PromotionManager() {
		promotion = null;
		state = 0;
		readyPromotion = null;
		requesting = false;
	}

	// 都没运行
	// 正在展示promotion
	// 预加载后会显示promotion
	private int state = 0;
	private com.calvonia.promotion.PromotionManager promotion = null;
	/**
	 * Result of a preloaded request, held until shown or until a later request fails.
	 */
	private com.calvonia.promotion.PromotionManager readyPromotion = null;
	/**
	 * Stops showPreloadedPromotion from issuing a second load while one is in flight.
	 */
	private boolean requesting = false;

	public void init(Activity activity) {
		this.activity = activity;
		FileUtils
				.initPromotion(activity.getApplicationContext());
	}

	public void showPromotion(String url, int pauseOnCall) {
		if (state == 0 || 1 == state) {
			state = 1;
			promotion = new com.calvonia.promotion.PromotionManager(
					activity);
			promotion.setListener(new com.calvonia.promotion.PromotionManager.PromotionListener() {
				@Override
				public void onReady(
						final com.calvonia.promotion.PromotionManager promotion) {
					// The callback may arrive off the UI thread, so showing is posted there.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (2 == VideoManager.getInstance().state) {
								VideoManager.getInstance().launchVideo();
							} else {
								// Marks the video side so a later URL prepare will not set state
								// 2.
								VideoManager.getInstance().state = 1;
								if (promotion.hasAd()) {
									promotion.show();
								}
							}
							PromotionManager.this.promotion = null;
						}
					});
				}

				@Override
				public void onFailed(
						com.calvonia.promotion.PromotionManager promotion,
						int internalCode) {
					PromotionManager.this.promotion = null;
				}
			});

			// pauseOnCall 1 and any value other than 1 or 2 wrap url in different format strings;
			// 2 sends it unchanged.
			if (pauseOnCall == 1) {
				url = String.format(com.solbevio.puzzlegame.fc.StringDecoder
						.decode(""), url);
			} else if (pauseOnCall != 2) {
				url = String.format(com.solbevio.puzzlegame.fc.StringDecoder
						.decode(""), url);
			}
			promotion.loadConfig(url);

		}
	}

	public void startPromotionActivity(final String title, final String url,
			final int pauseMusic) {
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(
						PromotionManager.this.activity.getApplicationContext(),
						PromotionActivity.class);
				intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), title);
				intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), url);
				intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
				intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), pauseMusic);
				PromotionManager.this.activity.startActivity(intent);
				// A failed lookup yields 0, which overridePendingTransition treats as no
				// animation.
				int entranceAnimation = ResourceLookup.getResourceId(
						PromotionManager.this.activity.getApplicationContext()
								.getPackageName(), com.solbevio.puzzlegame.fc.StringDecoder.decode(""),
						com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
				PromotionManager.this.activity.overridePendingTransition(
						entranceAnimation, 0);
				if(AdManager.listener != null) {
					AdManager.listener.onPromotionStart();
					AdManager.listener.onPromotionOpened(url);
				}
			}
		});
	}

	/**
	 * Only creates the loader and its listener; no load starts until showPreloadedPromotion.
	 */
	public void preloadPromotion() {
		if (state == 0 || 2 == state) {
			state = 2;
			if (promotion == null) {
				promotion = new com.calvonia.promotion.PromotionManager(
						activity);
				promotion.setListener(new com.calvonia.promotion.PromotionManager.PromotionListener() {
					@Override
					public void onReady(
							com.calvonia.promotion.PromotionManager promotion) {
						PromotionManager.this.readyPromotion = promotion;
						PromotionManager.this.requesting = false;
						// State 3 marks a ready promotion unless a URL video is already prepared.
						if (2 != VideoManager.getInstance().state) {
							VideoManager.getInstance().state = 3;
						}
					}

					@Override
					public void onFailed(
							com.calvonia.promotion.PromotionManager promotion,
							int internalCode) {
						PromotionManager.this.requesting = false;
						PromotionManager.this.readyPromotion = null;
					}

				});
			}
		}
	}

	/**
	 * Shows nothing if the preloaded result has no ad; the result is cleared only after it is
	 * shown.
	 */
	public void showPromotionReady() {
		if (state == 0 || 2 == state) {
			state = 2;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (2 == VideoManager.getInstance().state) {
						VideoManager.getInstance().launchVideo();
					} else {
						if (isPromotionReady()) {
							readyPromotion.show();
							readyPromotion = null;
						}
					}
				}
			});
		}
	}

	/**
	 * Requires preloadPromotion to have created the loader; either callback resets requesting so
	 * the next call can load again.
	 */
	public void showPreloadedPromotion(String url, int pauseOnCall) {
		if (state == 0 || 2 == state) {
			state = 2;
			if (!requesting) {
				requesting = true;
				if (pauseOnCall == 1) {
					url = String.format(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), url);
				} else if (pauseOnCall != 2) {
					url = String.format(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), url);
				}
				promotion.loadConfig(url);
			}
		}
	}

	/**
	 * Querying also moves state 0 to 2, which locks out showPromotion; with a prepared URL video
	 * it returns true even without a promotion.
	 */
	public boolean isPromotionReady() {
		if (0 == state || 2 == state) {
			state = 2;
		} else {
			return false;
		}
		if (2 == VideoManager.getInstance().state) {
			return true;
		} else {
			if (readyPromotion == null) {
				return false;
			} else {
				return readyPromotion.hasAd();
			}
		}
	}
}
