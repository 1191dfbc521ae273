/*
 * Fetches one remote file over HTTP into a per-URL cache file on a single background thread, then
 * reports the outcome through DownloadListener. download streams the response into the file named
 * by FileUtils.cacheFile and returns the server-declared content length, or 0 on any exception.
 * The runnables accept the file only when its size on disk equals that length. On success the
 * listener gets the absolute path and, if asked, FileUtils.openFile is called with the package
 * name and version. Listener callbacks run on the executor thread, not the UI thread.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.appwall.AdList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdDownloader {
	public interface DownloadListener {
		void onFailed(String url, int errcode);
		void onSucceeded(String url, String path);
	}

	private DownloadListener listener;
	private String url;
	/**
	 * A one-thread pool, so downloads submitted to the same downloader run one after another in
	 * submission order.
	 */
	ExecutorService executor;
	/**
	 * Held weakly so a pending download does not keep the activity alive. get() may return null
	 * once the activity is gone.
	 */
	private WeakReference<Activity> activityRef;
	/**
	 * Only downloadForAd sets this item, which receives the local path and downloaded flag.
	 */
	private WeakReference<AdList.AdItem> adHolder;

	public AdDownloader(Activity activity, String url, DownloadListener listener) {
		activityRef = new WeakReference<Activity>(activity);
		this.url = url;
		this.listener = listener;
		executor = Executors.newFixedThreadPool(1);
	}
	
	/**
	 * Returns the length the server declared, not the bytes actually written.
	 */
	private int download(String url, boolean playAfterDownload, String installPackage, int currentVersion) {
		try {
			File cacheFile = FileUtils.cacheFile(activityRef.get(), url);
			URL httpUrl=new URL(url);
			// Wrapped so Firebase Performance Monitoring records the request.
			HttpURLConnection conn = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
			// Each timeout is 30 s. A longer stall throws, and the method returns 0.
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);  
			conn.setInstanceFollowRedirects(true);
			
			// getContentLength gives -1 when the server sends no length. That fails the callers' >
			// 0 check, so such downloads count as failed.
			int length = conn.getContentLength();
	        InputStream inputStream = conn.getInputStream();
	        OutputStream fileStream = new FileOutputStream(cacheFile);
	        FileUtils.copyStream(inputStream, fileStream);
	        fileStream.close();
	        return length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public void downloadForAd(AdList.AdItem adItem, final boolean playAfterDownload, final String installPackage, final int currentVersion) {
		this.adHolder = new WeakReference<AdList.AdItem>(adItem);
		executor.submit(new Runnable() {
			public void run() {
				int length = 0;
				// The body runs once as written, since i goes from 1 to 0. A larger start value
				// would retry until a positive length came back.
				for(int i = 1; i > 0; i--) {
			    	length = download(url, playAfterDownload, installPackage, currentVersion);
			    	if(length > 0)
			    		break;
				}
				if(length > 0) {
					File cacheFile = FileUtils.cacheFile((Context) activityRef.get(), url);
					long fileLength = cacheFile.length();
					// Files over 150 KiB (153,600 bytes) are only logged and still go on to the
					// size check.
					if(fileLength > 150 * 1024) {
						Log.e(StringDecoder.decode(""), StringDecoder.decode("") + fileLength + StringDecoder.decode(""));
					}
					// A declared length of 40000 with a 39000-byte file on disk is reported as
					// failure code 1.
					if(fileLength == length) {
						adHolder.get().setLocalPath(cacheFile.getAbsolutePath());
						adHolder.get().setDownloaded(true);
						listener.onSucceeded(url, cacheFile.getAbsolutePath());
			    		if(playAfterDownload)	{
			    			FileUtils.openFile(activityRef, cacheFile, installPackage, currentVersion);
			    		}
					} else {
						// The item is still marked downloaded, but with a null path. The flag
						// therefore means the attempt finished, not that a usable file exists.
						adHolder.get().setLocalPath(null);
						adHolder.get().setDownloaded(true);
			    		Log.e(StringDecoder.decode(""), StringDecoder.decode("") + length + StringDecoder.decode("") + fileLength);
			    		listener.onFailed(url, 1);
					}
				} else {
					adHolder.get().setLocalPath(null);
					adHolder.get().setDownloaded(true);
		    		Log.e(StringDecoder.decode(""), StringDecoder.decode("") + length);
		    		listener.onFailed(url, 1);
				}
			}
		});
	}
	
	/**
	 * Same flow as downloadForAd, but with a single attempt and no AdItem updates. Every failure
	 * path reports errcode 1.
	 */
	void downloadInBackground(final boolean playAfterDownload, final String installPackage, final int currentVersion) {
		executor.submit(new Runnable() {
			public void run() {
		    	int length = download(url, playAfterDownload, installPackage, currentVersion);
				if(length > 0) {
					File cacheFile = FileUtils.cacheFile((Context) activityRef.get(), url);
					long fileLength = cacheFile.length();
					if(fileLength > 150 * 1024) {
						Log.e(StringDecoder.decode(""), StringDecoder.decode("") + fileLength + StringDecoder.decode(""));
					}
					if(fileLength == length) {
						listener.onSucceeded(url, cacheFile.getAbsolutePath());
			    		if(playAfterDownload)	{
			    			FileUtils.openFile(activityRef, cacheFile, installPackage, currentVersion);
			    		}
					} else {
			    		Log.e(StringDecoder.decode(""), StringDecoder.decode("") + length + StringDecoder.decode("") + fileLength);
			    		listener.onFailed(url, 1);
					}
				} else {
		    		Log.e(StringDecoder.decode(""), StringDecoder.decode("") + length);
		    		listener.onFailed(url, 1);
				}
			}
		});
	}
}
