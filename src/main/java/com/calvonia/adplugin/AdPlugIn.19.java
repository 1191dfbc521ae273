package com.calvonia.adplugin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solbevio.puzzlegame.fc.StringDecoder;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {
    static Activity activity;

    private static String buildType;

    private static boolean advertisingIdReady;

    private static String advertisingId2;

    private static Boolean firestoreReady;

    private static boolean analyticsEnabled;

    private static boolean firebaseEnabled;

    private static boolean adsEnabled;

    private static boolean tgaEnabled = true;

    private static boolean useFiA = true;

    private static String thinkingAppId;

    private static Set<String> filterCountries;

    private static int pendingStatus;

    private static long cachedTime;

    private static boolean sendUtc;

    public static CallType call_type;

    public static UnityCallback callbackinterfaceforunity;

    public static String getAdNameAndVersion() {
        return StringDecoder.decode("");
    }

    public static String getAdPlugInVersion() {
        return StringDecoder.decode("");
    }

    public static String getTAK() {
        return StringDecoder.decode("");
    }

    protected static boolean isEnabled() {
        return true;
    }

    private static Lock eventLock;

    private static Lock eventLock2;

    private static ArrayList<JSONObject> firebaseEvents;

    public static void setMainActivity(Activity activity, CallType callType, String firstKey, String secondKey,
            String thirdKey, String fourthKey, String thinkingAppId, String buildType, String extraKey) {
        adsEnabled = false;
        initAdPlugIn(activity, callType, firstKey, secondKey, thirdKey, fourthKey, "", "", thinkingAppId, buildType,
                extraKey);
    }

    static private void notifyLoginFailed() {
        if (AdPlugIn.call_type == CallType.NATIVE) {
            AdPlugIn.nativeGoogleLoginFailed();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onGoogleLoginFailed();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }


    public static void firebaseEvent(String eventName, Bundle bundle) {
        if (!useFiA) return;
        if (eventName == null) return;
        if (firebaseEnabled) {
            if (bundle != null) {
                FirebaseAnalytics.getInstance(activity).logEvent(eventName, bundle);
            } else {
                Bundle defaultBundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).logEvent(eventName, defaultBundle);
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), eventName);
                if (bundle != null) {
                    jsonObject.put(StringDecoder.decode(""), bundle);
                }
                eventLock.lock();
                firebaseEvents.add(jsonObject);
                eventLock.unlock();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void IRateEvent() {
    }

    public static void trackEvent(String eventName) {
    }

    public static void changeGSDisplayName(String display_name) {
    }

    public static void submitGSGameData(String key, String value, String table_name, String leaderboardID, String mode) {
    }

    public static void loginGS(String mode) {
    }

    public static void loginGSWithFacebook() {
    }

    public static void submitGSScore(String score, String table_name, int isPermanent) {
    }

    public static void getGSGameData(String table_name, String keyColumnName, String valueColumnName) {
    }

    public static int isGSAlreadyLogin() {
        return 0;
    }

    public static void getAroundMeGSScore(String score, String table_name, int isPermanent) {
    }

    public static void appsFlyerEvent(String eventName) {
    }

    public static void appsFlyerMissionBegin(String campainLevel) {
    }

    public static void appsFlyerMissionComplete(String campainLevel) {
    }

    public static void appsFlyerMissionFailed(String campainLevel) {
    }

    public static void appsFlyerChargeSuccess(String priceValue, String itemID, float priceNumber) {
    }

    public static void gameAnalyticsChargeSuccess(String purchaseKey, String itemKey, String descripView) {
    }

    public static void mixPanelEvent(String eventName) {
    }

    public static void mixPanelSetPeopleProperty(String propertyKey, String propertyValue) {
    }

    public static void mixPanelSetPeoplePropertyDouble(String propertyKey, double propertyValue) {
    }

    public static void mixPanelIncPeopleProperty(String propertyKey, double propertyValue) {
    }

    public static void mixPanelRegisterSuperProperty(String propertyKey, String propertyValue) {
    }

    public static void mixPanelRegisterSuperPropertyOnce(String propertyKey, String propertyValue) {
    }

    public static void flushMixpanel() {
    }

    public static void addMixpanelABTestDefaultValues(String key, Object value) {
    }

    public static String getMixpanelCfgString(String key) {
        return "";
    }

    public static long getMixpanelCfgLong(String key) {
        return 0L;
    }

    public static void showFacebookTestBanner(String bannerAdId) {
    }

    @Deprecated
    public static void initWfIncentivizeSDK() {
    }

    public static void setIsUseWfInc(boolean isUseWfInc) {
    }

    @Deprecated
    public static void initBannerAndInterstitial(int snapcat_advert_banner_show_delay) {
    }

    @Deprecated
    public static void loadAD(String adName, int adtype) {
    }

    public static int isBigAdAvailable(int adtype) {
        int ret = 0;
        if(AdManager.getInstance().isBigAdAvailable(adtype))
            ret=1;
        return ret;//yes for 1 np for 0
    }

    public static void showBigAd(int adtype) {
        try {
            AdManager.getInstance().showBigAd(adtype);
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static int isPermissionAlbumGranted() {
        return 1;
    }

    public static void requestAlbum() {
    }

    public static void restorePurchase() {
    }

    public static void onAdpluginStop() {
    }

    public static void recordGameStart() {
    }

    public static void recordGameEnd() {
    }

    public static void TGAAdEvent(String eventName, JSONObject jHeader) {
        TGAAdEvent(eventName, jHeader, sendUtc);
    }

    public static void TGAAdEvent(String eventName, JSONObject jHeader, boolean timeInSec) {
        // Two event names are sent outside one country even when the country filter rejects them
        Boolean testingAd = false;
        if ((eventName.toLowerCase().contentEquals(StringDecoder.decode(""))
                || eventName.toLowerCase().contentEquals(StringDecoder.decode(""))) &&
                !activity.getResources().getConfiguration()
                        .locale.getCountry().contentEquals(StringDecoder.decode(""))) {
            testingAd = true;
        }

        if (!tgaEnabled || !(testingAd || isCountryAllowed())) return;

        if (AdPlugIn.advertisingIdReady) {
            if (timeInSec && (0 == AdPlugIn.getRealNetUTCTimeSec())) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""), eventName);
                    if (jHeader != null) {
                        jsonObject.put(StringDecoder.decode(""), jHeader);
                    } else {
                        jsonObject.put(StringDecoder.decode(""), new JSONObject());
                    }
                    AdPlugIn.eventLock2.lock();
                    AdPlugIn.jsonObjects.add(jsonObject);
                    AdPlugIn.eventLock2.unlock();
                    AdPlugIn.sendPendingTgaEvents();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                String appId = AdPlugIn.thinkingAppId;
                if (!AdPlugIn.buildType.isEmpty()) {
                    appId = AdPlugIn.buildType;
                }
                if (jHeader == null) {
                    jHeader = new JSONObject();
                }
                try {
                    jHeader.put(StringDecoder.decode(""), AdPlugIn.getRealNetUTCTimeSec());
                    jHeader.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jHeader.put(StringDecoder.decode(""), AdPlugIn.advertisingId2);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                ThinkingAnalyticsSDK ta = ThinkingAnalyticsSDK.sharedInstance(activity, appId);
                ta.track(eventName, jHeader);
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), eventName);
                if (jHeader != null) {
                    jsonObject.put(StringDecoder.decode(""), jHeader);
                } else {
                    jsonObject.put(StringDecoder.decode(""), new JSONObject());
                }
                AdPlugIn.eventLock2.lock();
                AdPlugIn.jsonObjects.add(jsonObject);
                AdPlugIn.eventLock2.unlock();
                AdPlugIn.sendPendingTgaEvents();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void TGAAdEventUTC(String eventName, JSONObject jHeader, Date startDate, boolean timeInSec) {
        // Two event names are sent outside one country even when the country filter rejects them
        Boolean testingAd = false;
        if ((eventName.toLowerCase().contentEquals(StringDecoder.decode(""))
                || eventName.toLowerCase().contentEquals(StringDecoder.decode(""))) &&
                !activity.getResources().getConfiguration()
                        .locale.getCountry().contentEquals(StringDecoder.decode(""))) {
            testingAd = true;
        }

        if (!tgaEnabled || !(testingAd || isCountryAllowed())) return;

        if (AdPlugIn.advertisingIdReady) {
            if (timeInSec && (0 == AdPlugIn.getRealNetUTCTimeSec())) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""), eventName);
                    if (jHeader != null) {
                        jsonObject.put(StringDecoder.decode(""), jHeader);
                    } else {
                        jsonObject.put(StringDecoder.decode(""), new JSONObject());
                    }
                    jsonObject.put(StringDecoder.decode(""), startDate);
                    AdPlugIn.eventLock2.lock();
                    AdPlugIn.jsonObjects.add(jsonObject);
                    AdPlugIn.eventLock2.unlock();
                    AdPlugIn.sendPendingTgaEvents();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                String appId = AdPlugIn.thinkingAppId;
                if (!AdPlugIn.buildType.isEmpty()) {
                    appId = AdPlugIn.buildType;
                }
                if (jHeader == null) {
                    jHeader = new JSONObject();
                }
                try {
                    jHeader.put(StringDecoder.decode(""), AdPlugIn.getRealNetUTCTimeSec());
                    jHeader.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jHeader.put(StringDecoder.decode(""), AdPlugIn.advertisingId2);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(startDate.getTime());
                startCalendar.add(Calendar.MILLISECOND, -(startCalendar.get(Calendar.ZONE_OFFSET)
                        + startCalendar.get(Calendar.DST_OFFSET)));
                startDate = new Date(startCalendar.getTimeInMillis());

                ThinkingAnalyticsSDK ta = ThinkingAnalyticsSDK.sharedInstance(activity, appId);
                ta.track(eventName, jHeader, startDate);
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), eventName);
                if (jHeader != null) {
                    jsonObject.put(StringDecoder.decode(""), jHeader);
                } else {
                    jsonObject.put(StringDecoder.decode(""), new JSONObject());
                }
                jsonObject.put(StringDecoder.decode(""), startDate);
                AdPlugIn.eventLock2.lock();
                AdPlugIn.jsonObjects.add(jsonObject);
                AdPlugIn.eventLock2.unlock();
                AdPlugIn.sendPendingTgaEvents();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    private static ArrayList<JSONObject> jsonObjects;

    private static Uri insertBitmapToGallery(final Bitmap source, final String title,
                                             final String description, final Bitmap.CompressFormat format)
            throws Exception {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), title);
        contentValues.put(StringDecoder.decode(""), description);
        String saveDir = getSaveDirectory();
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(StringDecoder.decode(""), saveDir);
        } else {
            File file = new File(saveDir);
            if (!file.exists()) {
                file.mkdir();
            }
            String fileName = saveDir + title;
            contentValues.put(StringDecoder.decode(""), fileName);
        }

        ContentResolver resolver = activity.getContentResolver();
        Uri url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        OutputStream imageOut = resolver.openOutputStream(url);
        source.compress(format, 100, imageOut);

        imageOut.flush();
        imageOut.close();
        return url;
    }

    public static native void nativGetGameCenterScores(int command, String scores);

    public static native void nativeAppWallClick(String appName);

    public static native void nativeAppWallClose();

    public static native void nativeAppWallExitApplication();

    public static native void nativeBackPressed();

    public static native void nativeClickAd();

    public static native void nativeClickBanner();

    public static native void nativeFacebookGetFriendsImageFailed(String uid);

    public static native void nativeFacebookGetFriendsImageSuccess(String path);

    public static native void nativeFacebookGetFriendsScoreFailed();

    public static native void nativeFacebookGetFriendsScoreSuccess(String friendInfos);

    public static native void nativeFacebookGetGameFriendsFailed();

    public static native void nativeFacebookGetGameFriendsSuccess(String friendInfos);

    public static native void nativeFacebookInviteFailed();

    public static native void nativeFacebookInviteSuccess();

    public static native void nativeFacebookLoginFailed();

    public static native void nativeFacebookLoginSuccess();

    public static native void nativeFacebookReqPublishPermissionFailed();

    public static native void nativeFacebookReqPublishPermissionSuccess();

    public static native void nativeFacebookShareFailed();

    public static native void nativeFacebookShareSuccess();

    public static native void nativeFacebookSubmitScoreFailed(int errcode);

    public static native void nativeFacebookSubmitScoreSuccess();

    public static native void nativeFailedBanner();

    public static native void nativeFetchFailedAd();

    public static native void nativeFetchSuccessdAd();

    public static native void nativeFinishAudio();

    public static native void nativeFinishReward(String itemId);

    public static native void nativeGSChangeNameFailed();

    public static native void nativeGSChangeNameSuccess();

    public static native void nativeGSGetArroundMeScoreFailed();

    public static native void nativeGSGetArroundMeScoreSuccess(String scores);

    public static native void nativeGSGetGameDataFailed();

    public static native void nativeGSGetGameDataSuccess(String sender);

    public static native void nativeGSLoginFailed();

    public static native void nativeGSLoginSuccess(String mode, String message);

    public static native void nativeGSSubmitGameDataFailed();

    public static native void nativeGSSubmitGameDataSuccess();

    public static native void nativeGSSubmitScoreFailed();

    public static native void nativeGSSubmitScoreSuccess();

    public static native void nativeGetProductPrice(String productID, String price, String originalJsonStr,
            boolean isSubscription);

    public static native void nativeGoogleLoginFailed();

    public static native void nativeGoogleLoginSuccess();

    public static native void nativeHideAd();

    public static native void nativeLocalVideoClose();

    public static native void nativeNetworkStateChanged(int mode);

    public static native void nativeNotFinishReward(String itemId);

    public static native void nativePurchaseID(String productID, boolean isSuccess, boolean needVerify);

    public static native void nativePushAdClick();

    public static native void nativePushAdClickNameN(String adName);

    public static native void nativePushAdClose();

    public static native void nativePushAdStart();

    public static native void nativePushAdStartNameN(String adName);

    public static native void nativePushAdVideoClick();

    public static native void nativePushAdVideoClickNameN(String adName);

    public static native void nativePushAdVideoClose();

    public static native void nativePushAdVideoStart();

    public static native void nativePushAdVideoStartNameN(String adName);

    public static native void nativeSelectAlbumSuccess(String uri);

    public static native void nativeSetInitEnvironment(Context context);

    public static native void nativeShowAd();

    public static native void nativeShowBanner();

    public static native void nativeShowGDPRDialog(int isAllow, String primaryAddress, String mailingAddress);

    public static native void nativeStartAudio();

    public static native void nativeTenjinDeeplink(String url);

    public static native void nativeTestFunc(String testFunc);

    public static native void nativefirebaseDownloadFileFailed(int src);

    public static native void nativefirebaseDownloadFileSuccess();

    public static native void nativefirebaseGetGameDataFailed(int src);

    public static native void nativefirebaseGetGameDataSuccess(String data);

    public static native void nativefirebaseGetMetaDataFailed();

    public static native void nativefirebaseGetMetaDataSuccess(String jsonStr);

    public static native void nativefirebaseGetScoresFailed(String data);

    public static native void nativefirebaseGetScoresSuccess(String datas, String limit);

    public static native void nativefirebaseInfoboxGetUpdateFailed();

    public static native void nativefirebaseInfoboxGetUpdateSuccess(String jsonStr);

    public static native void nativefirebaseInfoboxIsNeedUpdate(int isNeedUpdate);

    public static native void nativefirebaseIsNeedDownloadFile(int isDownload);
}
