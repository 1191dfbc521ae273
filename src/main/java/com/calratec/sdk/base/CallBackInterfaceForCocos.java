/*
 * Declares the Java side of callbacks into the Cocos host as static native methods, so any caller
 * can fire one without an instance, and the bodies come from a native library bound through JNI.
 * Calling one before that library is loaded throws UnsatisfiedLinkError. The methods cover ad and
 * banner events, rewarded-video results, Facebook and Google sign-in and sharing, Firebase
 * downloads, metadata, scores and update checks, the GDPR dialog, audio start and finish, album
 * selection and Tenjin deep links.
 */
package com.calratec.sdk.base;

// Callbacks into the Cocos host: implemented by the host's native code, not called on the Unity path.
public class CallBackInterfaceForCocos {
    /**
     * Ad and banner events carry no arguments; of the ad calls, only the two reward results below
     * pass a value, the reward name.
     */
    public static native void nativeClickAd();
    public static native void nativeClickBanner();
    public static native void nativeFacebookGetGameFriendsFailed();
    public static native void nativeFacebookGetGameFriendsSuccess(String friendsInfo);
    public static native void nativeFacebookLoginFailed();
    public static native void nativeFacebookLoginSuccess();
    public static native void nativeFacebookReqPublishPermissionFailed();
    public static native void nativeFacebookReqPublishPermissionSuccess();
    public static native void nativeFacebookShareFailed();
    public static native void nativeFacebookShareSuccess();
    public static native void nativeFailedBanner();
    public static native void nativeFetchFailedAd();
    public static native void nativeFetchSuccessdAd();
    public static native void nativeFinishAudio();
    public static native void nativeFinishReward(String rewardName);
    public static native void nativeGoogleLoginFailed();
    public static native void nativeGoogleLoginSuccess();
    public static native void nativeHideAd();
    public static native void nativeNotFinishReward(String rewardName);
    public static native void nativeSelectAlbumSuccess(String path);
    public static native void nativeShowAd();
    public static native void nativeShowBanner();
    /**
     * The GDPR result arrives as an int next to two country strings.
     */
    public static native void nativeShowGDPRDialog(int result, String appCountry, String countryCode);
    public static native void nativeStartAudio();
    public static native void nativeTenjinDeeplink(String url);
    /**
     * Among the Firebase failure calls, only this download failure passes a code.
     */
    public static native void nativefirebaseDownloadFileFailed(int code);
    public static native void nativefirebaseDownloadFileSuccess();
    public static native void nativefirebaseGetMetaDataFailed();
    public static native void nativefirebaseGetMetaDataSuccess(String meta);
    public static native void nativefirebaseGetScoresFailed();
    public static native void nativefirebaseGetScoresSuccess(String scores);
    public static native void nativefirebaseInfoboxGetUpdateFailed();
    public static native void nativefirebaseInfoboxGetUpdateSuccess(String info);
    /**
     * Update and download checks pass their answer as an int rather than a boolean.
     */
    public static native void nativefirebaseInfoboxIsNeedUpdate(int needUpdate);
    public static native void nativefirebaseIsNeedDownloadFile(int state);
}
