// Stand-in for the Facebook SDK's link share content. Builder: setContentUrl, setContentTitle,
// setContentDescription, build.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent {
    private final String title;
    private final String description;

    ShareLinkContent(Uri contentUrl, String title, String description) {
        super(contentUrl);
        this.title = title;
        this.description = description;
    }

    public String getContentTitle() {
        return title;
    }

    public String getContentDescription() {
        return description;
    }

    public static class Builder {
        Uri contentUrl;
        String title;
        String description;

        public Builder setContentUrl(Uri uri) {
            contentUrl = uri;
            return this;
        }

        public Builder setContentTitle(String value) {
            title = value;
            return this;
        }

        public Builder setContentDescription(String value) {
            description = value;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl, title, description);
        }
    }
}
