/*
 * Prepares looping MediaPlayer playback from an app asset or a URL and opens VideoActivity with
 * the stored title, priority and slot. Asset playback sets prepared, which relaunchVideo and
 * launchVideoOnce require, while URL playback instead raises the shared state to 2, which
 * PromotionManager checks so it can launch the video in place of a promotion. Each play call
 * replaces the player and the stored activity, so the launch methods use whatever the last play
 * call set.
 */
package com.calvonia.adplugincore;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.calvonia.promotion.VideoActivity;

import java.io.IOException;

public class VideoManager {
	private static VideoManager instance = null;
	
	/**
	 * Shared with PromotionManager: 1 after a promotion is shown, 2 when a URL video is prepared,
	 * 3 when a preloaded promotion is ready.
	 */
	public  int state = 0;
	
	public MediaPlayer player = null;
	/**
	 * Only ever set to true here, so once an asset prepares it stays true for later players too.
	 */
	public boolean prepared = false;
	Activity activity;
	private int priority = 0;
	private int slot = 0;
	/**
	 * Holds the title argument, not the URL; playAsset leaves it unchanged.
	 */
	private String videoUrl;
	
	public static VideoManager getInstance() {
		if (instance == null) {
			instance = new VideoManager();
		}
		return instance;
	}
	
	/**
	 * Starts preparing the named asset; open or setup failures are only printed, which leaves
	 * prepared false.
	 */
	public void playAsset(Activity activity, String asset, int priority, int slot) {
		this.activity = activity;
		this.priority = priority;
		this.slot = slot;
		player = new MediaPlayer();
		player.setLooping(true);
		
		// Preparation is asynchronous, so prepared stays false until this callback runs.
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
			}
		});
		
		try {
			
			AssetFileDescriptor afd = this.activity.getAssets().openFd(asset);
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength()); 
			player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Does not set prepared, so relaunchVideo and launchVideoOnce do nothing after a URL-only
	 * setup.
	 */
	public void playUrl(Activity activity, String title, String url, int priority, int slot) {
		this.activity = activity;
		videoUrl = title;
		this.priority = priority;
		this.slot = slot;
		player = new MediaPlayer();
		player.setLooping(true);
		
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// Once a promotion has set state 1, a prepared URL video no longer takes over.
				if (1 != state) {
					state = 2;
				}
			}
		});
		
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Unlike launchVideoOnce, this skips the prepared check, and it needs a prior play call to
	 * have set activity.
	 */
	public void launchVideo() {
		Intent intent = new Intent(activity.getApplicationContext(),
				VideoActivity.class);
		intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), false);
		intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), videoUrl);
		intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), priority);
		intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), slot);
		activity.startActivity(intent);
		if(AdManager.listener != null) {
			AdManager.listener.onVideoStart();
			AdManager.listener.onVideoOpened(videoUrl);
		}
	}

	public void playAssetWithTitle(Activity activity, String title, String asset, int priority, int slot) {
		this.activity = activity;
		videoUrl = title;
		this.priority = priority;
		this.slot = slot;
		player = new MediaPlayer();
		player.setLooping(true);
		
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
			}
		});
		
		try {
			AssetFileDescriptor afd = this.activity.getAssets().openFd(asset);
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength()); 
			player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes true and no title, and reports nothing to the listener.
	 */
	public void relaunchVideo() {
		if(prepared) {
			Intent intent = new Intent(activity.getApplicationContext(),
					VideoActivity.class);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), true);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), priority);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), slot);
			activity.startActivity(intent);
		}
	}
	
	public void launchVideoOnce() {
		if(prepared) {
			Intent intent = new Intent(activity.getApplicationContext(),
					VideoActivity.class);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), false);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), videoUrl);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), priority);
			intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), slot);
			activity.startActivity(intent);
			if(AdManager.listener != null) {
				AdManager.listener.onVideoStart();
				AdManager.listener.onVideoOpened(videoUrl);
			}
		}
	}
}
