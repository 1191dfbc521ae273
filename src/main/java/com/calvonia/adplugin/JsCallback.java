package com.calvonia.adplugin;

/**
 * Listener of a JS host (AdPlugIn.setJSListener): the plugin calls the JS function the page subscribed.
 */
public interface JsCallback {
    void invoke(String function, int value);

    void onSubscribe(String function);

    void invokeJs(String function, String message);

    void sendPurchaseResult(String function, String message);

    void sendProductPrice(String function, String message);
}
