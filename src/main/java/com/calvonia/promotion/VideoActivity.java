/*
 * Drives a MediaPlayer owned by VideoManager without creating or releasing it. The player draws on
 * the surface once the surface exists, starts on resume and pauses on pause. Close and Back both
 * end through closeVideo, which reports the video's end to AdManager's listener and finishes.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.calvonia.adplugincore.AdListener2;
import com.calvonia.adplugincore.AdManager;
import com.calvonia.adplugincore.VideoManager;

/**
 * Plays the video that VideoManager prepared; the close button stops it and reports the video's end.
 */
public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		SurfaceView surface = new SurfaceView(this);
		surface.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// The display can only be set once the surface exists. A null player leaves the
				// surface blank.
				MediaPlayer player = VideoManager.getInstance().player;
				if (player != null) {
					player.setDisplay(holder);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
		});
		root.addView(surface);
		Button close = new Button(this);
		close.setText(android.R.string.cancel);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeVideo();
			}
		});
		// Added after the surface, so the button is drawn over the video at the top-left.
		root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MediaPlayer player = VideoManager.getInstance().player;
		if (player != null) {
			try {
				// start() throws IllegalStateException when the player is not in a startable
				// state. It is caught so the screen still opens.
				player.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MediaPlayer player = VideoManager.getInstance().player;
		if (player != null) {
			try {
				player.pause();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		closeVideo();
	}

	private void closeVideo() {
		AdListener2 listener = AdManager.listener;
		if (listener != null) {
			// Reported as the video's end even when the user closes it before the end.
			listener.onAdVideoEnd();
		}
		finish();
	}
}
