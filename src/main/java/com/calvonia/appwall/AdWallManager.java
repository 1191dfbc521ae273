/*
 * Drives the ad wall. loadAds runs an AdLoader over the XML; when it reports a list, onAdsLoaded
 * walks the items, reusing a cached file when FileUtils.cache holds the package at the same or
 * newer version and otherwise starting an AdDownloader. Download results reach the optional
 * AdWallListener as onStatus with 2 on failure and onFinished on success. The start methods hand
 * the current list and wall type to AppWallActivity, so before a load completes the list extra is
 * null.
 */
package com.calvonia.appwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.promotion.AdDownloader;
import com.calvonia.promotion.CacheEntry;
import com.calvonia.promotion.FileUtils;

public class AdWallManager {
	
	public interface AdWallListener {
		public void onStatus(AdWallManager adWall, int status);
		public void onFinished(AdWallManager adWall);
	}
	Activity activity;
	public AdWallManager(Activity activity) {
		this.activity = activity;
		this.listener = null;
		this.adList = null;
		this.loader = null;
	}
	AdWallListener listener;
	AdList adList;
	/**
	 * Set only while a load runs; both loader callbacks clear it.
	 */
	AdLoader loader;
	
	private void onAdsLoaded(AdList adList) {
		this.adList = adList;
		for (int i = 0; i < adList.getItems().size(); ++i) {
			AdList.AdItem item = (AdList.AdItem) adList.getItems().get(i);
			CacheEntry ce = FileUtils.cache.get(item.getPackageName());
			boolean download = true;
			// A cached version at least as new skips the download: item version 7 with cached 7
			// reuses the file, item version 8 downloads.
			if (ce != null && item.getVersionCode() <= ce.version) {
				download = false;
			}
			if (download) {
				String urlToDownload = item.getIconUrl();
				// The first item fetches its download URL; every later one only its icon URL.
				if (0 == i) {
					urlToDownload = item.getDownloadUrl();
				}
				
				AdDownloader downloader = new AdDownloader(activity, urlToDownload, 
			new AdDownloader.DownloadListener() {
		       public void onFailed(String url, int status) {
		    	   Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
		    	   // The listener is optional, so each callback checks for null before reporting.
		    	   if (AdWallManager.this.listener != null) {
			    	   AdWallManager.this.listener.onStatus(AdWallManager.this, 2);
		    	   }
		       }
			   public void onSucceeded(String url, String fileName) {
				   Log.d(StringDecoder.decode(""), StringDecoder.decode("") + fileName);
				   if (AdWallManager.this.listener != null) {
					   // Fires once per successful download, so three downloads can call
					   // onFinished up to three times.
					   AdWallManager.this.listener.onFinished(AdWallManager.this);
				   }
		       }
				});
				downloader.downloadForAd(item, false, item.getPackageName(), item.getVersionCode());
			} else {
				// The item points at the cached file inside the app's files directory and counts
				// as already downloaded.
				item.setLocalPath(activity.getApplicationContext().getFilesDir().getAbsolutePath() + StringDecoder.decode("") + ce.fileName);
				item.setDownloaded(true);
			}
		}
	}

	int wallType;
	public void setWallType(int wallType) {
		this.wallType = wallType;
	}
	public void setListener(AdWallListener listener) {
		this.listener = listener;
	}
	public void loadAds(String xml) {
		loader = new AdLoader(activity, xml, 
new AdLoader.AdLoadListener() {

	public void onFailed(int status) {
		loader = null;
	}

	public void onLoaded(AdList adList) {
		Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
		onAdsLoaded(adList);
		loader = null;
	}
	
		});
		loader.start();
	}
	
	public boolean isAllInstalled() {
		// An unloaded or empty list returns false; otherwise true only if every item isCompleted,
		// stopping at the first that is not.
		if (adList != null && adList.getItems().size() > 0) {
			for (int i = 0; i < adList.getItems().size(); ++i) {
				if (!((AdList.AdItem) adList.getItems().get(i)).isCompleted()) {
					Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i + ((AdList.AdItem) adList.getItems().get(i)).getPackageName());
					return false;
				}
			}
			Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
			return true;
		}
		return false;
	}
	
	public void startAppWall() {
		Intent intent = new Intent(activity.getApplicationContext(), AppWallActivity.class);	
		Bundle bundle = new Bundle();  
		bundle.putSerializable(StringDecoder.decode(""), adList);
		intent.putExtras(bundle);
		intent.putExtra(StringDecoder.decode(""), wallType);
		activity.startActivity(intent);
	}
	
	/**
	 * Same intent as startAppWall plus a boolean extra set to true.
	 */
	public void startAppWallWithFlag() {
		Intent intent = new Intent(activity.getApplicationContext(), AppWallActivity.class);	
		Bundle bundle = new Bundle();  
		bundle.putSerializable(StringDecoder.decode(""), adList);
		intent.putExtras(bundle);
		intent.putExtra(StringDecoder.decode(""), wallType);
		intent.putExtra(StringDecoder.decode(""), true);
		activity.startActivity(intent);
	}
	
	/**
	 * Carries no extras, unlike the wall intents.
	 */
	public void startExitActivity() {
		Intent intent = new Intent(activity.getApplicationContext(), ExitActivity.class);	
		activity.startActivity(intent);
	}
}
