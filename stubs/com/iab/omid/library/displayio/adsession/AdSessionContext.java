// Stand-in for the IAB Open Measurement SDK (Display.io build): what a session measures: an HTML ad in a WebView, or a native ad with verification scripts.
package com.iab.omid.library.displayio.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
                             List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        // Here customReferenceData has no length limit, while the OM SDK rejects more than 256
        // characters.
        if (partner == null) {
            throw new IllegalArgumentException("Partner is null");
        }
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = resources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        if (webView == null) {
            throw new IllegalArgumentException("WebView is null");
        }
        return new AdSessionContext(partner, webView, null, new ArrayList<>(), contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
                                                                List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        if (omidJsScriptContent == null || omidJsScriptContent.isEmpty()) {
            throw new IllegalArgumentException("OM SDK JS script content is empty");
        }
        // A null resources list fails in the copy with a NullPointerException here, not with the
        // OM SDK's IllegalArgumentException.
        return new AdSessionContext(partner, null, omidJsScriptContent, new ArrayList<>(resources), contentUrl, customReferenceData);
    }
}
