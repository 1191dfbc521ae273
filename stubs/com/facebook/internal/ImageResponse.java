// Stand-in for the Facebook SDK's image response: the request, the bitmap or the error.
package com.facebook.internal;

import android.graphics.Bitmap;

public final class ImageResponse {
    private final ImageRequest request;
    private final Exception error;
    private final Bitmap bitmap;

    ImageResponse(ImageRequest request, Exception error, Bitmap bitmap) {
        this.request = request;
        this.error = error;
        this.bitmap = bitmap;
    }

    public ImageRequest getRequest() {
        return request;
    }

    public Exception getError() {
        return error;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
