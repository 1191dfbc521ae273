/*
 * Bridges the plugin's event names to the Unity listener. Implementations supply the abstract
 * short-named methods, each tied to one SubscribeType target. Each default method with a
 * descriptive name forwards to a single short-named method and passes its arguments on. Callers
 * can therefore use readable names while an implementation overrides only the short set. One pair
 * swaps arguments on the way, and several pass them under different parameter names.
 */
package com.calvonia.adplugin;

/**
 * Events of the plugin for the Unity engine (AdPlugIn.callbackinterfaceforunity). The launcher's listener implements
 * the abstract methods under their short names, each sending to the target the engine subscribed for its SubscribeType;
 * the callers use the long names, which the default methods join to the implementation with the same arguments.
 */
public interface UnityCallback {
    void onEventD();
    void onEventM(String str);
    void onEventR();
    void onEventA();
    void onEventT();
    void onEventT2(String str);
    void onEventK0();
    void onEventF();
    void onEventF3();
    void onEventC();
    void onEventH();
    void onEventW0();
    void onEventG();
    void onEventG0(String str);
    void onEventF2(String str);
    void onEventH2();
    void onEventK();
    void onEventK2();
    void onEventE();
    void onEventS();
    void onEventS2(String str);
    void onEventP();
    void onEventP0(String str);
    void onEventL(String str);
    void onEventX(String str);
    void onEventM2(String str);
    /**
     * Int events like this one carry codes unchanged from their long-named defaults, for example
     * the errorCode of onFacebookSubmitScoreFailed.
     */
    void onEventM0(int id);
    void onEventI2(int id);
    void onEventY2(String str);
    void onEventQ();
    void onEventV0(String str);
    void onEventY();
    void onEventJ2(String str);
    void onEventW(String str);
    void onEventD0();
    void onEventE0();
    void onEventO(String str);
    void onGoogleLoginSuccess();
    /**
     * Six-argument purchase event; onPurchaseResult reaches it with its arguments kept in
     * position.
     */
    void onPurchaseOrderId(String id, boolean isSuccess, String transId, String recNoti, String sign, boolean consumables);
    /**
     * Takes the price before the currency. onProductPrice swaps them, so onProductPrice(sku,
     * "USD", "0.99", true) arrives here as (sku, "0.99", "USD", true).
     */
    void onGetProductPrice(String id, String price, String currency, boolean b);
    void onEventB2(String str);
    void onEventB();
    void onEventY0(int id);
    void onEventN();
    void onEventH0();
    void onEventI();
    void onEventJ();
    /**
     * Seven-argument purchase event with an extra signature string before the flag;
     * onPurchaseCompleted forwards to it.
     */
    void onPurchaseId(String id, boolean isSuccess, String transId, String recNoti, String sign, String originSign, boolean consumables);
    void onEventZ();
    void onEventE2();
    void onBannerClick();
    void onClickAd();
    void onBackPressed();
    void onGoogleLoginFailed();
    void onBannerFailed();
    void onEventC0(int id);
    void onEventO0();
    void onEventL0(int id);
    void onEventR0();
    void onEventT0(int id, String str);
    /**
     * No default method in this interface forwards to onEventS0, so it is reached only by a direct
     * call.
     */
    void onEventS0(int id, String type, String mode);
    void onAdLoadFailed(String data);
    void onAdShowFailed(String data);
    void onRewarded(String data);
    void onAdRevenue(String data);
    void onAdEvent(String data);

    /**
     * Each default is one-to-one. An implementation that overrides the long name bypasses the
     * short method and its subscribed target.
     */
    default void onFacebookLoginSuccess() {
        onEventD();
    }

    default void onFacebookLoginFailed() {
        onEventR();
    }

    default void onFacebookShareSuccess() {
        onEventA();
    }

    default void onFacebookShareFailed() {
        onEventK0();
    }

    default void onFacebookInviteSuccess() {
        onEventF();
    }

    default void onFacebookInviteFailed() {
        onEventC();
    }

    default void onFacebookReqPublishPermissionSuccess() {
        onEventH();
    }

    default void facebookReqPublishPermissionFailed() {
        onEventW0();
    }

    default void onFacebookSubmitScoreSuccess() {
        onEventG();
    }

    default void friendsScoreFailed() {
        onEventH2();
    }

    default void onFacebookGetGameFriendsFailed() {
        onEventK();
    }

