// Stand-in for SafeDK's build-time call wrappers: the wrapped media player data source call.
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class FacebookVideoBridge {
    public static void MediaPlayerSetDataSource(MediaPlayer mediaPlayer, FileDescriptor fd, long offset, long length) throws IOException {
        mediaPlayer.setDataSource(fd, offset, length);
    }
}
