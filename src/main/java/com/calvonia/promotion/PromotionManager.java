/*
 * Drives one cross-promotion. loadConfig fetches an AdConfig through ConfigLoader, handleConfig
 * picks an ad, makes sure its file is cached and marks the manager ready, and show then launches
 * PromotionActivity with that file. Selection prefers the first item under its show cap whose
 * package is not installed, and the cached file's freshness is judged by version against
 * FileUtils.cache. Outcomes reach the caller through PromotionListener, with error 1 for config
 * loading and 2 for the file download. Set the listener before loadConfig, because events are not
 * replayed.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AdListener2;
import com.calvonia.adplugincore.AdManager;
import com.calvonia.adplugincore.ResourceLookup;
import com.calvonia.adplugincore.VideoManager;
import com.calvonia.promotion.AdConfig.AdItem;

public class PromotionManager {
	
	Activity activity;
	/**
	 * Set true by markReady and never cleared afterwards. show does nothing until it is set.
	 */
	boolean ready;
	/**
	 * Absolute path of the cached ad file, passed to PromotionActivity.
	 */
	String localPath;
	AdConfig config;
	AdDownloader downloader;
	AdItem selectedAd;
	
	ConfigLoader loader;
	PromotionListener listener;
	
	public PromotionManager(Activity activity) {
		this.activity = activity;
		this.listener = null;
		this.ready = false;
		this.selectedAd = null;
		this.loader = null;
		this.downloader = null;
		this.localPath = null;
	}
	
	private void handleConfig(AdConfig config) {
		this.config = config;
		int availableIndex = -1;
		// With items A (shown 3 of 3, not installed) and B (shown 0 of 2, not installed), A only
		// sets availableIndex to 0, and B is selected.
		for(int i = 0; i < config.getItems().size(); i++) {
			AdItem item = config.getItems().get(i);
			if(item.getShowCount() < item.getMaxShowCount() && !FileUtils.isInstalled(activity, item.getPackageName())) {
		        selectedAd = item;
		        break;
			}
			
			if(-1 == availableIndex && !FileUtils.isInstalled(activity, item.getPackageName()))
				availableIndex = i;
			
			// reached the last item: reset shown state and fall back to the first uninstalled ad
			if(i == config.getItems().size() - 1 && item.getRequired() == 1) {
				// Reached only if no item was chosen above and the last item has required == 1.
				// When every package is installed, availableIndex stays -1 and no ad is selected.
				config.removeShown(activity);
				if(-1 != availableIndex) {
					this.selectedAd = config.getItems().get(availableIndex);
				}
				// A static flag, so every user of AdConfig sees it, not only this manager.
				AdConfig.allShown = true;
			}
		}
		
		if(null != selectedAd) {
			CacheEntry ce = FileUtils.cache.get(selectedAd.getPackageName());
			boolean needUpdate = false;
			// With cached version 3 and ad version 4 the file is downloaded again. With equal
			// versions the cached file is reused.
			if(null == ce || selectedAd.getVersion() > ce.version) 
				needUpdate = true;
			// A nonzero play mode hands the video URL to VideoManager whether or not the file
			// needs downloading.
			if(selectedAd.getPlayMode() != 0) {
				VideoManager.getInstance().playUrl(activity, selectedAd.getPackageName(), selectedAd.getVideoUrl(), selectedAd.getPriority(), selectedAd.getLimit());
			}
			// download
			if(needUpdate) {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
	        	// These callbacks run on the downloader's thread, so markReady and
	        	// listener.onReady are called off the UI thread.
	        	downloader = new AdDownloader(activity, selectedAd.getUrl(), new AdDownloader.DownloadListener(){        		
	    			public void onFailed(String url, int errcode) {
	    				Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
	    				if(null != listener)
	    		        	listener.onFailed(PromotionManager.this, 2);
	    				downloader = null;
	    			}
	    			public void onSucceeded(String url, String path) {
	    				Log.d(StringDecoder.decode(""), StringDecoder.decode("") + path);
	    				markReady(url, path);
	    				downloader = null;
	    			}
	        	});
	        	// Download mode 1 asks the downloader to open the file once it is saved.
	        	if(1 == selectedAd.getDownloadMode())
	        		downloader.downloadInBackground(true, selectedAd.getPackageName(), selectedAd.getVersion());
	        	else
	        		downloader.downloadInBackground(false, selectedAd.getPackageName(), selectedAd.getVersion());
			} else {
	        	// Cache entries must name files directly inside the app's files directory.
	        	String path = activity.getApplicationContext()
	        			.getFilesDir()
	        			.getAbsolutePath() + StringDecoder.decode("") + ce.fileName;
	        	Log.e(StringDecoder.decode(""), StringDecoder.decode("") + path);
	        	markReady(selectedAd.getUrl(), path);
			}
		} else {
			// onReady still fires when no ad was selected, so the listener must check hasAd.
			if(null != listener)
	        	listener.onReady(this);
		}
	}
	
	private void markReady(String url, String path) {
		ready = true;
		this.localPath = path;
		if(null != listener)
        	listener.onReady(this);
	}
	
	public void setListener(PromotionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Each call replaces the loader and starts loading at once.
	 */
	public void loadConfig(String url) {
		loader = new ConfigLoader(activity, url, new ConfigLoader.ConfigLoadListener() {
			public void onFailed(int errcode) {
				Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
			    if(null != listener)
			    	listener.onFailed(PromotionManager.this, 1);
			    loader = null;
			}
			public void onLoaded(AdConfig config) {
				Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
				handleConfig(config);
				loader = null;
			}
		});
		loader.load();
	}
	
	/**
	 * This turns true as soon as an ad is chosen, even before its file is ready. show also needs
	 * ready.
	 */
	public boolean hasAd() {
		return null != selectedAd;
	}
	
	public void show() {
		if(ready && null != selectedAd) {
			Log.d(StringDecoder.decode(""), StringDecoder.decode("") + localPath);
			// show ad
        	config.recordImpression(activity, selectedAd);
        	Intent p = new Intent(activity.getApplicationContext(), PromotionActivity.class);
        	p.putExtra(StringDecoder.decode(""), localPath);
        	p.putExtra(StringDecoder.decode(""), selectedAd.getPackageName());
        	p.putExtra(StringDecoder.decode(""), selectedAd.getDownloadMode());
        	p.putExtra(StringDecoder.decode(""), 0);
        	activity.startActivity(p);
        	// The resource id found by name in the host package becomes the enter animation, and 0
        	// means no exit animation.
        	int id = ResourceLookup.getResourceId(activity.getApplicationContext().getPackageName(), StringDecoder.decode(""), StringDecoder.decode(""));
            activity.overridePendingTransition(id, 0);
        	
            // The shared AdManager listener is notified only if one is registered.
            AdListener2 adListener = AdManager.listener;
            if(adListener != null) {
            	adListener.onAdReady();
            	AdManager.listener.onAdClicked(selectedAd.getPackageName());
            }
		}
	}
	
	public interface PromotionListener {
		void onReady(PromotionManager manager);
		void onFailed(PromotionManager manager, int errcode);
	}

}
