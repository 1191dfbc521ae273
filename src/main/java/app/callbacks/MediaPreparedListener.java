/*
 * Sets the owner's isLocalVideo flag to true once the media player reports it is prepared; the
 * player itself is not touched.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.facebook.analytics.bridge.h_2;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   public final h_2 owner;

   public MediaPreparedListener(h_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      this.owner.isLocalVideo = true;
   }
}