    default void onFirebaseDownloadFileSuccess() {
        onEventK2();
    }

    default void onFirebaseGetMetaDataFailed() {
        onEventE();
    }

    default void onInfoboxUpdate() {
        onEventP();
    }

    default void onAppWallClose() {
        onEventQ();
    }

    default void appWallExitApplication() {
        onEventY();
    }

    default void onLocalVideoClose() {
        onEventD0();
    }

    default void onAdVideoStart() {
        onEventE0();
    }

    default void onAdVideoEnd() {
        onEventB();
    }

    default void onPushAdVideoClose() {
        onEventN();
    }

    default void pushAdClosed() {
        onEventH0();
    }

    default void onAdLoaded() {
        onEventI();
    }

    default void onAdShown() {
        onEventJ();
    }

    default void onAdClosed() {
        onEventZ();
    }

    default void onInterstitialLoaded() {
        onEventE2();
    }

    default void onInterstitialShown() {
        onEventO0();
    }

    default void onInterstitialClosed() {
        onEventR0();
    }

    /**
     * Overloaded with the one-string form further down. The no-argument call goes to onEventT and
     * the string call to onEventT2, which are separate targets.
     */
    default void onPushAdVideoClick() {
        onEventT();
    }

    default void onPushAdClick() {
        onEventS();
    }

    default void onPushAdStart() {
        onEventF3();
    }

    default void onPushAdVideoClick(String pushId) {
        onEventT2(pushId);
    }

    default void onPushAdClickName(String name) {
        onEventS2(name);
    }

    default void onPushAdStartName(String name) {
        onEventF2(name);
    }

    /**
     * The ad core's click reaches onClickAd, not onBannerClick.
     */
    default void onAdClicked() {
        onClickAd();
    }

    default void onSelectAlbumSuccess(String path) {
        onEventM(path);
    }

    default void onFirebaseGetMetaDataSuccess(String metaData) {
        onEventP0(metaData);
    }

    default void onFacebookGetFriendsScoreSuccess(String jsonData) {
        onEventL(jsonData);
    }

    default void onGetGameFriendsSuccess(String result) {
        onEventO(result);
    }

    default void onFriendImageSuccess(String fileName) {
        onEventW(fileName);
    }

    default void onTenjinDeeplink(String deeplinkUrl) {
        onEventG0(deeplinkUrl);
    }

    default void onStringResult(String result) {
        onEventX(result);
    }

    default void onAppWallClick(String name) {
        onEventY2(name);
    }

    default void onPushAdVideoStart(String pushId) {
        onEventV0(pushId);
    }

    default void onFriendImageFailed(String userId) {
        onEventJ2(userId);
    }

    /**
     * The update type passes unchanged as the int of onEventY0.
     */
    default void onFirebaseInfoboxIsNeedUpdate(int updateType) {
        onEventY0(updateType);
    }

    default void onIntResult(int result) {
        onEventL0(result);
    }

    default void onFacebookSubmitScoreFailed(int errorCode) {
        onEventM0(errorCode);
    }

    default void onFirebaseDownloadFileFailed(int errorCode) {
        onEventI2(errorCode);
    }

    default void onNetworkStateChanged(int netType) {
        onEventC0(netType);
    }

    /**
     * Code and data keep their order into onEventT0.
     */
    default void onGameCenterScores(int code, String data) {
        onEventT0(code, data);
    }

    /**
     * Positions are kept even though the parameter names differ. currencyCode lands in transId,
     * orderId in recNoti, token in sign, and restore in consumables.
     */
    default void onPurchaseResult(String sku, boolean isSuccess, String currencyCode, String orderId, String token, boolean restore) {
        onPurchaseOrderId(sku, isSuccess, currencyCode, orderId, token, restore);
    }

    /**
     * As above, by position: the signature goes into originSign, and restore goes into
     * consumables.
     */
    default void onPurchaseCompleted(String sku, boolean isSuccess, String currencyCode, String orderId, String token, String signature, boolean restore) {
        onPurchaseId(sku, isSuccess, currencyCode, orderId, token, signature, restore);
    }

    /**
     * Here the order changes: currencyCode and price trade places before the call.
     */
    default void onProductPrice(String sku, String currencyCode, String price, boolean isSuccess) {
        onGetProductPrice(sku, price, currencyCode, isSuccess);
    }
}
