// Stand-in for the Facebook SDK's link share content. Builder: setContentUrl, t = title,
// s = description, build; a_2 is the builder under the obfuscated name the code uses
// (h = setContentUrl, n = build).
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

        public Builder t(String value) {
            title = value;
            return this;
        }

        public Builder s(String value) {
            description = value;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl, title, description);
        }
    }

    public static class a_2 extends Builder {
        public a_2 h(Uri uri) {
            setContentUrl(uri);
            return this;
        }

        public ShareLinkContent n() {
            return build();
        }
    }
}
