package com.calvonia.adplugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.solbevio.puzzlegame.fc.StringObfuscator;
import com.calvonia.adplugincore.PromotionManager;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {

    static Activity activity;
    private static AdvertisingIdClient.Info advertisingInfo;
    private static boolean useTGA = true;
    private static boolean gameAnalyticsEnabled;
    private static boolean useFiC = true;
    private static boolean useFiA = true;
    private static boolean firebaseEnabled;
    private static boolean storageEnabled;
    private static boolean facebookEnabled = true;
    private static boolean facebookInitialized2;
    static FirebaseAuth firebaseAuth;
    static Boolean firebaseLoggedIn;
    private static String facebookUserId;
    private static short bannerPosition;
    private static short countryState;
    private static int adSlotId;
    private static int loginState;
    private static String campaignId;
    private static String cachedConfigA;
    private static String cachedConfigB;
    private static String countryOverride;
    private static ArrayList<JSONObject> firebaseEvents;
    private static Lock eventLock;
    public static CallType call_type;

    /**
     * Downloads the encrypted app list, logs an event for every listed app that is installed
     * and records in the preferences that the check ran for this slot.
     */
    private static Boolean fetchInstallRecords(int slot) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(StringObfuscator.decode(""));
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestProperty(StringObfuscator.decode(""), StringObfuscator.decode(""));

            ByteArrayOutputStream in2 = new ByteArrayOutputStream();
            byte[] buffer0 = new byte[1024];
            int len0;
            while ((len0 = urlConnection.getInputStream().read(buffer0)) != -1) {

                in2.write(buffer0, 0, len0);
            }
            String appListJSONStr = in2.toString(StringObfuscator.decode(""));
            in2.close();

            String decryptKeyStr = StringObfuscator.decode("");
            String decryptStr = StringDecoder.decrypt(appListJSONStr, decryptKeyStr);

            JSONObject appListJSONObject = new JSONObject(decryptStr);

            for (Iterator<String> iter = appListJSONObject.keys(); iter.hasNext(); ) {
                String key = iter.next().toString();
                String packageName = appListJSONObject.getString(key);
                int price = ifInstallSoftware(packageName);
                if (price > 0) {
                    String eventName = StringObfuscator.decode("");

                    if (slot == 2) {
                        eventName = eventName + "1";
                    } else if (slot == 7) {
                        eventName = eventName + "2";
                    }

                    eventName = eventName + StringObfuscator.decode("");
                    eventName = eventName + key;

                    if (getIsUseFiA() && AdManager.getInstance().isFirebaseReady()) {
                        firebaseEvent(StringObfuscator.decode("") + eventName);
                    }

                    if (getIsUseTG() && AdManager.getInstance().isTgaReady()) {

                        TGAAdEvent(StringObfuscator.decode("") + eventName);

                    }

                    if (getIsUseF() && AdManager.getInstance().isFacebookReady()) {
                        facebookLogEvent(eventName);
                    }
                }
            }

            SharedPreferences.Editor editor = activity.getSharedPreferences(StringObfuscator.decode(""), 0).edit();
            editor.putBoolean(StringObfuscator.decode("") + slot + StringObfuscator.decode(""), true);
            editor.apply();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return false;
    }


    /**
     * Opens the link built from the second argument, falling back to the one built from the first.
     */
    public static void faceBook(String weburl3, String weburl2) {
        try {

            Uri uri = Uri.parse(StringObfuscator.decode("") + weburl2);
            Intent intent = new Intent(StringObfuscator.decode(""), uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse(StringObfuscator.decode("") + weburl3);
            activity.startActivity(new Intent(StringObfuscator.decode(""), uri));
        }
    }


    /**
     * Forwards the event to {@link #FacebookEvent(String)}.
     *
     * @param eventName Name of the event.
     */
    public static void facebookLogEvent(final String eventName) {

        FacebookEvent(eventName);


    }


    /**
     * Force the submission of the updated score, to the Facebook server.
     *
     * @param score New score of the user.
     */
    public static void facebookSubmitScore(int score) {

        if ((facebookEnabled) && (facebookInitialized2)) {

            Bundle parameters = new Bundle();

            final String scoreKey = StringObfuscator.decode("");
            parameters.putInt(scoreKey, score);


            final String graphPath = StringObfuscator.decode("");
            AccessToken token = AccessToken.getCurrentAccessToken();

            HttpMethod httpMethod = HttpMethod.POST;
            GraphRequest.Callback requestCB = new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            FacebookRequestError error = response.getError();
                            if (error != null) {

                                String erx = StringObfuscator.decode("");
                                String mess = erx + error.d();
                                String acc = StringObfuscator.decode("");
                                Log.e(acc, mess);
                                AdPlugIn.dispatchFacebookSubmitScoreFailed(error.c());

                            } else {
                                AdPlugIn.onFacebookSuccess();
                            }
                        }
                    };


            GraphRequest request = new GraphRequest(token, graphPath, parameters, httpMethod, requestCB);
            request.i();

        }

    }

    /**
     * Loads a banner advertisement.
     */
    public static void fetchBanner() {
        AdManager.getInstance().loadBanner();
    }

    /**
     * Loads a big advertisement.
     */
    public static void fetchBigAd() {
        AdManager.getInstance().loadBigAd();
    }


    /**
     * Loads a rewarded video advertisement.
     */
    public static void fetchIncentivizedVideo() {
        try {
            AdManager.getInstance().loadIncentivizedVideo();
        } catch (Exception e) {
            System.out.println(StringObfuscator.decode(""));
            e.printStackTrace();
        }
    }


    /**
     * Loads a normal video advertisement.
     */
    public static void fetchNormalVideo() {
        try {
            AdManager.getInstance().loadNormalVideo();
        } catch (Exception e) {
            System.out.println(StringObfuscator.decode(""));
            e.printStackTrace();
        }
    }

    /**
     * Shows a preloaded promotion for the given app.
     *
     * @param appName   The app to be promoted.
     * @param placement Where the promotion is shown.
     */
    public static void fetchPushAd(String appName, int placement) {
        PromotionManager.getInstance().showPreloadedPromotion(appName, placement);
    }


    /**
     * This would report that the given level has been finished successfully by the user.
     *
     * @param level The new value of the level progression.
     */
    public static void finishLevel(int level) {
        AdManager.getInstance().notifyLevelFinished(level);
    }


    /**
     * Logs the Firebase Analytics event, or queues it while Firebase is not enabled.
     *
     * @param eventName Name of the event.
     */
    public static void firebaseEvent(final String eventName) {
        if (useFiA) {
            if (eventName != null) {
                if (firebaseEnabled) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(activity).logEvent(eventName, bundle);

                } else {
                    JSONObject eventObj = new JSONObject();
                    try {
                        eventObj.put(StringObfuscator.decode(""), StringObfuscator.decode(""));
                        eventObj.put(StringObfuscator.decode(""), eventName);
                        eventLock.lock();
                        firebaseEvents.add(eventObj);
                        eventLock.unlock();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Sets a Firebase Analytics user property, or queues it while Firebase is not enabled.
     *
     * @param property User property key.
     * @param value    User property value.
     */
    public static void firebaseSetUserProperty(String property, String value) {
        if (useFiA) {
            if (property != null) {
                if (value != null) {
                    if (firebaseEnabled) {
                        FirebaseAnalytics.getInstance(activity).setUserProperty(property, value);
                    } else {
                        JSONObject eventObj = new JSONObject();
                        try {
                            eventObj.put(StringObfuscator.decode(""), StringObfuscator.decode(""));
                            eventObj.put(StringObfuscator.decode(""), property);
                            eventObj.put(StringObfuscator.decode(""), value);
                            eventLock.lock();
                            firebaseEvents.add(eventObj);
                            eventLock.unlock();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * Starts a download of a Firebase file, signing in to Firebase first when needed.
     */
    public static void forceDownloadFirebaseFile(final String dir, final String filename,
                                                 final String localName) {
        if (!storageEnabled) {

        } else if (getValueByType().isEmpty()) {

        } else if (!firebaseEnabled) {

        } else {
            if (firebaseLoggedIn) {
                uploadFile(dir, filename, localName, true);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.e() == null) {

                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(accessToken.getToken()))
                                    .addOnCompleteListener(new FirebaseDownloadListener(dir, filename, localName));
                        } else {
                            firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    firebaseLoggedIn = task.v();
                                    if (firebaseLoggedIn) {
                                        uploadFile(dir, filename, localName, true);
                                    } else {
                                        onFirebaseDownloadFailed(0);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                firebaseLoggedIn = task.v();
                                if (firebaseLoggedIn) {
                                    uploadFile(dir, filename, localName, true);
                                } else {
                                    onFirebaseDownloadFailed(0);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = true;
                    uploadFile(dir, filename, localName, true);
                }
            }
            return;
        }

        if (1 == loginState) {
            if (0 != isFacebookAlreadyLogin()) {
                if (facebookUserId.isEmpty()) {
                    fetchFacebookUser();
                }
            }
        }

        onFirebaseDownloadFailed(0);
    }


    /**
     * Starts an upload of a Firebase file, signing in to Firebase first when needed.
     */
    public static void forceUploadFirebaseFile(String dir, final String filename,
                                               final String localName) {
        if (!storageEnabled) {
        } else if (getValueByType().isEmpty()) {
        } else if (!firebaseEnabled) {
        } else {
            if (firebaseLoggedIn) {
                uploadFile2(dir, filename, localName, true);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.e() == null) {

                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(accessToken.getToken()))
                                    .addOnCompleteListener(new FirebaseUploadListener(dir, filename, localName));
                        } else {
                            firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    firebaseLoggedIn = task.v();
                                    if (firebaseLoggedIn) {
                                        uploadFile2(dir, filename, localName, true);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                firebaseLoggedIn = task.v();
                                if (firebaseLoggedIn) {
                                    uploadFile2(dir, filename, localName, true);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = true;
                    uploadFile2(dir, filename, localName, true);
                }
            }
            return;
        }

        if (1 == loginState) {
            if (0 != isFacebookAlreadyLogin()) {
                if (facebookUserId.isEmpty()) {
                    fetchFacebookUser();
                }
            }
        }
    }

    static void onFacebookSuccess() {
        notifyFacebookSubmitScore();
    }

    /**
     * Waits for the configuration and the country to be known, then picks the entry that
     * matches the country and passes it to scheduleAdReport.
     */
    private static void startConfigThread() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                SharedPreferences prefs = activity.getSharedPreferences(StringObfuscator.decode(""), 0);
                final String rexA = StringObfuscator.decode("");
                cachedConfigA = prefs.getString(rexA, "");
                final String rexB = StringObfuscator.decode("");
                cachedConfigB = prefs.getString(rexB, "");

                while (useFiC || !campaignId.isEmpty()) {
                    try {
                        if (1 == bannerPosition || !campaignId.isEmpty()) {
                            if (-1 == countryState) {
                                Thread.sleep(1000);
                            } else if (-1 == adSlotId) {
                                Thread.sleep(1000);
                            } else {
                                String country;
                                if (1 == countryState) {
                                    country = countryOverride;
                                } else {
                                    country = activity.getResources().getConfiguration().locale.getCountry();
                                }
                                if (null == country || 0 >= country.length()) {
                                    country = activity.getResources().getConfiguration().locale.getCountry();
                                }
                                country = country.toUpperCase();
                                String data = campaignId;
                                if (campaignId.isEmpty()) {
                                    data = getFrieBaseCfgString(StringObfuscator.decode(""));
                                }
                                if (data != null && data.length() > 0) {
                                    String[] cfgArr = data.split(StringObfuscator.decode(""));
                                    if (cfgArr.length < 3) {
                                        break;
                                    }
                                    String intent = cfgArr[0];
                                    String flags = cfgArr[1];
                                    String campaign = "";
                                    int i = 2;
                                    while (i < cfgArr.length) {
                                        i += 1;
                                        if (i >= cfgArr.length) {
                                            return;
                                        }
                                        List<String> countries = Arrays.asList(cfgArr[i].toUpperCase()
                                                .split(StringObfuscator.decode("")));
                                        if (countries.contains(country)) {
                                            campaign = cfgArr[i-1];
                                            break;
                                        }

                                        if (countries.contains(StringObfuscator.decode(""))) {
                                            campaign = cfgArr[i-1];
                                            break;
                                        }

                                        if (countries.contains(StringObfuscator.decode(""))) {
                                            campaign = cfgArr[i-1];
                                        }
                                        i++;
                                    }
                                    if (campaign.isEmpty()) {
                                        break;
                                    }
                                    scheduleAdReport(intent, flags, campaign);
                                    break;
                                }
                                break;
                            }
                        } else if (bannerPosition == 0) {
                            break;
                        } else if (-1 == bannerPosition) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;

            }
        }.start();
    }


    /**
     * Logs a design event for GameAnalytics when it is enabled.
     *
     * @param eventName Name of the event.
     */
    public static void gameAnalyticsEvent(final String eventName) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().addDesignEvent(eventName);
        }

    }

    /**
     * Logs a design event with parameters for GameAnalytics when it is enabled.
     */
    public static void gameAnalyticsEventData(final String sector,
                                              final String parameter2,
                                              final String parameter3) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().addDesignEventWithParams(sector, parameter2, parameter3);
        }

    }

    /**
     * Logs a design event with more parameters for GameAnalytics when it is enabled.
     */
    public static void gameAnalyticsEventData_2(final String sector,
                                                final String parameter2,
                                                final String parameter3,
                                                final String parameter4,
                                                final String parameter5) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().addDesignEventWithTwoParams(sector, parameter2, parameter3, parameter4, parameter5);
        }

    }

    /**
     * Logs a gained amount for GameAnalytics when it is enabled.
     *
     * @param currency The name of the item.
     * @param amount   The amount gained.
     */
    public static void gameAnalyticsGetGoal(final String currency, int amount) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().logCountEvent(currency, amount);
        }

    }

    /**
     * Logs a mission begin event for GameAnalytics.
     *
     * @param missionName Name of the mission.
     */
    public static void gameAnalyticsMissionBegin(final String missionName) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().addProgressionStartEvent(missionName);
        }

    }

    /**
     * Logs a mission complete event for GameAnalytics.
     *
     * @param missionName Name of the mission.
     */
    public static void gameAnalyticsMissionComplete(final String missionName) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().addProgressionCompleteEvent(missionName);
        }

    }

    /**
     * Logs a mission fail event for GameAnalytics.
     *
     * @param missionName Name of the mission.
     * @param message     Additional text for the event.
     */
    public static void gameAnalyticsMissionFailed(final String missionName,
                                                  final String message) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().addProgressionFailEvent(missionName, message);
        }

    }

    /**
     * Logs a used amount for GameAnalytics when it is enabled.
     *
     * @param currency The name of the item.
     * @param amount   The amount used.
     */
    public static void gameAnalyticsUseGoal(final String currency, int amount) {

        if (gameAnalyticsEnabled) {
            GameAnalyticsWrapper.getInstance().logValueEvent(currency, amount);
        }

    }

    public static void gameLoadFinish() {
        AdManager.getInstance().notifyGameLoaded();
    }

    public static AdvertisingIdClient.Info getAdvertisInfo() {
        return advertisingInfo;
    }

    /**
     * Returns the list of all locales available on the device.
     */
    public static String getAllLocalLanguage() {
        Locale[] datas = Locale.getAvailableLocales();
        String localStr = "";
        for (Locale locale : datas) {
            if (!localStr.isEmpty()) {
                localStr += StringObfuscator.decode("");
            }

            localStr += locale.toString();
        }
        return localStr;
    }

    public static void getAllProductsInfo(String[] productIds, int count) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                PurchaseManager.getInstance().queryInAppProducts(productIds, count);
            }
        } catch (Exception e) {
            System.out.println(StringObfuscator.decode(""));
            e.printStackTrace();
        }
    }

    public static void getAllProductsInfoForJS(String productIds) {
        if (productIds != null && !productIds.isEmpty()) {
            String[] ids = productIds.split(StringObfuscator.decode(""));
            getAllProductsInfo(ids, ids.length);
        }
    }

    public static void getAllProductsInfoNew(String[] iapProductIds, int iapProductCount, String[] subsProductIds, int firstStupidParam) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                PurchaseManager.getInstance().queryProducts(iapProductIds, iapProductCount, subsProductIds, firstStupidParam);
            }
        } catch (Exception e) {
            System.out.println(StringObfuscator.decode(""));
            e.printStackTrace();
        }
    }

    public static void getAllProductsInfoNewForJS(String iapProductIds, String subsProductIds) {
        String[] iapProductId = iapProductIds.split(StringObfuscator.decode(""));
        String[] subsProductId = subsProductIds.split(StringObfuscator.decode(""));

        int iapFirstParam = 0;
        if (iapProductIds != null && !iapProductIds.isEmpty()) {
            iapFirstParam = iapProductId.length;
        }

        int subsFirstParam = 0;
        if (subsProductIds != null && !subsProductIds.isEmpty()) {
            subsFirstParam = subsProductId.length;
        }
        getAllProductsInfoNew(iapProductId, iapFirstParam, subsProductId, subsFirstParam);
    }

    public static long getAvailMemory() {
        ActivityManager am = (ActivityManager) activity.getSystemService(StringObfuscator.decode(""));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return (mi.availMem / 1024) / 1024;
    }

    /**
     * Tells the height of the banner, for UI alignment purposes.
     *
     * @return Height in pixels.
     */
    public static int getBannerHeightPx() {
        return AdManager.getInstance().getBannerHeight();
    }


    public static int getBannerHeightPxHavePad() {
        return AdManager.getInstance().getBannerHeightHavePad();
    }

    public static int getCallType() {
        return call_type.getValue();
    }

    /**
     * Returns the country code of the current locale.
     */
    public static String getCountryCode() {
        return activity.getResources().getConfiguration().locale.getCountry();
    }

}
