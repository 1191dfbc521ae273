/*
 * Every method takes a callback name first, tying each ad, banner, reward, GDPR or update event to
 * a name the caller chose; the GDPR result comes as a string and the update check as an int.
 */
package com.calratec.sdk.base;

public interface CallBackInterfaceForJS {
    void onHideAd(String callbackName);
    void onClickAd(String callbackName);
    void onShowAd(String callbackName);
    void onShowBanner(String callbackName);
    void onClickBanner(String callbackName);
    void onFailedBanner(String callbackName);
    void onFinishRewardVideo(String callbackName, String rewardName);
    void onNotFinishRewardVideo(String callbackName, String rewardName);
    void onShowGDPRDialog(String callbackName, String result);
    void checkIsNeedUpdate(String callbackName, int needUpdate);
    void getUpdateInfoSuc(String callbackName, String info);
    void getUpdateInfoFail(String callbackName);
}
