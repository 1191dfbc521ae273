package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AdCoreCallback;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {
    private static boolean adsEnabled = true;
    private static boolean adsInitialized;
    private static boolean bannerEnabled = true;
    private static boolean bannerShown;
    private static boolean bannerLoaded;
    private static boolean interstitialLoaded;
    private static boolean interstitialEnabled = true;
    private static boolean rewardedVideoEnabled = true;
    private static boolean pushAdEnabled = true;
    private static boolean rewardedVideoLoaded;
    private static boolean videoPlaying;
    private static boolean trackingEnabled = true;
    private static String advertisingId;
    private static AdvertisingIdClient.Info advertisingIdInfo;
    private static String deviceId;
    private static Date launchDate;

    public static final int SYNC_TYPE_FACEBOOK = 1;
    public static final int SYNC_TYPE_GAMECENTER = 2;
    public static final int SYNC_TYPE_GOOGLE = 3;

    static FirebaseAuth firebaseAuth;
    static Activity activity;

    private static com.facebook.d facebookCallbackManager;

    private static com.google.firebase.storage.c downloadTask;

    private static AdView bannerView;
    private static boolean debugMode;
    private static boolean testMode;
    private static boolean firebaseEnabled = true;
    private static boolean firebaseInitialized;
    private static boolean databaseEnabled;
    private static boolean storageEnabled;
    private static boolean authEnabled;
    private static boolean signedIn;
    private static boolean loginInProgress;
    private static boolean remoteConfigEnabled = true;
    private static boolean remoteConfigFetched;
    private static boolean firestoreEnabled;
    private static boolean facebookEnabled = true;
    private static boolean infoboxEnabled;
    private static boolean fiDbiDebugMode;
    private static boolean rankEnabled;
    private static boolean appWallEnabled;
    private static boolean analyticsEnabled = true;
    private static boolean tgaEnabled = true;
    private static boolean tenjinEnabled = true;
    private static boolean gameAnalyticsEnabled = true;
    private static boolean adRevenueTrackingEnabled = true;
    private static boolean consentGiven;
    private static Boolean autoShowBanner = Boolean.TRUE;
    static Boolean firebaseReady = Boolean.FALSE;
    private static com.google.firebase.d firebaseApp = null;
    private static Boolean remoteConfigReady = Boolean.FALSE;
    private static String userId = "";
    private static String userName = "";
    private static String facebookUserId = "";
    private static String accountEmail = "";
    private static String pushToken = "";
    private static boolean pushTokenUploaded = false;
    private static long sessionStartTime = 0L;
    // server time in seconds, advanced locally between syncs
    private static long serverTime = 0L;
    // seconds since the last successful sync; a new sync runs when it wraps to 0
    private static int ticksSinceSync = 0;
    private static int sessionCount = 0;
    private static String appVersion = "";
    private static String channel = "";
    private static long firstLaunchTime = 0L;
    private static long lastLaunchTime = 0L;
    private static int launchCount = 0;
    public static int notifyIcon = -1;
    public static int notifyAudio = -1;
    private static int level = 0;
    private static String distinctId = "";
    private static String accountId = "";
    private static String installSource = "";
    private static String campaign = "";
    private static short bannerPosition = -1;
    private static short bannerAlignment = -1;
    private static short bannerOffset = 0;
    private static String countryOverride = "";
    private static String languageOverride = "";
    private static String region = "";
    private static int age = -1;
    private static String gender = "";
    private static long checkIntervalSeconds = 86400L;
    private static long lastCheckTime = 0L;
    private static int retryCount = 0;
    private static String bannerAdUnit = "";
    private static String interstitialAdUnit = "";
    private static String rewardedAdUnit = "";
    private static Map<String, Object> eventProperties = new HashMap<>();
    private static Map<String, Object> userProperties = new HashMap<>();
    private static Map<String, Object> superProperties = new HashMap<>();
    private static String infoboxImage = "";
    private static String infoboxVersion = "";
    private static int maxRetries = 2;
    private static Set<String> reservedKeys = new HashSet<String>() {
        {
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        }
    };
    private static ArrayList<JSONObject> pendingEvents = new ArrayList<>();
    private static ArrayList<JSONObject> pendingUserProperties = new ArrayList<>();
    private static ArrayList<JSONObject> pendingUserPropertiesOnce = new ArrayList<>();
    private static ArrayList<JSONObject> pendingUserAdds = new ArrayList<>();
    private static boolean analyticsInitialized = false;
    private static boolean queueEvents = true;
    private static Lock pendingEventsLock = new ReentrantLock();
    private static Lock pendingUserPropertiesLock = new ReentrantLock();
    private static Lock pendingUserPropertiesOnceLock = new ReentrantLock();
    private static Lock pendingUserAddsLock = new ReentrantLock();
    public static CallType call_type = CallType.DEFAULT;
    public static UnityCallback callbackinterfaceforunity = null;
    public static JsCallback callbackinterfaceforjs = null;
    public static Map<Integer, UnitySubscriber> unitysubscribemap = null;
    public static Map<String, String> jssubscribemap = null;
    // forwards events of the ad core to the dispatchers of this plugin
    private static AdCoreCallback coreCallback = new AdCoreCallback() {
        @Override
        public void onAdLoadFailed(String data) {
            AdPlugIn.dispatchAdLoadFailed(data);
        }

        @Override
        public void onAdLoaded() {
            AdPlugIn.dispatchAdLoaded();
        }

        @Override
        public void onAdShown() {
            AdPlugIn.dispatchAdShown();
        }

        @Override
        public void onAdClosed() {
            AdPlugIn.dispatchAdClosed();
        }

        @Override
        public void onAdShowFailed(String data) {
            AdPlugIn.dispatchAdShowFailed(data);
        }

        @Override
        public void onRewarded(String data) {
            AdPlugIn.dispatchRewarded(data);
        }

        @Override
        public void onAdClicked() {
            AdPlugIn.dispatchAdClicked();
        }

        @Override
        public void onInterstitialLoaded() {
            AdPlugIn.dispatchInterstitialLoaded();
        }

        @Override
        public void onInterstitialShown() {
            AdPlugIn.dispatchInterstitialShown();
        }

        @Override
        public void onInterstitialClosed() {
            AdPlugIn.dispatchInterstitialClosed();
        }

        @Override
        public void onAdVideoStart() {
            AdPlugIn.dispatchVideoStart();
        }

        @Override
        public void onAdVideoEnd() {
            AdPlugIn.dispatchVideoEnd();
        }

        @Override
        public void onAdRevenue(String data) {
            AdPlugIn.dispatchAdRevenue(data);
        }

        @Override
        public void onAdEvent(String data) {
            AdPlugIn.dispatchAdEvent(data);
        }
    };
    private static String pluginName = StringDecoder.decode("");

    private static Bundle getMetaData(PackageManager pm, String packageName) {
        Bundle metaData = null;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException exception) {
            String message = exception.getMessage();
            Log.e(StringDecoder.decode(""), message, exception);
        }
        return metaData;
    }

    private static void syncServerTime() {
        try {
            Date currentDate = new Date();
            String DATE_FORMAT = StringDecoder.decode("");
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            String TIME_ZONE = StringDecoder.decode("");
            sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            String dateStr = sdf.format(currentDate);
            JSONObject ActivatedDate = new JSONObject();
            String dateKey = StringDecoder.decode("");
            ActivatedDate.put(dateKey, dateStr);
            setTGARoiUserPropertiesOnce(ActivatedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread() {
            @Override
            public void run() {
                String[] ntpHosts = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                int hostIdx = 0;

                while (true) {
                    long sleepTime = 1000;
                    HttpURLConnection urlConnection = null;
                    try {
                        if (0 != ticksSinceSync) {
                            serverTime++;
                            ticksSinceSync++;
                            if (ticksSinceSync >= 60) {
                                ticksSinceSync = 0;
                            }
                        } else {
                            URL url = new URL(ntpHosts[hostIdx]);
                            String altHostCountry = StringDecoder.decode("");
                            String country = activity.getResources().getConfiguration().locale.getCountry();
                            if (country.contentEquals(altHostCountry)) {
                                url = new URL(StringDecoder.decode(""));
                            }
                            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            urlConnection.connect();
                            if (++hostIdx >= ntpHosts.length) hostIdx = 0;
                            long dateMillis = urlConnection.getDate();
                            if (0 == dateMillis) { //fail
                                if (0 != serverTime) {
                                    serverTime += 1;
                                    ticksSinceSync++;
                                    if (ticksSinceSync >= 60) {
                                        ticksSinceSync = 0;
                                    }
                                } else {
                                    if (0 != serverTime) {
                                        serverTime += 10;
                                    }
                                    sleepTime = 10000;
                                }
                            } else {
                                serverTime = dateMillis;
                                serverTime = serverTime / 1000;

                                ticksSinceSync++;

                                Date d = new Date(urlConnection.getDate());
                                String DATE_FORMAT = StringDecoder.decode("");
                                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                                String TIME_ZONE = StringDecoder.decode("");
                                sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
                                String dateStr = sdf.format(d);


                                JSONObject ActivatedDate = new JSONObject();
                                String dateKey = StringDecoder.decode("");
                                ActivatedDate.put(dateKey, dateStr);
                                String gaCountryCode = countryOverride;
                                if (gaCountryCode.isEmpty()) {
                                    gaCountryCode = activity.getResources().getConfiguration().locale.getCountry();
                                }
                                String countryKey = StringDecoder.decode("");
                                ActivatedDate.put(countryKey, gaCountryCode);
                                String tagKey = StringDecoder.decode("");
                                String tagValue = StringDecoder.decode("");
                                ActivatedDate.put(tagKey, tagValue);


                                String deviceKey = StringDecoder.decode("");
                                ActivatedDate.put(deviceKey, Build.BRAND + " " + Build.MODEL);

                                String versionKey = StringDecoder.decode("");
                                String releasePrefix = StringDecoder.decode("");
                                String sdkPrefix = StringDecoder.decode("");
                                String abiPrefix = StringDecoder.decode("");
                                ActivatedDate.put(versionKey, releasePrefix + Build.VERSION.RELEASE + sdkPrefix + Build.VERSION.SDK_INT + abiPrefix + Build.CPU_ABI);
                                setTGARoiUserPropertiesOnce(ActivatedDate);

                                if (0 == firstLaunchTime) {
                                    firstLaunchTime = serverTime;

                                    SharedPreferences prefs = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String firstLaunchKey = StringDecoder.decode("");
                                    editor.putLong(firstLaunchKey, serverTime);
                                    editor.apply();
                                }

                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

                            }
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                        hostIdx++;
                        sleepTime = 10000;
                        if (hostIdx >= ntpHosts.length) hostIdx = 0;

                        if (0 != serverTime) {
                            serverTime += 10;
                        }
                    } finally {
                        if (null != urlConnection) urlConnection.disconnect();
                    }
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

	private static void dispatchVideoStart() {
		if (call_type == CallType.NATIVE) {
			AdPlugIn.nativePushAdVideoStart();
		} else if (call_type == CallType.UNITY) {
			if (AdPlugIn.callbackinterfaceforunity != null) {
				AdPlugIn.callbackinterfaceforunity.onAdVideoStart();
			} else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		} else {
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
		}
	}

	private static void handleGoogleSignInResult(Intent data) {
		Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
		try {
			GoogleSignInAccount account = task.getResult(ApiException.class);
			AdPlugIn.facebookUserId = account.getId();
			String name = account.Z2();
			AdPlugIn.accountEmail = account.x();

			try {
				JSONObject gameAnalyticsObj = new JSONObject();
				String idKey = StringDecoder.decode("");
				gameAnalyticsObj.put(idKey, facebookUserId);
				String emailKey = StringDecoder.decode("");
				gameAnalyticsObj.put(emailKey, accountEmail);
				String nameKey = StringDecoder.decode("");
				gameAnalyticsObj.put(nameKey, name);
				setTGARoiUserPropertiesOnce(gameAnalyticsObj);
			} catch (Exception e) {
				// the sign-in goes on even if the user properties cannot be set
			}

			dispatchGoogleLoginSuccess();
		} catch (ApiException e) {
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
			e.printStackTrace();
			dispatchGoogleLoginFailed();
		}
	}

    private static String getMetaDataString(String key, String defaultValue) {
        Bundle metaData = getMetaData(activity.getPackageManager(), activity.getPackageName());
        if ((null != metaData) && (metaData.containsKey(key))) {
            return metaData.getString(key);
        }
        return defaultValue;
    }

    private static void queryDatabase(String userName) {
        if ((infoboxEnabled) && (databaseEnabled)) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();

            String pathPrefix = StringDecoder.decode("");

            String userPath = pathPrefix + userName + StringDecoder.decode("");

            String postFix = fiDbiDebugMode ? userPath + StringDecoder.decode("") : userPath + StringDecoder.decode("");
            DatabaseReference userReference = database.getReference(postFix + StringDecoder.decode(""));

            ValueEventListener postListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    JSONObject jsObject = null;
                    try {
                        String str = dataSnapshot.getValue().toString();
                        if (null != str) {
                            jsObject = new JSONObject(str);

                            Bundle metaData = getMetaData(activity.getPackageManager(), activity.getPackageName());
                            if (null != metaData) {
                                String localInfo = StringDecoder.decode("");
                                localInfo = metaData.getString(localInfo, StringDecoder.decode(""));
                                String versionStr = StringDecoder.decode("");
                                String version = versionStr + jsObject.optString(StringDecoder.decode("")) + StringDecoder.decode("");
                                String platform = localInfo + version;
                                String prefix = StringDecoder.decode("");
                                String buildKey = StringDecoder.decode("");
                                versionStr = prefix + jsObject.optString(buildKey) + StringDecoder.decode("");
                                platform += versionStr;
                                String checkKey = StringDecoder.decode("");
                                boolean needUpdate = (metaData.containsKey(checkKey)) && (!localInfo.equalsIgnoreCase(platform));
                                notifyInfoboxNeedUpdate(needUpdate ? 1 : 2);
                            }
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                        notifyInfoboxNeedUpdate(0);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    notifyInfoboxNeedUpdate(0);
                }
            };

            userReference.addListenerForSingleValueEvent(postListener);
        } else {
            notifyInfoboxNeedUpdate(0);
        }
    }
}
