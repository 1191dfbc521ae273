/*
 * Shows the shared MediaPlayer from h_2.gPr on a centred SurfaceView over a black frame, without
 * owning or releasing the player. The player is attached once the surface exists, started on every
 * resume and paused on every pause, so leaving and returning continues from the same position.
 * Closing rewinds rather than stops, so the same prepared player can be shown again.
 */
package com.calratec.sdk.other;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.h_2;

/**
 * Plays the local video that h_2.itLlV prepared (h_2.swLV starts it with the extras LocalVideo,
 * videowidth and videoheight). A tap or back stops it, rewinds it for the next show and reports
 * the close to the engine.
 */
public class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Opaque black fills any area the sized surface does not cover.
        root.setBackgroundColor(0xFF000000);
        SurfaceView surface = new SurfaceView(this);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The shared player can draw only once this surface exists, so the display is
                // attached here rather than in onCreate.
                MediaPlayer player = h_2.getInstance().gPr();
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
        // A missing or non-positive size falls back to filling the frame.
        int width = getIntent().getIntExtra("videowidth", 0);
        int height = getIntent().getIntExtra("videoheight", 0);
        root.addView(surface, new FrameLayout.LayoutParams(
                width > 0 ? width : FrameLayout.LayoutParams.MATCH_PARENT,
                height > 0 ? height : FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVideo();
            }
        });
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayer player = h_2.getInstance().gPr();
        if (player != null) {
            try {
                // Starts or resumes on every resume, including the first; a player in the wrong
                // state throws IllegalStateException, which is only logged.
                player.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayer player = h_2.getInstance().gPr();
        if (player != null) {
            try {
                // Pausing keeps the position, so a return resumes from it.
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
        MediaPlayer player = h_2.getInstance().gPr();
        if (player != null) {
            try {
                player.pause();
                // Rewinding to 0 leaves the player ready to start from the beginning the next time
                // this activity resumes.
                player.seekTo(0);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // The close is reported only when callType is 3 and a Unity callback is set; with no
        // callback only an error is logged, and other call types get nothing here.
        if (MJSDK.callType == 3) {
            CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
            if (cb != null) {
                cb.onLocalVideoCloseListener();
            } else {
                LogUtil.logError("MJSDK.callbackUnity == null");
            }
        }
        finish();
    }
}
