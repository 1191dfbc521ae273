// Stand-in for the PubMatic OpenWrap SDK's app info: the app's store URL.
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
    private URL url;

    public void setStoreURL(URL url) {
        this.url = url;
    }
}
