// Stand-in for the Facebook SDK's image request (profile pictures), answered by ImageDownloader
// from the local Graph replacement.
package com.facebook.internal;

import android.content.Context;
import android.net.Uri;

public final class ImageRequest {
    public interface Callback {
        void onCompleted(ImageResponse response);
    }

    private final Context context;
    private final Uri imageUri;
    private final Callback callback;
    private final boolean allowCachedRedirects;
    private final Object callerTag;

    private ImageRequest(Builder builder) {
        this.context = builder.context;
        this.imageUri = builder.imageUri;
        this.callback = builder.callback;
        this.allowCachedRedirects = builder.allowCachedRedirects;
        this.callerTag = builder.callerTag;
    }

    public static Uri getProfilePictureUri(String userId, int width, int height, String accessToken) {
        // Unlike the SDK, which puts the Graph version before the id and throws when both sizes
        // are 0, this gives <id>/picture with both sizes always set, 0 included; ImageDownloader
        // counts on those two path segments.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("graph.facebook.com")
                .appendPath(userId).appendPath("picture")
                .appendQueryParameter("width", String.valueOf(Math.max(width, 0)))
                .appendQueryParameter("height", String.valueOf(Math.max(height, 0)));
        if (accessToken != null && !accessToken.isEmpty()) {
            builder.appendQueryParameter("access_token", accessToken);
        }
        return builder.build();
    }

    public Context getContext() {
        return context;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Callback getCallback() {
        return callback;
    }

    public boolean isCachedRedirectAllowed() {
        return allowCachedRedirects;
    }

    public Object getCallerTag() {
        return callerTag;
    }

    public static class Builder {
        private final Context context;
        private final Uri imageUri;
        private Callback callback;
        private boolean allowCachedRedirects;
        private Object callerTag;

        public Builder(Context context, Uri imageUri) {
            this.context = context;
            this.imageUri = imageUri;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAllowCachedRedirects(boolean allow) {
            this.allowCachedRedirects = allow;
            return this;
        }

        public Builder setCallerTag(Object tag) {
            this.callerTag = tag;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
