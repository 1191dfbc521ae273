package com.calvonia.appwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calvonia.promotion.FileUtils;

/**
 * Reads the app wall's ad list from a URL (http or file) in the background and parses it;
 * the result reaches the listener on the main thread (1: not readable, 2: not a list).
 */
public class AdLoader {
	public interface AdLoadListener {
		void onFailed(int status);

		void onLoaded(AdList adList);
	}

	private final Activity activity;
	private final String url;
	private final AdLoadListener listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public AdLoader(Activity activity, String url, AdLoadListener listener) {
		this.activity = activity;
		this.url = url;
		this.listener = listener;
	}

	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String xml;
				try {
					xml = FileUtils.readUrl(url);
				} catch (Exception e) {
					Log.w("AdLoader", "cannot read " + url + ": " + e);
					failed(1);
					return;
				}
				final AdList adList = new AdListParser(activity, xml).parse();
				if (adList == null) {
					failed(2);
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onLoaded(adList);
					}
				});
			}
		}).start();
	}

	private void failed(final int status) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onFailed(status);
			}
		});
	}
}
