package com.calvonia.promotion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Reads the cross-promotion config from a URL (http or file) in the background and parses it;
 * the result reaches the listener on the main thread (1: not readable, 2: not a config).
 */
public class ConfigLoader {
	public interface ConfigLoadListener {
		void onFailed(int errcode);

		void onLoaded(AdConfig config);
	}

	private final Activity activity;
	private final String url;
	private final ConfigLoadListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ConfigLoader(Activity activity, String url, ConfigLoadListener listener) {
		this.activity = activity;
		this.url = url;
		this.listener = listener;
	}

	public void load() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String xml;
				try {
					xml = FileUtils.readUrl(url);
				} catch (Exception e) {
					Log.w("ConfigLoader", "cannot read " + url + ": " + e);
					failed(1);
					return;
				}
				final AdConfig config = new AdConfigParser(xml).parse();
				if (config == null) {
					failed(2);
					return;
				}
				config.loadShown(activity);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onLoaded(config);
					}
				});
			}
		}).start();
	}

	private void failed(final int errcode) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onFailed(errcode);
			}
		});
	}
}
