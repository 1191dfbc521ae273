// Stand-in for the Facebook SDK's image downloader: a profile picture URI
// (https://graph.facebook.com/<id>/picture?width=&height=) is answered from the local Graph
// replacement, on the main looper, without the network: a user it knows (the local account or a
// friend) gets a picture of the asked size in a colour of its own; anything else is an error.
// A cancelled request gets no answer.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.GraphStore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ImageDownloader {
    private static final Set<ImageRequest> pending = new HashSet<>();

    private ImageDownloader() {
    }

    public static void downloadAsync(final ImageRequest request) {
        if (request == null) {
            return;
        }
        synchronized (pending) {
            pending.add(request);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (pending) {
                if (!pending.remove(request)) {
                    return;
                }
            }
            ImageResponse response = load(request);
            if (request.getCallback() != null) {
                request.getCallback().onCompleted(response);
            }
        });
    }

    public static boolean cancelRequest(ImageRequest request) {
        synchronized (pending) {
            return pending.remove(request);
        }
    }

    private static ImageResponse load(ImageRequest request) {
        Uri uri = request.getImageUri();
        List<String> path = uri == null ? null : uri.getPathSegments();
        if (path == null || path.size() != 2 || !path.get(1).equals("picture")) {
            return new ImageResponse(request, new FacebookException("Unknown image: " + uri), null);
        }
        String userId = path.get(0);
        if (GraphStore.user(userId) == null) {
            return new ImageResponse(request, new FacebookException("Unknown user: " + userId), null);
        }
        int width = size(uri.getQueryParameter("width"));
        int height = size(uri.getQueryParameter("height"));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int hash = userId.hashCode();
        bitmap.eraseColor(Color.rgb(64 + (hash & 0x7f), 64 + ((hash >> 8) & 0x7f), 64 + ((hash >> 16) & 0x7f)));
        return new ImageResponse(request, null, bitmap);
    }

    private static int size(String value) {
        try {
            int size = Integer.parseInt(value);
            return size > 0 ? size : 100;
        } catch (NumberFormatException e) {
            return 100;
        }
    }
}
