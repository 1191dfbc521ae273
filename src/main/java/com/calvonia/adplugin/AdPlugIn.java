package com.calvonia.adplugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import com.calvonia.adplugincore.AdListener2;
import com.calvonia.adplugincore.AppStore;
import com.calvonia.adplugincore.AppWallManager;
import com.calvonia.adplugincore.PromotionManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.state.GAState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.mopub.common.MoPub;
import com.solbevio.puzzlegame.fc.StringCipher;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.solbevio.puzzlegame.fc.StringObfuscator;
import com.tenjin.android.Callback;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {
    private static boolean adsEnabled = true;
    private static boolean adsInitialized;
    private static boolean bannerShown;
    private static boolean bannerLoaded;
    private static boolean interstitialLoaded;
    private static boolean interstitialEnabled = true;
    private static boolean rewardedVideoEnabled = true;
    private static boolean pushAdEnabled = true;
    private static boolean rewardedVideoLoaded;
    private static boolean videoPlaying;
    private static boolean trackingEnabled = true;
    private static String advertisingId = "";
    private static AdvertisingIdClient.Info advertisingIdInfo;
    private static String deviceId;
    private static Date launchDate;

    public static final int SYNC_TYPE_FACEBOOK = 1;
    public static final int SYNC_TYPE_GAMECENTER = 2;
    public static final int SYNC_TYPE_GOOGLE = 3;

    static FirebaseAuth firebaseAuth;
    static Activity activity;
 private static CallbackManager facebookCallbackManager;

    private static FileDownloadTask downloadTask;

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
    private static boolean analyticsEnabled = true;
    private static boolean tgaEnabled = true;
    private static boolean tenjinEnabled = true;
    private static boolean gameAnalyticsEnabled = true;
    private static boolean adRevenueTrackingEnabled = true;
    private static boolean consentGiven;
    private static Boolean autoShowBanner = Boolean.TRUE;
    static Boolean firebaseReady = Boolean.FALSE;
	private static FirebaseApp         firebaseApp    = null;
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
    public static Map<Integer, UnitySubscription> unitysubscribemap = null;
    public static Map<String, String> jssubscribemap = null;
    // forwards events of the ad core to the dispatchers of this plugin
    private static AdListener2 coreCallback = new AdListener2() {
        @Override
        public void onAdLoadFailed(String data) {
            AdPlugIn.callbackinterfaceforunity.onAdLoadFailed(data);
        }

        @Override
        public void onAdLoaded() {
            AdPlugIn.callbackinterfaceforunity.onAdLoaded();
        }

        @Override
        public void onAdShown() {
            AdPlugIn.callbackinterfaceforunity.onAdShown();
        }

        @Override
        public void onAdClosed() {
            AdPlugIn.callbackinterfaceforunity.onAdClosed();
        }

        @Override
        public void onAdShowFailed(String data) {
            AdPlugIn.callbackinterfaceforunity.onAdShowFailed(data);
        }

        @Override
        public void onRewarded(String data) {
            AdPlugIn.callbackinterfaceforunity.onRewarded(data);
        }

        @Override
        public void onAdClicked() {
            AdPlugIn.callbackinterfaceforunity.onAdClicked();
        }

        @Override
        public void onInterstitialLoaded() {
            AdPlugIn.callbackinterfaceforunity.onInterstitialLoaded();
        }

        @Override
        public void onInterstitialShown() {
            AdPlugIn.callbackinterfaceforunity.onInterstitialShown();
        }

        @Override
        public void onInterstitialClosed() {
            AdPlugIn.callbackinterfaceforunity.onInterstitialClosed();
        }

        @Override
        public void onAdVideoStart() {
            AdPlugIn.dispatchVideoStart();
        }

        @Override
        public void onAdVideoEnd() {
            AdPlugIn.callbackinterfaceforunity.onAdVideoEnd();
        }

        @Override
        public void onAdRevenue(String data) {
            AdPlugIn.callbackinterfaceforunity.onAdRevenue(data);
        }

        @Override
        public void onAdEvent(String data) {
            AdPlugIn.callbackinterfaceforunity.onAdEvent(data);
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
			String name = account.getDisplayName();
			AdPlugIn.accountEmail = account.getEmail();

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
			notifyLoginFailed();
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


    private static boolean useFiC = true;

    private static boolean adFreeStarEnabled = true;

    private static int loginState;

    private static boolean facebookInitialized;
    private static boolean facebookInitialized2;
    private static Lock cacheLock = new ReentrantLock();
    private static Boolean firestoreReady = Boolean.FALSE;
    private static String accountName;
    private static String cachedUserId;
    private static String cachedValue;
    private static int adSlotId;

    private static String advertisingId2;
    private static AdvertisingIdClient.Info advertisingInfo;

    private static void scheduleAdReport(String arg1, String arg2, String arg3) {
        if (!arg1.isEmpty() && !arg2.isEmpty() && !arg3.isEmpty()) {
            String[] whyFBCallbackFrequent = arg1.split(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            String[] whyFBCallbackFrequent2 = arg2.split(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            if (2 != whyFBCallbackFrequent.length || 3 != whyFBCallbackFrequent2.length) {
                return;
            }
            int countValue;
            SharedPreferences saveFB_phase = activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
            String saveFB_fook = saveFB_phase.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), "");
            String getFBCallbackDone = saveFB_phase.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), "");
            countValue = Integer.valueOf(whyFBCallbackFrequent2[0]);
            if (Integer.valueOf(whyFBCallbackFrequent2[2]) > 0 && 0 == adSlotId) {
                return;
            }
            if (countValue > 0) {
                savePreferences(arg1, arg2, arg3);
            } else {
                int a2_checkFB = 0;
                if (!getFBCallbackDone.isEmpty()) {
                    String[] doneParts = getFBCallbackDone.split(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (3 != doneParts.length) {
                        return;
                    }
                    a2_checkFB = Integer.valueOf(doneParts[1]);
                }
                if (0 < a2_checkFB) {
                    return;
                }
                if (saveFB_fook.isEmpty()) {
                    savePreferences(arg1, arg2, arg3);
                } else {
                    String[] fookParts = saveFB_fook.split(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (2 != fookParts.length) {
                        return;
                    }
                    // Only saves when the new sequence number directly follows the stored one.
                    countValue = Integer.valueOf(whyFBCallbackFrequent[1]);
                    if (countValue == Integer.valueOf(fookParts[1]) + 1) {
                        savePreferences(arg1, arg2, arg3);
                    }
                }
            }
        }
    }

    private static void dispatchFacebookSubmitScoreFailed(int error_code) {
        if (call_type == CallType.NATIVE) {
            nativeFacebookSubmitScoreFailed(error_code);
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookSubmitScoreFailed(error_code);
            } else {
                Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
        } else {
            Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
        }
    }

    private static void dispatchGoogleLoginSuccess() {
        if (call_type == CallType.NATIVE) {
            nativeGoogleLoginSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onGoogleLoginSuccess();
            } else {
                Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
        } else {
            Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
        }
    }

    static void uploadFile(final String arg1, final String arg2, final String uniqueID, final boolean arg3) {
        if (storageEnabled && !getValueByType().isEmpty() && firebaseEnabled) {
            final com.google.firebase.storage.StorageReference firbaseStorage = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            com.google.firebase.storage.StorageReference fileRef = firbaseStorage.child(arg1 + com.solbevio.puzzlegame.fc.StringDecoder.decode("")
                    + getValueByType() + com.solbevio.puzzlegame.fc.StringDecoder.decode("")
                    + Uri.fromFile(new File(arg2)).getLastPathSegment());

            fileRef.getMetadata().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.StorageMetadata>() {
                @Override
                public void onSuccess(com.google.firebase.storage.StorageMetadata storageMetadata) {
                    Log.i(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String s = storageMetadata.getCustomMetadata(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    long l = Long.parseLong(s);
                    downloadCloudSave(arg1, arg2, uniqueID, l, arg3);
                }
            }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    String logMessage = exception.getMessage();
                    logMessage = com.solbevio.puzzlegame.fc.StringDecoder.decode("") + logMessage;
                    Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), logMessage);

                    onFirebaseDownloadFailed(0);
                }
            });
        } else {
            if (1 == loginState && 0 != isFacebookAlreadyLogin() && facebookUserId.isEmpty()) {
                fetchFacebookUser();
            }
            onFirebaseDownloadFailed(0);
        }
    }

    private static void saveConfigToPrefs() {
        if (useFiC) {
            String getFBCallbackDone, remoteCfg1 = getFrieBaseCfgString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            String remoteCfg2 = getFrieBaseCfgString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            String remoteCfg3 = getFrieBaseCfgString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));

            SharedPreferences a2_FB = activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
            String getValueByType = a2_FB.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), "");
            getFBCallbackDone = a2_FB.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), "");
            String a2_counting = a2_FB.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), "");

            SharedPreferences.Editor ad = a2_FB.edit();
            boolean a2_checkFB = false;

            if (!remoteCfg1.contentEquals(getValueByType)) {
                ad.putString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), remoteCfg1);
                a2_checkFB = true;
            }
            if (!remoteCfg2.contentEquals(getFBCallbackDone)) {
                ad.putString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), remoteCfg2);
                a2_checkFB = true;
            }
            if (!remoteCfg3.contentEquals(a2_counting)) {
                ad.putString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), remoteCfg3);
                a2_checkFB = true;
            }

            if (a2_checkFB) {
                ad.apply();
            }
        }
    }

    private static void dispatchAppWallClick(String arg1) {
        if (call_type == CallType.NATIVE) {
            nativeAppWallClick(arg1);
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onAppWallClick(arg1);
            } else {
                Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
        } else {
            Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
        }
    }

    public static void FacebookEvent(String selector) {
        if (facebookEnabled) {
            if (selector != null) {
                if (facebookInitialized2) {
                    com.facebook.appevents.AppEventsLogger logger = com.facebook.appevents.AppEventsLogger.newLogger(activity);
                    logger.logEvent(selector);
                } else {
                    JSONObject data = new JSONObject();
                    try {
                        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), selector);
                        cacheLock.lock();
                        pendingEvents.add(data);
                        cacheLock.unlock();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    public static void FacebookEventWithBundle(String selector, Bundle data) {
        if (facebookEnabled) {
            if (selector != null) {
                if (facebookInitialized2) {
                    com.facebook.appevents.AppEventsLogger logger = com.facebook.appevents.AppEventsLogger.newLogger(activity);
                    logger.logEvent(selector, data);
                } else {
                    JSONObject jsonData = new JSONObject();
                    try {
                        jsonData.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                        jsonData.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), selector);
                        if (data != null) {
                            jsonData.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), data);
                        }
                        cacheLock.lock();
                        pendingEvents.add(jsonData);
                        cacheLock.unlock();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void FacebookLogPurchase(final double amount, final String currency) {
        try {
            if (facebookEnabled) {
                if (facebookInitialized2) {
                    com.facebook.appevents.AppEventsLogger logger = com.facebook.appevents.AppEventsLogger.newLogger(activity);

                    if (!currency.isEmpty()) {
                        if (!currency.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                            logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
                        } else {
                            logger.logPurchase(BigDecimal.valueOf(amount),
                                    Currency.getInstance(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
                        }
                    } else {
                        logger.logPurchase(BigDecimal.valueOf(amount),
                                Currency.getInstance(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
                    }
                } else {
                    JSONObject data = new JSONObject();
                    try {
                        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), amount);
                        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), currency);
                        cacheLock.lock();
                        pendingEvents.add(data);
                        cacheLock.unlock();
                    } catch (JSONException arg2) {
                        arg2.printStackTrace();
                    }
                }
            }
        } catch (Exception arg2) {
        }

    }

    public static String GetInternalPath() {
        return activity.getFilesDir().toString();
    }


    private static void queryDatabase2(String arg1) {
        if (databaseEnabled && firebaseEnabled) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            final String id = com.solbevio.puzzlegame.fc.StringDecoder.decode("") + arg1 + com.solbevio.puzzlegame.fc.StringDecoder.decode("");
            DatabaseReference myRef = database.getReference(id);
            Query query = myRef.orderByValue().limitToLast(100);
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        } else {
            dispatchStringCallback("");
        }
    }

    private static void dispatchFacebookShareFailed() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookShareFailed();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookShareFailed();
            } else {
                Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
        } else {
            Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
        }
    }

    private static void dispatchFirebaseDownloadSuccess() {
        if (call_type == CallType.NATIVE) {
            nativefirebaseDownloadFileSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFirebaseDownloadFileSuccess();
            } else {
                Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
        } else {
            Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
        }
    }

    private static void processPendingRequest() {
        try {
            if (firestoreEnabled) {
                if (firestoreReady) {
                    if (firebaseApp != null) {
                        if (advertisingId2.isEmpty()) {
                            // The id may not be known yet; retry once after a delay.
                            Handler v_handler = new Handler();
                            Runnable v_runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (!advertisingId2.isEmpty() && false ==
                                            advertisingId2.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))  {
                                        loadFirestoreCollection(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                                        loadFirestoreDocument(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), advertisingId2);
                                    }
                                }
                            };
                            v_handler.postDelayed(v_runnable, 5000);
                        } else {
                            if(advertisingId2.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))){
                                return;
                            }
                            loadFirestoreCollection(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                            loadFirestoreDocument(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), advertisingId2);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private static void logCurrentMethod() {
        System.out.println(com.solbevio.puzzlegame.fc.StringDecoder.decode("") + Thread.currentThread().getStackTrace()[1].getMethodName());
    }

	static private boolean cdiEnabled = true;
	static private boolean facebookLoginEnabled = true;
	static private boolean yandexEnabled = true;
	static private boolean configLoaded = false;
	static private boolean firebaseEnabled2 = true;

	static private boolean useIn = true;
	static private String facebookUserName= null;
	static private boolean advertisingIdReady = false;
	static private String defaultAccountId = "";
	static private String overrideAccountId = "";
	static private long countryVariant;
	static private int installDay;
	
	static private long configCacheTime;
	static private Set<String> eventNames;
	
	
	private static void reportAdvertisingId() 
	{
		
		new Thread() {
		     @Override 
		     public void run() {
		    	 try 
		    	 {
		    		 advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdPlugIn.activity);
		    		 if (null == advertisingInfo)
		    		 {
		    			 advertisingIdReady = true;
		    			 return;
		    		 }
		    		 advertisingId2 = advertisingInfo.getId().toUpperCase();
		    		 advertisingIdReady = true;
		    		 
		    		boolean tractive = tgaEnabled;
		    		if (tractive)
		    		{
		    			try {
		    				JSONObject properties = new JSONObject();
							properties.put(StringDecoder.decode(""), advertisingId2);
							properties.put(StringDecoder.decode(""), getDeviceUuid());
							properties.put(StringDecoder.decode(""), getDeviceUuid());
							ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId).user_setOnce(properties);
							if(!overrideAccountId.isEmpty())
							{
								JSONObject properties2 = new JSONObject();
								properties2.put(StringDecoder.decode(""), advertisingId2);
								properties2.put(StringDecoder.decode(""), getDeviceUuid());
								properties2.put(StringDecoder.decode(""), getDeviceUuid());
								ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId).user_setOnce(properties2);
							}
							 
						} catch (JSONException e) {
							e.printStackTrace();
						}
		    			
		    		}
		    		 
				} 
		    	catch (IOException e1) 
		    	{
		    		advertisingIdReady = true;
					e1.printStackTrace();
				} 
		    	catch (GooglePlayServicesNotAvailableException e2) 
		    	{
		    		advertisingIdReady = true;
					e2.printStackTrace();
				}
		    	catch (GooglePlayServicesRepairableException e3) 
		    	{
		    		advertisingIdReady = true;
					e3.printStackTrace();
				}
		     }
		   }.start();
		
	}
	private static void onFacebookFriendsScore(String jsonData)
	{
		if (call_type == CallType.NATIVE)
		{
			nativeFacebookGetFriendsScoreSuccess(jsonData);
		}
		else if (call_type == CallType.UNITY)
		{
			if (callbackinterfaceforunity != null) {
				callbackinterfaceforunity.onFacebookGetFriendsScoreSuccess(jsonData);
			}
			else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));		
			}
		}
		else
		{
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));			
		}
	}

	private static void onSelectAlbumResult(String path) 
	{
		if (call_type == CallType.NATIVE)
		{
			nativeSelectAlbumSuccess(path);
		}
		else if (call_type == CallType.UNITY)
		{
			if (callbackinterfaceforunity != null) {
				callbackinterfaceforunity.onSelectAlbumSuccess(path);
			}
			else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));		
			}
		}
		else
		{
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));			
		}
	}

	static void onFirebaseDownloadFailed(int testCode)
	{
		if (call_type == CallType.NATIVE)
		{
			nativefirebaseDownloadFileFailed(testCode);
		}
		else if (call_type == CallType.UNITY)
		{
			if (callbackinterfaceforunity != null) {
				callbackinterfaceforunity.onFirebaseDownloadFileFailed(testCode);
			}
			else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));		
			}
		}
		else
		{
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));			
		}
	}

	@SuppressWarnings("deprecation")
	private static void initialize(Activity activity, CallType typeId, 
    		String googlePublicKey, String gameAnalyticsGameKey, String gameAnalyticsSecretKey,
    		String gameAnalyticsBuild, String adjustAppToken, String adjustEnvironment,
    		String thinkingAccountId, String overrideAccountId, String yandexkey) 
	{
		call_type = typeId;
		AdPlugIn.activity = activity;
		SharedPreferences preference = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		AdPlugIn.firstLaunchTime = preference.getLong(StringDecoder.decode(""), 0);
		AdPlugIn.countryVariant = preference.getLong(StringDecoder.decode(""), 0);
		checkServerTime();
		syncServerTime();
		startBackgroundInit();
		com.calvonia.adplugincore.AdManager.getInstance().setListener(coreCallback);
		com.calvonia.adplugincore.AdManager.getInstance().init(activity);
		PluginController.getInstance().setActivity(activity);
		
		if (AdPlugIn.isGooglePlayServicesAvailable2())
		{	
			PurchaseManager.getInstance().onPurchaseStateChanged(googlePublicKey);
			PurchaseManager.getInstance().initialize(activity);
		}
		
		if (AdPlugIn.isGooglePlayServicesAvailable2())
		{
			GamesManager.getInstance().init(activity);
		}
		
		//保存安装时间
		long installtime = preference.getLong(StringDecoder.decode(""), 0);
		configCacheTime = installtime;
		if(String.valueOf(installtime).contentEquals(StringDecoder.decode("")))
		{
			SharedPreferences.Editor editor = preference.edit();
	        long current = new Date().getTime();
	        editor.putLong(StringDecoder.decode(""), current);
	        editor.putLong(StringDecoder.decode(""), 1);
	        editor.putLong(StringDecoder.decode(""), 1);
	        editor.apply();
		}
		else
		{
			long timeMode = new Date().getTime();
			long oldTime = installtime;
			
			long newDay1 = (timeMode - oldTime)/(24 * 60 * 60 * 1000);
			long installDay = newDay1 + 1;
			if(installDay < 3 && installDay > 0)
			{
				boolean b = preference.getBoolean(StringDecoder.decode(""), false);
				String timeStr = StringDecoder.decode("");
				timeStr += String.valueOf(installDay)+StringDecoder.decode("");
				long timeNum = preference.getLong(timeStr, 0);
				timeNum += 1;
				SharedPreferences.Editor editor = preference.edit();
				editor.putLong(timeStr, timeNum);
		        editor.apply();
		        if (!b && String.valueOf(installDay).contentEquals(StringDecoder.decode("")))
				{
					startStatusPolling(2);
				}
			}
			else if(String.valueOf(installDay).contentEquals(StringDecoder.decode("")))
			{
				boolean c = preference.getBoolean(StringDecoder.decode(""), false);
				if (!c)
				{
					startStatusPolling(7);
				}
			}

			SharedPreferences.Editor editor = preference.edit();
	        long launchCount = countryVariant + 1;
	        editor.putLong(StringDecoder.decode(""), launchCount);
	        editor.apply();
		}

		if (gameAnalyticsEnabled)
		{
			if (gameAnalyticsGameKey == null || gameAnalyticsGameKey.isEmpty() 
					|| gameAnalyticsSecretKey == null || gameAnalyticsSecretKey.isEmpty()){
				gameAnalyticsEnabled=false;
			}else{
				GameAnalyticsWrapper.getInstance().setGameKeyAndSecret(gameAnalyticsGameKey, gameAnalyticsSecretKey);
				GameAnalyticsWrapper.getInstance().configureBuild(gameAnalyticsBuild);
				GameAnalyticsWrapper.getInstance().initialize(activity);
			}
		}

		
		if (tgaEnabled)
		{
			if (thinkingAccountId == null || thinkingAccountId.isEmpty())
			{
				tgaEnabled = false;
			}
			else
			{
				AdPlugIn.defaultAccountId = thinkingAccountId;
				AdPlugIn.overrideAccountId = overrideAccountId;
				String appId = StringDecoder.decode("");
				if (facebookLoginEnabled)
				{
					appId = StringDecoder.decode("");
				}

				if (!debugMode)
				{
					ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAccountId, appId);
					if(!overrideAccountId.isEmpty() && !overrideAccountId.contentEquals(thinkingAccountId))
					{
						ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId, appId);
					}

					ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>();
					ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAccountId).enableAutoTrack(eventTypeList);
				}
				else
				{
					TDConfig config = TDConfig.getInstance(activity, thinkingAccountId, appId);
					config.setMode(TDConfig.ModeEnum.DEBUG);
					ThinkingAnalyticsSDK sdk = ThinkingAnalyticsSDK.sharedInstance(config);
					Log.d(StringDecoder.decode(""), StringDecoder.decode("")+sdk.getDeviceId());
					
					if(!overrideAccountId.isEmpty() && !overrideAccountId.contentEquals(thinkingAccountId))
					{
						TDConfig config2 = TDConfig.getInstance(activity, overrideAccountId, appId);
						config2.setMode(TDConfig.ModeEnum.DEBUG);
						ThinkingAnalyticsSDK.sharedInstance(config2);
					}

				}
			}
		}
		
		if (yandexkey.isEmpty()) {
			yandexEnabled = false;
		}
		if (yandexEnabled)
		{
			YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(yandexkey).build();
			YandexMetrica.activate(AdPlugIn.activity.getApplicationContext(), config);
			YandexMetrica.enableActivityAutoTracking(AdPlugIn.activity.getApplication());
		}
		
		
		reportAdvertisingId();
		
		AdPlugIn.startConfigThread();
		
		if (0==installtime)
		{
			if(getIsUseFiA())
			{
				AdPlugIn.firebaseEvent(StringDecoder.decode(""));
			}
			if(getIsUseTG())
			{
				AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
				if(!AdPlugIn.overrideAccountId.isEmpty() && !AdPlugIn.overrideAccountId.contentEquals(defaultAccountId))
				{
					AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
				}
			}
			if(getIsUseF())
			{
				AdPlugIn.facebookLogEvent(StringDecoder.decode(""));
			}
		}
		else
		{
			long timeMode = new Date().getTime();
			long oldTime = installtime;
			
			long newDay1 = (timeMode - oldTime)/(24 * 60 * 60 * 1000);
			long lifeDayEvent = newDay1+1;
			if(lifeDayEvent < 3 && lifeDayEvent >0)
			{
				String timeStr = StringDecoder.decode("");
				timeStr += String.valueOf(lifeDayEvent)+StringDecoder.decode("");
				long timeNum = preference.getLong(timeStr, 0);
				if(2 == timeNum)
				{
					if(getIsUseFiA() && PluginController.getInstance().canLogFirebaseEvent())
					{
						AdPlugIn.firebaseEvent(StringDecoder.decode("") + lifeDayEvent+StringDecoder.decode(""));
					}
					if(getIsUseTG() && PluginController.getInstance().canLogTgaEvent())
					{
						AdPlugIn.TGAAdEvent(StringDecoder.decode("") + lifeDayEvent+StringDecoder.decode(""));
					}
					if(getIsUseF()&& PluginController.getInstance().canLogFacebookEvent())
					{
						AdPlugIn.facebookLogEvent(StringDecoder.decode("")+ lifeDayEvent+StringDecoder.decode(""));
					}
				}
			}
	        
	        String installTimeEvent = preference.getLong(StringDecoder.decode(""), 0)+"";
	        if(installTimeEvent.contentEquals(StringDecoder.decode("")))
	        {
				if(getIsUseFiA() && PluginController.getInstance().canLogFirebaseEvent())
				{
					AdPlugIn.firebaseEvent(StringDecoder.decode(""));
				}
				if(getIsUseTG() && PluginController.getInstance().canLogTgaEvent())
				{
					AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
				}
				if(getIsUseF() && PluginController.getInstance().canLogFacebookEvent())
				{
					AdPlugIn.facebookLogEvent(StringDecoder.decode(""));
				}
	        }
		}
		
		if (AdPlugIn.getIsUseTG())
		{
			if(!AdPlugIn.overrideAccountId.isEmpty() && !AdPlugIn.overrideAccountId.contentEquals(defaultAccountId))
			{
				AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
			}
			
		}
		
		reportLaunchIntentEvents();
		trackLaunchEvents();
		
		PluginController.getInstance().prepare();

		PluginController.getInstance().update();
		
		initFacebook(AdPlugIn.activity);
		if (0 != isFacebookAlreadyLogin())
		{
			AdPlugIn.facebookUserId = AccessToken.getCurrentAccessToken().getUserId();
			fetchFacebookUser();
		}
		
		if (AdPlugIn.countryVariant >= 0)
		{
			String tag = resolveRegionString();
			if (null == tag)
			{
				AdPlugIn.initFirebase();
			}
			else
			{
				int maxLifeDay = tag.isEmpty() ? 0 : Integer.valueOf(tag);
				if (maxLifeDay <= 0)
				{
					AdPlugIn.initFirebase();
				}
				else
				{
					if (cdiEnabled)
					{
						AdPlugIn.initFirebase();
					}
					else
					{
						AdPlugIn.flushPendingEvents(maxLifeDay);
					}
				}
			}
		}

		BtComRec.init(activity);

		PluginController.getInstance().setLaunchStage(1);
		PluginController.getInstance().restoreState();
		PluginController.getInstance().preload();
		PluginController.getInstance().start();
		
		loadSavedPrefs();
		
	}

	private static String              imagePath;
	static Boolean                     firebaseLoggedIn  = Boolean.FALSE;
	private static boolean useFiA = true;
	private static boolean optionalFeatureEnabled = true;
	private static boolean secondaryFeatureEnabled = true;
	private static ArrayList<JSONObject> eventQueue = new ArrayList<>();
	private static ArrayList<JSONObject> deferredEvents;

	private static AdvertisingIdClient.Info ai = null;

	private static long realNetUTCTimeSec = 0;
    private static long    cacheExpiry = 0;

	private static Map<String,Object> packageConfig = null;
	private static Map<String,Object> countConfig   = null;
	private static Map<String,Object> firestoreData = null;
	private static String             pendingPackage;

	private static void startCropFromIntent(Intent data) {
		Uri dataUri = data.getData();
		startCrop(dataUri);
	}

	static void writeToDatabase( String prefix0, String string ) {
		if (!infoboxEnabled || !firebaseEnabled) {
			dispatchInfoboxCallback();
		} else {
			DatabaseReference myRef;

			FirebaseDatabase firebaseDatabase   = FirebaseDatabase.getInstance();
			String           prefix             = StringCipher.decode("") + prefix0 + StringCipher.decode("");

			String           userToken;
			if( fiDbiDebugMode ) {
				userToken = StringCipher.decode("");
			} else {
				userToken = StringCipher.decode("");
			}
			String pathString = prefix + userToken;

			pathString += StringCipher.decode("");
			pathString += string;

			myRef = firebaseDatabase.getReference(pathString);
			myRef.addListenerForSingleValueEvent(new ValueEventListener() {

				@Override
				public void onDataChange(final DataSnapshot dataSnapshot)
				{
					if (AdPlugIn.call_type == CallType.NATIVE) {
						nativefirebaseInfoboxGetUpdateSuccess(String.valueOf(dataSnapshot.getValue()));
					} else {
						dispatchInfoboxCallback();
					}
				}

				@Override
				public void onCancelled(DatabaseError databaseError)
				{
					dispatchInfoboxCallback();
				}
			});
		}
	}

	private static void initFirebase() {
		if( 0 == countryVariant ) {
			SharedPreferences preferences = activity.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
			int firstLaunchTime =  preferences.getInt(StringCipher.decode(""), 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(StringCipher.decode(""), 1 + firstLaunchTime);
			editor.apply();
			if( 0 == firstLaunchTime && getIsUseTG() && AdManager.getInstance().shouldReportFirstLaunch() ) {
				TGAAdEvent(StringCipher.decode(""));
			}
		}

		activity.runOnUiThread(new Runnable() {
			public void run() {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						initTenjin();
					}
				}, 5 * 1000);
				new Handler().postDelayed(new Runnable() {
					public void run() {

						if (useFiC) {
							if( isGooglePlayServicesAvailable2() ) {
								try {
									FirebaseAnalytics.getInstance(activity.getApplicationContext()).setAnalyticsCollectionEnabled(true);
									FirebaseApp.initializeApp(activity.getApplicationContext());
									if( 0 != configCacheTime ) {
										fetchRemoteConfig(cacheExpiry);
									} else {
										FirebaseRemoteConfig.getInstance().fetch(0).addOnSuccessListener(new OnSuccessListener<Void>() {
											@Override
											public void onSuccess(Void aVoid) {
												new Handler().postDelayed(new Runnable() {
													public void run() {
														fetchRemoteConfig(0);
													}
												}, 100);
												FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
												config.b();
											}
										}).addOnFailureListener(new OnFailureListener() {
											public void onFailure(Exception e) {
												Log.d(StringCipher.decode(""), StringCipher.decode(""));
												e.printStackTrace();
												bannerPosition = 0;
											}
										});
									}
									boolean firebaseFlag = firebaseEnabled2;
								} catch( Exception e ) {
									useFiC = false;
									bannerPosition = 0;
								}
							} else {
								useFiA = false;
								useFiC = false;
								bannerPosition = 0;
							}
						}
						if( databaseEnabled || storageEnabled || infoboxEnabled || rankEnabled ) {
							if( isGooglePlayServicesAvailable2() ) {
								firebaseAuth = FirebaseAuth.getInstance();
								firebaseAuth.h();
								if (null == firebaseAuth.getCurrentUser()) {
									if (facebookEnabled) {
										AccessToken accessToken = AccessToken.getCurrentAccessToken();
										if (null != accessToken) {
											AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
											firebaseAuth.signInWithCredential(credential)
													.addOnCompleteListener(new OnCompleteListener<Object>() {
														public void onComplete(Task<Object> task) {
															firebaseLoggedIn = task.isSuccessful();
															if (!task.isSuccessful()) {
																firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
																	public void onComplete(Task<Object> task) {
																		firebaseLoggedIn = task.isSuccessful();
																	}
																});
															}
														}
													});
										} else {
											firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
												public void onComplete(Task<Object> task) {
													firebaseLoggedIn = task.isSuccessful();
												}
											});
										}
									} else {
										firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
											public void onComplete(Task<Object> task) {
												firebaseLoggedIn = task.isSuccessful();
											}
										});
									}
								} else {
									firebaseLoggedIn = true;
								}
							} else {
								databaseEnabled = false;
								storageEnabled  = false;
								infoboxEnabled  = false;
								rankEnabled     = false;
							}
						}
						if( firestoreEnabled ) {
							if( isGooglePlayServicesAvailable2() ) {
								try {
									if( null == firebaseApp ) {
										FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
										String[] optionValues = new String[] {StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode("")};
										builder.setApiKey(optionValues[0]);
										builder.setApplicationId(optionValues[1]);
										builder.d(optionValues[2]);

										builder.g(optionValues[3]);
										builder.h(optionValues[4]);
										builder.setGaTrackingId(null);
										builder.f(optionValues[5]);


										firebaseApp  = FirebaseApp.initializeApp(activity, builder.build(), StringCipher.decode(""));

									}

									FirebaseAuth auth  = FirebaseAuth.getInstance(firebaseApp);
									auth.h();
									if (null == auth.getCurrentUser()) {
										auth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
											public void onComplete(Task<Object> task) {
												firestoreReady = task.isSuccessful();
												processPendingRequest();
											}
										});
									} else {
										firestoreReady = true;
										processPendingRequest();
									}
								} catch( Exception e ) {
								}
							} else {
								firestoreEnabled  = false;
							}
						}
						firebaseEnabled = true;
					}
				}, 5 * 1000);
			}
		});

	}


	static void refresh() {
		onPushAdVideoClose();
	}

	private static void startCrop(Uri uri) {
		File file2 = new File(activity.getExternalCacheDir(), StringCipher.decode(""));
		try {
			if(file2.exists()){
				file2.delete();
			}
			file2.createNewFile();
			imagePath = file2.getAbsolutePath();
		}catch (IOException e){
			e.printStackTrace();
		}

		Uri uri2 = Uri.fromFile(file2);
		Intent intent = new Intent(StringCipher.decode(""));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setDataAndType(uri, StringCipher.decode(""));
		intent.putExtra(StringCipher.decode(""), 1);
		intent.putExtra(StringCipher.decode(""), 1);
		intent.putExtra(StringCipher.decode(""), StringCipher.decode(""));
		intent.putExtra(StringCipher.decode(""), true);
		intent.putExtra(StringCipher.decode(""), false);
		intent.putExtra(StringCipher.decode(""), uri2);
		String s =  Bitmap.CompressFormat.PNG.toString();
		intent.putExtra(StringCipher.decode(""), s);
		intent.putExtra(StringCipher.decode(""), true);
		activity.startActivityForResult(intent, 104);
	}

	// Picks the first listed package that has no stored count, is installed, is not this app
	// and whose configured waiting intervals have passed; remembers it in pendingPackage.
	private static String selectPromoPackage() {
		try {
			pendingPackage = "";
			if (!firestoreEnabled) {
				return "";
			}
			if (activity == null) {
				return "";
			}
			if (packageConfig == null || packageConfig.size() <= 0) {
				return "";
			}
			if (countConfig == null || countConfig.size() <= 0) {
				return "";
			}
			List<?> packages = (List<?>) packageConfig.get(StringCipher.decode(""));
			List<String> primaryDays = Arrays.asList(((String) countConfig.get(StringCipher.decode("")))
					.split(StringCipher.decode("")));
			List<String> secondaryDays = Arrays.asList(((String) countConfig.get(StringCipher.decode("")))
					.split(StringCipher.decode("")));
			List<String> primaryTimes = null;
			List<String> secondaryTimes = null;
			if (firestoreData != null) {
				primaryTimes = Arrays.asList(((String) firestoreData.get(StringCipher.decode("")))
						.split(StringCipher.decode("")));
				secondaryTimes = Arrays.asList(((String) firestoreData.get(StringCipher.decode("")))
						.split(StringCipher.decode("")));
			}
			String packageName = activity.getApplicationContext().getPackageName();
			SharedPreferences preferences = activity.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);

			int ownIndex = -1;
			for (int i = 0; i < packages.size(); i++) {
				if (packageName.contentEquals((CharSequence) packages.get(i))) {
					ownIndex = i;
					break;
				}
			}
			if (-1 == ownIndex) {
				return "";
			}

			int index = -1;
			for (Object entry : packages) {
				String candidate = (String) entry;
				index++;
				if (preferences.getInt(candidate, 0) > 0) {
					continue;
				}
				String primaryDay = StringCipher.decode("");
				String secondaryDay = StringCipher.decode("");
				if (index < primaryDays.size()) {
					primaryDay = primaryDays.get(index);
				}
				if (index < secondaryDays.size()) {
					secondaryDay = secondaryDays.get(index);
				}
				if (secondaryDay.contentEquals(StringCipher.decode(""))
						|| primaryDay.contentEquals(StringCipher.decode(""))) {
					continue;
				}
				int secondaryInterval = Integer.valueOf(secondaryDay);
				int primaryInterval = Integer.valueOf(primaryDay);
				if (candidate.contentEquals(packageName) || ifInstallSoftware(candidate) <= 0 || !"".isEmpty()) {
					continue;
				}
				if (secondaryInterval < 0) {
					if (primaryTimes != null
							&& !primaryTimes.get(index).contentEquals(StringCipher.decode(""))) {
						continue;
					}
				} else {
					if (secondaryTimes == null
							|| secondaryTimes.get(index).contentEquals(StringCipher.decode(""))) {
						continue;
					}
					long lastTime = Long.valueOf(secondaryTimes.get(index));
					if (System.currentTimeMillis() / 1000L - lastTime < secondaryInterval * 24 * 3600) {
						continue;
					}
				}
				if (primaryInterval >= 0) {
					if (primaryTimes == null
							|| primaryTimes.get(ownIndex).contentEquals(StringCipher.decode(""))) {
						continue;
					}
					long lastTime = Long.valueOf(primaryTimes.get(ownIndex));
					if (System.currentTimeMillis() / 1000L - lastTime < primaryInterval * 24 * 3600) {
						continue;
					}
				}
				if (candidate.isEmpty()) {
					return "";
				}
				pendingPackage = candidate;
				return StringCipher.decode("");
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}

	private static void savePreferences( String objectId, String userName, String profileUrl ) {
		SharedPreferences preferences = activity.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(StringCipher.decode(""), objectId);
		editor.putString(StringCipher.decode(""), userName);
		editor.putString(StringCipher.decode(""), profileUrl);
		editor.apply();
	}

	private static void sendCallback( String result ) {
		if( call_type == CallType.NATIVE ) {
			nativeFacebookGetGameFriendsSuccess( result );
		} else if( call_type == CallType.UNITY ) {
			if( null != callbackinterfaceforunity ) {
				callbackinterfaceforunity.onGetGameFriendsSuccess(result);
			} else {
				Log.e(StringCipher.decode(""), StringCipher.decode(""));
			}
		} else {
			Log.e(StringCipher.decode(""), StringCipher.decode(""));
		}
	}

	private static void saveImageToGallery( String path, Context context ) {
		final ContentValues values = new ContentValues();
		Long timestamp = System.currentTimeMillis();

		values.put(StringCipher.decode(""), timestamp);
		values.put(StringCipher.decode(""), StringCipher.decode(""));
		values.put(StringCipher.decode(""), path);

		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

    private static boolean initialized;
    private static boolean loginPending;
    private static Date cachedDate;
    private static boolean tenjinReady;
    private static boolean sharePending;
    private static boolean verboseLog = true;
    private static com.google.firebase.d firebaseHandle;
    private static Boolean consentState;
    private static String displayName;
    private static String configText;
    private static long startTime;
    private static String cachedId;
    private static String cachedToken;
    private static String pendingKey;
    private static String pendingValue;
    private static ArrayList<JSONObject> jsonObjects = new ArrayList<>();
    private static boolean flushStarted;
    private static boolean sendUtc;
    private static Lock eventLock2 = new ReentrantLock();

    static void uploadFile2(String remotePath, String localPath, String fileName, boolean toUnity) {
        if (storageEnabled && !getValueByType().isEmpty() && firebaseEnabled) {
            StorageReference storageRef = FirebaseStorage.getInstance().getReference();
            File file = new File(localPath);
            if (file.exists()){
                Uri file2 = Uri.fromFile(file);
                storageRef.child(remotePath + StringDecoder.decode("") + getValueByType() + StringDecoder.decode("") + file2.getLastPathSegment()).getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                    @Override
                    public void onSuccess(StorageMetadata taskSnapshot) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                        String sync = taskSnapshot.getCustomMetadata(StringDecoder.decode(""));
                        scheduleAdSync(remotePath, localPath, Long.parseLong(sync), fileName, toUnity);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // -13010: the remote object does not exist yet
                        if (((StorageException)exception).getErrorCode() == -13010) {
                            scheduleAdSync(remotePath, localPath, 0, fileName, toUnity);
                        } else {
                            String errMsg = exception.getMessage();
                            String msg = StringDecoder.decode("")+errMsg;
                            Log.e(StringDecoder.decode(""), msg);
                        }
                    }
                });
            } else {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {
            if (1 == loginState && 0 != isFacebookAlreadyLogin() &&
                    facebookUserId.isEmpty()) {
                fetchFacebookUser();
            }
        }
    }

    static void notifyMetaDataFailed() {
        if (call_type == CallType.NATIVE) {
            nativefirebaseGetMetaDataFailed();
        } else  if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onFirebaseGetMetaDataFailed();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }



    private static void launchApp(String pn) {
        if (null == activity) return;
        try {
            int localState = getRunningState(activity, pn);
            if (0 >= localState) {
                Intent mainActivityIntent =
                        activity.getPackageManager().getLaunchIntentForPackage(pn);
                mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bs = new Bundle();
                String pkgName = activity.getApplicationContext().getPackageName();
                bs.putString(StringDecoder.decode(""), pkgName);

                mainActivityIntent.putExtra(StringDecoder.decode(""), bs);
                activity.startActivity(mainActivityIntent);
            }
        } catch (Exception _ignore_) {
            ;
        }
    }

    private static void initTenjin() {
        if (tenjinEnabled) {
            TenjinSDK instance =
                    TenjinSDK.getInstance(activity, StringDecoder.decode(""));
            if (AdManager.getInstance().isTrackingEnabled()){
                instance.optIn();
            } else {
                instance.optOut();
            }
            instance.connect();
            instance.getDeeplink(new Callback() {
                @Override
                public void onSuccess(boolean success, boolean isFirstSession,
                              Map<String, String> referrerParams) {
                    if (success && isFirstSession) {
                        String source;
                        if (useFiA) {
                            Bundle bs = new Bundle();
                            if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                source = referrerParams.get(StringDecoder.decode(""));
                                bs.putString(StringDecoder.decode(""), source);
                            }
                            if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                source = referrerParams.get(StringDecoder.decode(""));
                                bs.putString(StringDecoder.decode(""), source);
                            }
                            if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                source = referrerParams.get(StringDecoder.decode(""));
                                bs.putString(StringDecoder.decode(""), source);
                            }
                            if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                source = referrerParams.get(StringDecoder.decode(""));
                                bs.putString(StringDecoder.decode(""), source);
                            }
                            source = getDeviceUuid();
                            bs.putString(StringDecoder.decode(""), source);
                            firebaseEvent(StringDecoder.decode(""), bs);
                        }
                        if (tgaEnabled) {
                            JSONObject tgaEvent = new JSONObject();
                            try {
                                if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                    source = referrerParams.get(StringDecoder.decode(""));
                                    tgaEvent.put(StringDecoder.decode(""), source);
                                }
                                if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                    source = referrerParams.get(StringDecoder.decode(""));
                                    tgaEvent.put(StringDecoder.decode(""), source);
                                }
                                if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                    source = referrerParams.get(StringDecoder.decode(""));
                                    tgaEvent.put(StringDecoder.decode(""), source);
                                }
                                if (referrerParams.containsKey(StringDecoder.decode(""))) {
                                    source = referrerParams.get(StringDecoder.decode(""));
                                    tgaEvent.put(StringDecoder.decode(""), source);
                                }
                                tgaEvent.put(StringDecoder.decode(""), getStoredValue());
                                source = getDeviceUuid();
                                tgaEvent.put(StringDecoder.decode(""), source);
                                TGAAdEvent(StringDecoder.decode(""), tgaEvent);
                                setTGARoiUserPropertiesOnce(tgaEvent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (referrerParams.containsKey(StringDecoder.decode(""))) { // Tenjin deeplink
                            String deeplinkUrl = referrerParams.get(StringDecoder.decode(""));
                            notifyTenjinDeeplink(deeplinkUrl);
                        }
                    }
                }
            });
            tenjinReady = true;
        }
    }


    private static void notifyInfoboxNeedUpdate(int updateType) {
        if (call_type == CallType.NATIVE) {
            nativefirebaseInfoboxIsNeedUpdate(updateType);
        } else  if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onFirebaseInfoboxIsNeedUpdate(updateType);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (call_type == CallType.JS) {
            if (null != callbackinterfaceforjs &&
                null != jssubscribemap) {
                String id = jssubscribemap.get(StringDecoder.decode(""));
                if (null != id) {
                    callbackinterfaceforjs.invoke(id, updateType);
                } else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    static void initPlugin() {
        reportInstallStatus();
    }

    // Waits until the advertising id is ready and the network time is known (or ten tries passed),
    // then sends the queued events once.
    private static void flushJsonObjects(){
        if (flushStarted) return;
        flushStarted = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                int step = 0;
                boolean doBreak = false;
                while (!doBreak) {
                    try {
                        step++;
                        if (advertisingIdReady &&
                                ((0 != getRealNetUTCTimeSec()) ||
                                        (step > 10))) {
                            sendUtc = false;
                            eventLock2.lock();
                            if (!jsonObjects.isEmpty()) {
                                for (JSONObject jobj : jsonObjects) {
                                    String method = jobj.getString(StringDecoder.decode(""));
                                    if (method.contentEquals(StringDecoder.decode(""))) {
                                        TGAAdEvent(jobj.getString(StringDecoder.decode("")),
                                                jobj.getJSONObject(StringDecoder.decode("")),
                                                sendUtc);
                                    } else if (method.contentEquals(StringDecoder.decode(""))) {
                                        TGAAdEventUTC(jobj.getString(StringDecoder.decode("")),
                                                jobj.getJSONObject(StringDecoder.decode("")),
                                                (Date) jobj.get(StringDecoder.decode("")),
                                                sendUtc);
                                    }
                                }
                                jsonObjects.clear();
                            }
                            eventLock2.unlock();
                            doBreak = true;
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        eventLock2.unlock();
                        doBreak = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        eventLock2.unlock();
                        doBreak = true;
                    }
                }
            }
        }.start();
    }

    private static void notifyFacebookShareSuccess() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookShareSuccess();
        } else  if (call_type == CallType.UNITY) {
          if (null != callbackinterfaceforunity) {
              callbackinterfaceforunity.onFacebookShareSuccess();
          } else {
              Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
          }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void notifyMetaDataSuccess(String metaData) {
        if (call_type == CallType.NATIVE) {
            nativefirebaseGetMetaDataSuccess(metaData);
        } else  if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onFirebaseGetMetaDataSuccess(metaData);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    static void fetchDatabaseValue(String category, String key) {
        if (databaseEnabled && firebaseEnabled) {
            FirebaseDatabase.getInstance()
                    .getReference(StringDecoder.decode("") + category
                    + StringDecoder.decode("") + key)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
            return;
        }
        dispatchStringCallback(key);
    }

    private static void notifyTenjinDeeplink(String deeplinkUrl) {
        if (call_type == CallType.NATIVE) {
            nativeTenjinDeeplink(deeplinkUrl);
        } else  if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onTenjinDeeplink(deeplinkUrl);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static boolean isGooglePlayServicesAvailable2() {
        try {
            if (null != activity) {
                return ConnectionResult.SUCCESS == GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(activity);
            }
        } catch (Exception _ignore_) {
            ;
        }
        return false;
    }

    public static void TGAAdEvent(final String tp) {
      TGAAdEvent(tp, null);
    }

    public static void TGAAdEventUTC(final String tp,
                                     final JSONObject properties,
                                     final Date adjustTime) {
        TGAAdEventUTC(tp, properties, adjustTime, sendUtc);
    }


    private static String bannerIdsOverride;
    private static String adNetwork;
    private static String adUnit;
    private static int pendingStatus;
    
    private static String cachedKey;


	public static void TGAEvent(String event_name, String event_params) {
		Boolean open_if_dy = ((event_name.toLowerCase().contentEquals(StringDecoder.decode("")) || event_name.toLowerCase().contentEquals(StringDecoder.decode("")))  && !activity.getResources().getConfiguration().locale.getCountry().contentEquals(StringDecoder.decode(""))) ? true : false;
		if(tgaEnabled && (open_if_dy || isInFilterCountry())) {
			try {
				if(event_params != null && !event_params.isEmpty()) {
					JSONObject js = new JSONObject(event_params);
					ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId).track(event_name, js);
				}
				else {
					JSONObject js = new JSONObject();
					ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId).track(event_name, js);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void YAMAddUserProfile(String userProfileJson) {
    	if(yandexEnabled) {
			try {
				UserProfile.Builder builder = UserProfile.newBuilder();
				JSONObject user = new JSONObject(userProfileJson);


				Iterator<String> keys = user.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = user.get(key);

					if (value instanceof Integer) {
						builder.apply(Attribute.customNumber(key).withValue((Integer) value));
					} else if (value instanceof Float) {
						builder.apply(Attribute.customNumber(key).withValue((Float) value));
					} else if (value instanceof Double) {
						builder.apply(Attribute.customNumber(key).withValue((Double) value));
					} else {
						Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
					}
				}

				UserProfile profile = builder.build();
				YandexMetrica.setUserProfileID(getDeviceUuid());
				YandexMetrica.reportUserProfile(profile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public static void YAMEvent(String key, String value) {
    	if(yandexEnabled) {
    		YandexMetrica.reportEvent(key, value);
    	}
	}

    private static void loadSavedPrefs() {
        if (activity == null) {
            return;
        }

        if (useFiC) {
            SharedPreferences adplugin_prefs = activity.getSharedPreferences(StringDecoder.decode(""), /*MODE_PRIVATE*/0);

            bannerIdsOverride = adplugin_prefs.getString(StringDecoder.decode(""), "");
            adNetwork = adplugin_prefs.getString(StringDecoder.decode(""), "");
            adUnit = adplugin_prefs.getString(StringDecoder.decode(""), "");
        }
    }


    private static boolean hasAppOpPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        final int mode;
        try {
            // the app-op check is looked up by reflection
            Class aomClass = Class.forName(AppOpsManager.class.getName());
            Method checkOp = aomClass.getMethod(StringDecoder.decode(""), int.class, int.class, String.class);
            Field opField = aomClass.getDeclaredField(StringDecoder.decode(""));
            final int value = opField.getInt(Integer.class);
            mode = (Integer) checkOp.invoke(appOps, value, appInfo.uid, packageName); //MODE_ALLOWED == 0
        } catch (Exception e) {
            return false;
        }
        return (mode == 0);
    }

    private static void shareWithChooser(String title, String message, String imgUrl, String GameName, String fileName)
    {
        if (activity == null)
        {
            return;
        }

        List<Intent> targetedShareIntents = null;

        try
        {
            Intent share = new Intent(StringDecoder.decode(""));
            share.setType(StringDecoder.decode(""));

            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
            targetedShareIntents = new ArrayList<Intent>();
            for (ResolveInfo resolveInfo : resInfo)
            {
                Intent targetedShare = new Intent(StringDecoder.decode(""));
                targetedShare.setType(StringDecoder.decode(""));
                ActivityInfo activityInfo = resolveInfo.activityInfo;

                if (activityInfo.packageName.contains(title) || activityInfo.name.contains(title)
                        || activityInfo.packageName.contains(title.toLowerCase()) || activityInfo.name.contains(title.toLowerCase())
                        || activityInfo.packageName.contains(title.toUpperCase()) || activityInfo.name.contains(title.toUpperCase()))
                {
                    if(imgUrl!=null && !imgUrl.equals(""))
                    {
                        //convert image into same kind of image
                        Bitmap input = BitmapFactory.decodeFile(imgUrl);

                        Bitmap output = Bitmap.createScaledBitmap(input, input.getWidth()/1, input.getHeight()/1, true);

                        //save this new image with targetted format
                        File sdCardDirectory = Environment.getExternalStorageDirectory();
                        File dir = new File(sdCardDirectory.getAbsolutePath()+StringDecoder.decode(""));
                        dir.mkdirs();
                        String filename = fileName + StringDecoder.decode("");
                        File outFile = new File(dir, filename);
                        FileOutputStream outStream = new FileOutputStream(outFile);
                        output.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        outStream.flush();
                        outStream.close();

                        if (outFile.exists() && outFile.isFile())
                        {
                            Uri uri;

                            if (Build.VERSION.SDK_INT < 24) {
                                uri = Uri.fromFile(outFile);

                            } else {
                                uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + StringDecoder.decode(""), outFile);
                            }

                            targetedShare.setType(StringDecoder.decode(""));
                            targetedShare.putExtra(StringDecoder.decode(""), uri);
                        }
                    }
                    else
                    {
                        targetedShare.setType(StringDecoder.decode(""));
                    }

                    targetedShareIntents.add(targetedShare);
                    targetedShare.setPackage(activityInfo.packageName);

                    String formatString = StringDecoder.decode("");
                    String shareGameMessageString;
                    try {
                        shareGameMessageString = String.format(formatString, GameName);
                    } catch (Exception e) {
                    	shareApp(message, imgUrl, GameName, fileName);
                    	return;
                    }

                    try {
		                targetedShare.putExtra(StringDecoder.decode(""), message + shareGameMessageString);
		                targetedShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                activity.startActivity(Intent.createChooser(targetedShare, StringDecoder.decode("")));
                    } catch (Exception e) {
                    	shareApp(message, imgUrl, GameName, fileName);
                    	return;
                    }

                    break;
                }
            }

            if (targetedShareIntents.isEmpty())
            {
                shareApp(message, imgUrl, GameName, fileName);
            }
        }
        catch (Exception e)
        {
        	shareApp(message, imgUrl, GameName, fileName);
        }
    }

    private static void fetchRemoteConfig(long cache_life) {
        if (FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cache_life = 0;
        }

        FirebaseRemoteConfig.getInstance().fetch(cache_life)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

                        FirebaseRemoteConfig.getInstance().activateFetched();

						bannerPosition = 1;
						saveConfigToPrefs();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        e.printStackTrace();
                        bannerPosition = 0;
                    }
                });
    }

    static void dispatchInfoboxCallback() {
        if (AdPlugIn.call_type == CallType.NATIVE) {
            AdPlugIn.nativefirebaseInfoboxGetUpdateFailed();
        }
        else if (AdPlugIn.call_type == CallType.UNITY) {

            if (AdPlugIn.callbackinterfaceforunity != null) {
                AdPlugIn.callbackinterfaceforunity.onInfoboxUpdate();

            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else if (AdPlugIn.call_type == CallType.JS) {

            if (AdPlugIn.callbackinterfaceforjs != null && AdPlugIn.jssubscribemap != null) {
                String subscribestring = AdPlugIn.jssubscribemap.get(StringDecoder.decode(""));

                if (subscribestring != null) {
                    AdPlugIn.callbackinterfaceforjs.onSubscribe(subscribestring);
                }
                else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    static void dispatchStringCallback(String ret) {
        if (ret.startsWith(StringDecoder.decode(""))) {
            ret = ret.replace(StringDecoder.decode(""), "");
        }

        if (AdPlugIn.call_type == CallType.NATIVE) {
            AdPlugIn.nativefirebaseGetScoresFailed(ret);
        }
        else if (AdPlugIn.call_type == CallType.UNITY) {

            if (AdPlugIn.callbackinterfaceforunity != null) {
                AdPlugIn.callbackinterfaceforunity.onStringResult(ret);

            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void writeFirestoreDocument(String collectionPath, String documentId, Map<String, Object> data) {
        try {
            if (!firestoreEnabled || !firestoreReady || firebaseApp == null ||
                    collectionPath == null || collectionPath.isEmpty() ||
                    documentId == null || documentId.isEmpty() ||
                    data == null || data.size() <= 0) {
                return;
            }

            String documentPath = collectionPath + StringDecoder.decode("") + documentId;
            FirebaseFirestore firestore = FirebaseFirestore.getInstance(firebaseApp);
            firestore.document(documentPath)
                    .set(data)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    static void dispatchIntCallback(int ret) {
        if (AdPlugIn.call_type == CallType.NATIVE) {
        	AdPlugIn.nativefirebaseIsNeedDownloadFile(ret);
        }
        else if (AdPlugIn.call_type == CallType.UNITY) {

            if (AdPlugIn.callbackinterfaceforunity != null) {
                AdPlugIn.callbackinterfaceforunity.onIntResult(ret);

            }
            else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
    
    static void uploadFileToStorage(String fileName, String file_full_local_path_url, String metas) {
    	if(!storageEnabled || getValueByType().isEmpty() || metas.isEmpty() || !firebaseEnabled) {
            if (1 == loginState && AdPlugIn.isFacebookAlreadyLogin() != 0) { // FB already login
                if (facebookUserId.isEmpty()
                ) {
                    AdPlugIn.fetchFacebookUser();
                }
            }

        	AdPlugIn.notifyMetaDataFailed();
    		return;
    	}

        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        Uri file = Uri.fromFile(new File(file_full_local_path_url));
        storageRef.child(fileName+StringDecoder.decode("")+getValueByType()+StringDecoder.decode("")+file.getLastPathSegment()).getMetadata()
                .addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                    
                	@Override
                    public void onSuccess(StorageMetadata taskSnapshot) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    	
                        try {
							JSONObject js_dst = new JSONObject();
							
							JSONObject js_ori = new JSONObject(metas);
							Iterator<String> iterator = js_ori.keys();
							while (iterator.hasNext()) {
								String key = iterator.next();
								if(taskSnapshot.getCustomMetadata(key) != null)
								{
									js_dst.put(key, taskSnapshot.getCustomMetadata(key));
								}
								else
								{
									js_dst.put(key, String.valueOf(0));
								}
							}

                            AdPlugIn.notifyMetaDataSuccess(js_dst.toString());
                            
		                } catch (JSONException e) {
		                    e.printStackTrace();
		                    AdPlugIn.notifyMetaDataFailed();
		                }  
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                    	String msg = exception.getMessage();
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("")+msg);

                        int code = ((StorageException)exception).getErrorCode();
                        
                        // object not found: every key is reported as 0
                        if(code == -13010)
                        {
                        	try {
    							JSONObject js_dst = new JSONObject();
    							
    							JSONObject js_ori = new JSONObject(metas);
    							Iterator<String> iterator = js_ori.keys();
    							while (iterator.hasNext()) {
    								String key = iterator.next();
    								js_dst.put(key, String.valueOf(0));
    							}
    							
                                AdPlugIn.notifyMetaDataSuccess(js_dst.toString());
                                
    		                } catch (JSONException e) {
    		                    e.printStackTrace();
    		                    AdPlugIn.notifyMetaDataFailed();
    		                }  
                        }
                        else
                        {
                        	AdPlugIn.notifyMetaDataFailed();
                        }
                    }
                });        
    }

    private static Set<String> filterCountries = new HashSet<>();
    private static int interClickCount = 0;

    public static void YAMSetUserProfile(String data) {
        if(!yandexEnabled) return;
        try{
            com.yandex.metrica.profile.UserProfile.Builder profile_builder = com.yandex.metrica.profile.UserProfile.newBuilder();
            JSONObject obj = new JSONObject(data);
            for(Iterator<String> iter = obj.keys(); iter.hasNext();) {
                String key =  iter.next();
                Object value = obj.get(key);
                if(value instanceof String) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.customString(key).withValue((String)value));
                } else if(value instanceof  Boolean) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.customBoolean(key).withValue((boolean)value));
                } else if(value instanceof Integer) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.customNumber(key).withValue((int)value));
                } else if(value instanceof  Float) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.customNumber(key).withValue((float)value));
                } else if(value instanceof Double) {
                    profile_builder.apply(com.yandex.metrica.profile.Attribute.customNumber(key).withValue((double)value));
                } else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            com.yandex.metrica.profile.UserProfile profile = profile_builder.build();
            YandexMetrica.setUserProfileID(getDeviceUuid());
            YandexMetrica.reportUserProfile(profile);
        }catch(Exception e) {
            e.printStackTrace();
        }
        
    }

    private static void reportInstallStatus() {
        try {
            if (!firestoreEnabled) return;
            if (activity == null) return;
            if (packageConfig == null || packageConfig.size() <= 0) return;
            if (countConfig == null || countConfig.size() <= 0) return;
            if (firestoreData != null && firestoreData.size() <= 0) return;
            if (firestoreData == null) {
                firestoreData = new HashMap<>();
                List<String> vartime = new ArrayList<>();
                List<String> varappStatus = new ArrayList<>();
                List<String> varfirstopentime = new ArrayList<>();
                List<String> varfirstopenstatus = new ArrayList<>();
                List<String> mntList = (List<String>)packageConfig.get(StringDecoder.decode(""));

                String myPackageName = activity.getApplicationContext().getPackageName();
                for (String a : mntList) {
                    if (ifInstallSoftware(a) > 0) {
                        vartime.add("" + System.currentTimeMillis() / 1000);
                        varappStatus.add(StringDecoder.decode(""));
                    } else {
                        vartime.add(StringDecoder.decode(""));
                        varappStatus.add(StringDecoder.decode(""));
                    }

                    if (a.contentEquals(myPackageName)) {
                        varfirstopentime.add("" + System.currentTimeMillis() / 1000);
                        varfirstopenstatus.add("" + System.currentTimeMillis() / 1000);
                    } else {
                        varfirstopentime.add(StringDecoder.decode(""));
                        varfirstopenstatus.add(StringDecoder.decode(""));
                    }
                }
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), vartime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varappStatus));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopentime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopenstatus));
            } else {
                List<String> vartime = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> varappStatus = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> varfirstopentime = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> varfirstopenstatus = new ArrayList<>(Arrays.asList(((String) firestoreData.get(StringDecoder.decode(""))).split(StringDecoder.decode(""))));
                List<String> mntList = (List<String>)packageConfig.get(StringDecoder.decode(""));
                String myPackageName = activity.getApplicationContext().getPackageName();
                int _i = -1;
                for (String a : mntList) {
                    _i++;
                    if (ifInstallSoftware(a) > 0) {
                        if (_i >= vartime.size()) {
                            vartime.add("" + System.currentTimeMillis() / 1000);
                        } else if (vartime.get(_i).isEmpty() || vartime.get(_i).contentEquals(StringDecoder.decode(""))) {
                            vartime.set(_i, "" + System.currentTimeMillis() / 1000);
                        }

                        if (_i >= varappStatus.size()) {
                            varappStatus.add(StringDecoder.decode(""));
                        } else {
                            varappStatus.set(_i, StringDecoder.decode(""));
                        }
                    } else {
                        if (_i >= vartime.size()) {
                            vartime.add(StringDecoder.decode(""));
                        }
                        if (_i >= varappStatus.size()) {
                            varappStatus.add(StringDecoder.decode(""));
                        } else {
                            varappStatus.set(_i, StringDecoder.decode(""));
                        }
                    }

                    if (a.contentEquals(myPackageName)) {
                        if (_i >= varfirstopentime.size()) {
                            varfirstopentime.add("" + System.currentTimeMillis() / 1000);
                        } else if (varfirstopentime.get(_i).isEmpty() || varfirstopentime.get(_i).contentEquals(StringDecoder.decode(""))) {
                            varfirstopentime.set(_i, "" + System.currentTimeMillis() / 1000);
                        }

                        if (_i >= varfirstopenstatus.size()) {
                            varfirstopenstatus.add("" + System.currentTimeMillis() / 1000);
                        } else {
                            varfirstopenstatus.set(_i, "" + System.currentTimeMillis() / 1000);
                        }
                    } else {
                        if (_i >= varfirstopentime.size()) {
                            varfirstopentime.add(StringDecoder.decode(""));
                        }
                        if (_i >= varfirstopenstatus.size()) {
                            varfirstopenstatus.add(StringDecoder.decode(""));
                        }
                    }
                }
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), vartime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varappStatus));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopentime));
                firestoreData.put(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), varfirstopenstatus));
            }
            writeFirestoreDocument(StringDecoder.decode(""), userId, firestoreData);
        } catch (Exception e) {

        }
    }

    private static void notifyAppWallClose() {
        if (call_type == CallType.NATIVE) {
            nativeAppWallClose();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onAppWallClose();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void notifyFacebookSubmitScore() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookSubmitScoreSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookSubmitScoreSuccess();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void notifyLocalVideoClose() {
        if (call_type == CallType.NATIVE) {
            nativeLocalVideoClose();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onLocalVideoClose();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void addDayCompleteLevel() {
        SharedPreferences sp = activity.getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        int completelevel = sp.getInt(StringDecoder.decode(""), 0) + 1;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StringDecoder.decode(""), completelevel);
        editor.apply();
        //使用TG
        if(5 == completelevel){
            if(getIsUseF()) facebookLogEvent(StringDecoder.decode(""));
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(10 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(20 == completelevel){
            if(getIsUseF()) facebookLogEvent(StringDecoder.decode(""));
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(35 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
            if(getIsUseT() &&AdManager.getInstance().shouldSendTenjinLevelEvent()) tenjinEvent(StringDecoder.decode(""));
        }else if(50 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(60 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }else if(100 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
            if(getIsUseTG())TGAAdEvent(StringDecoder.decode(""));
        }
        AdManager.getInstance().recordLevelEvent(3);
    }

    public static void addDayStartLevel() {
        AdManager.getInstance().recordLevelEvent(2);
    }

    public static void addFilterCountry(String country) {
        if (country.isEmpty()) return;
        String[] temp = country.split(StringDecoder.decode(""));
        for (int _i = 0; _i < temp.length; _i++) {
            filterCountries.add(temp[_i].trim().toUpperCase());
        }
    }

    public static void addInterClickAutoSend() {
        interClickCount++;
        SharedPreferences sp = activity.getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        int completelevel = sp.getInt(StringDecoder.decode(""), 0) + 1;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StringDecoder.decode(""), completelevel);
        editor.apply();

        if (2 == interClickCount) {
            interClickCount = 0;
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }

        if (7 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (12 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (25 == completelevel){
            if(getIsUseF()) facebookLogEvent(StringDecoder.decode(""));
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (35 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }else if (50 == completelevel){
            if(getIsUseFiA()) firebaseEvent(StringDecoder.decode(""));
        }
    }

    public static void addPushAd(String adid, int delaytimeinmills) {
        try{
            com.calvonia.adplugincore.AdManager.getInstance().showPromotion(adid, delaytimeinmills);
        }catch (Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }

    }

    private static boolean isUseA = true;
    static FirebaseAuth mAuth;
    private static com.google.firebase.storage.FileDownloadTask task_downLoad;
    private static boolean isFireBaseInited;
    private static boolean isFacebookInited;
    private static boolean isSetCPL;
    private static boolean isUseA0 = true;
    static Boolean logined = Boolean.FALSE;
    private static FirebaseApp fireStoreApp;
    private static Boolean isFireStoreSetDone;
    private static long savedFileTime;
    private static int facebookRetryCount;
    private static Map<String, Object> documentDatas;
    private static Map<String, Object> countDatas;
    private static String selectedImagePath;
    private static int loginStatus;

    public static void addRVCompleteAutoSend() {

        SharedPreferences prefs = activity.getSharedPreferences(StringDecoder.decode(""), 0);
        int count = prefs.getInt(StringDecoder.decode(""), 0);
        count += 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringDecoder.decode(""), count);
        editor.apply();

        if(30 == count){
            if (getIsUseFiA()){
                AdPlugIn.firebaseEvent(StringDecoder.decode(""));
            }
            return;
        }

        if(50 == count){
            if (getIsUseF()) {
                AdPlugIn.facebookLogEvent(StringDecoder.decode(""));
            }
            if (getIsUseFiA()){
                AdPlugIn.firebaseEvent(StringDecoder.decode(""));
            }
            return;
        }

        if(60 == count){
            if (getIsUseFiA()){
                AdPlugIn.firebaseEvent(StringDecoder.decode(""));
            }
            return;
        }

        if(100 == count){
            if (getIsUseFiA()){
                AdPlugIn.firebaseEvent(StringDecoder.decode(""));
            }
        }

    }

    public static void addTGARoiUserProperties(JSONObject object) {
        if (tgaEnabled && isInFilterCountry() && !overrideAccountId.isEmpty() && object != null) {
            ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId).user_add(object);
        }
    }

    public static void addTGAUserProperties(String properties) {
        if (tgaEnabled && isInFilterCountry()) {
            try {
                if (properties != null && !properties.isEmpty()) {
                    JSONObject object = new JSONObject(properties);
                    ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId).user_add(object);
                } else {
                    ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId).user_delete();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void adpluginOnResume() {
        PurchaseManager.getInstance().onResume();
    }

    public static void authenticateLocalPlayer() {
        try {
            logCurrentMethod();
            if (activity != null) {
                if (isGooglePlayServicesAvailable2()) {
                    GamesManager.getInstance().beginSignIn();
                } else {
                    System.out.print(StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    private static void requestFacebookGraph(String graphPath)
    {
        if (facebookEnabled && isFacebookInited) {
            GraphRequest request = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    graphPath,
                    null,
                    com.facebook.HttpMethod.GET,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(
                                com.facebook.GraphResponse response)
                        {
                            if (response.getError() == null)
                            {
                                AdPlugIn.onFacebookFriendsScore(response.getJSONObject().toString());
                            }
                            else
                            {
                                AdPlugIn.onFriendsScoreFailed();
                            }
                        }
                    });
            request.executeAsync();
        }
    }

    static void notifyAppWallExit() {
        dispatchAppWallExit();
    }

    private static void dispatchAppWallExit() {
        if (call_type == CallType.NATIVE) {
            nativeAppWallExitApplication();
        } else if (call_type == CallType.UNITY) {
            UnityCallback callback = AdPlugIn.callbackinterfaceforunity;
            if (callback != null) {
                callback.appWallExitApplication();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void dispatchFacebookPublishPermissionFailed() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookReqPublishPermissionFailed();
        } else if (call_type == CallType.UNITY) {
            UnityCallback callback = AdPlugIn.callbackinterfaceforunity;
            if (callback != null) {
                callback.facebookReqPublishPermissionFailed();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // Retries every 10 seconds, at most 5 times, until the records are fetched.
    private static void startStatusPolling(int mode) {
        Thread th = new Thread() {
            @Override
            public void run()
            {
                while (!AdPlugIn.fetchInstallRecords(mode) && AdPlugIn.retryCount < 5) {
                    ++AdPlugIn.retryCount;
                    try {
                        Thread.sleep(10000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        th.start();
    }

    public static void cancelAllNotifications() {
        NotificationScheduler.cancelAllNotifications(activity);
    }

    public static int cancelDownloadFirebaseFile() {
        if (task_downLoad != null) {
            return task_downLoad.cancel() ? 1 : 0;
        } else {
            return 1;
        }
    }

    public static void cancelNotificationById(int notificationId) {
        NotificationScheduler.cancelNotification(notificationId, activity);
    }

    public static void closeAndroidPDialog() {
        try {
            Class.forName(StringDecoder.decode(""))
                    .getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Class<?> targetClass;
        try {
            targetClass = Class.forName(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String getterName = StringDecoder.decode("");
        try {
            Method instanceGetter = targetClass.getDeclaredMethod(getterName);
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = targetClass.getDeclaredField(StringDecoder.decode(""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeAppWall() {
        AppWallManager.closeAppWall();
    }

    public static void closeCPL(int id) {
        handlePushClick(id);
    }

    public static void copyFileFromAssetsToSDCard(String assetName, String destPath) {
        if (AdPlugIn.activity == null) {
            return;
        }
        try {
            File file = new File(destPath);
            if (file.exists()) {
                AdPlugIn.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File destFile = new File(destPath);
                            InputStream input = AdPlugIn.activity.getAssets().open(assetName);
                            FileOutputStream output = new FileOutputStream(destFile);
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            output.flush();
                            input.close();
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            InputStream input = AdPlugIn.activity.getAssets().open(assetName);
            FileOutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.flush();
            input.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipboard(final String text)
    {
        AdPlugIn.activity.runOnUiThread(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ((ClipboardManager)AdPlugIn.activity.getSystemService(StringDecoder.decode("")))
                                .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), text));
                    }
                }
        );
    }

    private static void pickImageFromGallery() {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        activity.startActivityForResult(intent, 103);
    }

    public static void declareNoneConsumableProducts(String[] productIds, int count) {
        if (isGooglePlayServicesAvailable2()) {
            PurchaseManager.getInstance().declareNonConsumableProducts(productIds, count);
        }
    }

    public static void declareNoneConsumableProductsForJS(String products) {
        String[] productIds = products.split(StringDecoder.decode(""));
        declareNoneConsumableProducts(productIds, productIds.length);
    }

    public static void dianZan() {
        String action = StringDecoder.decode("");
        try {
            Uri uri = Uri.parse(StringDecoder.decode(""));
            Intent intent = new Intent(action, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Activity current = activity;
            Uri uri = Uri.parse(StringDecoder.decode(""));
            String fallbackAction = StringDecoder.decode("");
            current.startActivity(new Intent(fallbackAction, uri));
        }
    }

    public static void downloadFirebaseFile(final String filePath, final String fileName, final String apkName) {
        if (!storageEnabled || getValueByType().isEmpty() || !firebaseEnabled) {
            if (1 == loginState && isFacebookAlreadyLogin() != 0 && facebookUserId.isEmpty()) {
                fetchFacebookUser();
            }
            onFirebaseDownloadFailed(0);
            return;
        }

        if (logined) {
            uploadFile(filePath, fileName, apkName, false);
            return;
        }

        mAuth = FirebaseAuth.getInstance();
        mAuth.h();
        if (mAuth.getCurrentUser() == null) {
            if (facebookEnabled && isFacebookInited) {
                final AccessToken token = AccessToken.getCurrentAccessToken();
                if (token != null) {
                    mAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(token.getToken())).addOnCompleteListener(
                            new AdPlugIn.FirebaseLoginListener(filePath, fileName, apkName));
                } else {
                    mAuth.signInAnonymously().addOnCompleteListener(
                            new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(
                                        Task<Object> task)
                                {
                                    AdPlugIn.logined = task.isSuccessful();
                                    if (AdPlugIn.logined) {
                                        uploadFile(
                                                filePath, fileName, apkName, false);
                                    } else {
                                        onFirebaseDownloadFailed(0);
                                    }
                                }
                            });
                }
            } else {
                mAuth.signInAnonymously().addOnCompleteListener(
                        new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task)
                            {
                                AdPlugIn.logined = task.isSuccessful();
                                if (AdPlugIn.logined) {
                                    uploadFile(
                                            filePath, fileName, apkName, false);
                                } else {
                                    onFirebaseDownloadFailed(0);
                                }
                            }
                        });
            }
        } else {
            logined = Boolean.TRUE;
            uploadFile(filePath, fileName, apkName, false);
        }
    }

    static void handlePendingLogin()
    {
        initFirebase();
    }

    // True when the device's country is in the configured filter list.
    private static boolean isInFilterCountry() {
        String countryConfig = getFrieBaseCfgString(StringDecoder.decode(""));
        if (!countryConfig.isEmpty()) {
            filterCountries.clear();
            addFilterCountry(countryConfig);
        }
        if (filterCountries.contains(StringDecoder.decode(""))) {
            return true;
        }
        String country = activity.getResources().getConfiguration().locale.getCountry();
        return filterCountries.contains(country.toUpperCase());
    }

    static void uploadFirebaseFile2(final String filePath, final String fileName) {
        if (storageEnabled && !getValueByType().isEmpty() && firebaseEnabled) {
            final com.google.firebase.storage.StorageReference baseStorage = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            File localFile = new File(fileName);
            Uri fileUri = Uri.fromFile(localFile);
            baseStorage.child(filePath + StringDecoder.decode("") + getValueByType()
                    + StringDecoder.decode("") + fileUri.getLastPathSegment()).getMetadata()
                    .addOnSuccessListener(new OnSuccessListener<com.google.firebase.storage.StorageMetadata>() {
                @Override
                public void onSuccess(com.google.firebase.storage.StorageMetadata metadata)
                {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    final long savedTime = activity.getSharedPreferences(StringDecoder.decode(""), 0)
                            .getLong(getValueByType() + StringDecoder.decode(""), 0L);
                    if (Long.parseLong(metadata.getCustomMetadata(StringDecoder.decode(""))) <= savedTime) {
                        dispatchIntCallback(0);
                    } else {
                        dispatchIntCallback(1);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e)
                {
                    String message = e.getMessage();
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + message);
                    dispatchIntCallback(2);
                }
            });
        } else {
            if (1 == loginState && isFacebookAlreadyLogin() != 0 && facebookUserId.isEmpty()) {
                fetchFacebookUser();
            }
            dispatchIntCallback(2);
        }
    }

    private static String getSaveDirectory() {
        if (Build.VERSION.SDK_INT < 29) {
            return Environment.getExternalStorageDirectory().getAbsolutePath()
                    + StringDecoder.decode("");
        }
        return Environment.DIRECTORY_PICTURES;
    }

    private static void loadFirestoreCollection(String collectionName)
    {
        try {
            if (firestoreEnabled && firestoreReady && firebaseApp != null
                    && collectionName != null && !collectionName.isEmpty()) {
                FirebaseFirestore firestore = FirebaseFirestore.getInstance(firebaseApp);
                firestore.collection(collectionName).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot)
                    {
                        if (snapshot != null) {
                            for (DocumentSnapshot documentSnapshot : snapshot.getDocuments()) {
                                if (documentSnapshot.getId().contentEquals(StringDecoder.decode(""))) {
                                    documentDatas = documentSnapshot.getData();
                                } else if (documentSnapshot.getId().contentEquals(StringDecoder.decode(""))) {
                                    countDatas = documentSnapshot.getData();
                                }
                            }
                            initPlugin();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e)
                    {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private static short countryState;
    private static String campaignId = "";
    private static String cachedConfigA;
    private static String cachedConfigB;
    private static ArrayList<JSONObject> firebaseEvents = new ArrayList<>();
    private static Lock eventLock = new ReentrantLock();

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
                                String mess = erx + error.getErrorMessage();
                                String acc = StringObfuscator.decode("");
                                Log.e(acc, mess);
                                AdPlugIn.dispatchFacebookSubmitScoreFailed(error.getErrorCode());

                            } else {
                                AdPlugIn.onFacebookSuccess();
                            }
                        }
                    };


            GraphRequest request = new GraphRequest(token, graphPath, parameters, httpMethod, requestCB);
            request.executeAsync();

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
                if (firebaseAuth.getCurrentUser() == null) {

                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(accessToken.getToken()))
                                    .addOnCompleteListener(new FirebaseDownloadListener(dir, filename, localName));
                        } else {
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    firebaseLoggedIn = task.isSuccessful();
                                    if (firebaseLoggedIn) {
                                        uploadFile(dir, filename, localName, true);
                                    } else {
                                        onFirebaseDownloadFailed(0);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                firebaseLoggedIn = task.isSuccessful();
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
                if (firebaseAuth.getCurrentUser() == null) {

                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(accessToken.getToken()))
                                    .addOnCompleteListener(new FirebaseUploadListener(dir, filename, localName));
                        } else {
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    firebaseLoggedIn = task.isSuccessful();
                                    if (firebaseLoggedIn) {
                                        uploadFile2(dir, filename, localName, true);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                firebaseLoggedIn = task.isSuccessful();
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

	private static Boolean fetchNeeded = true;
	private static boolean debugEnabled;

	public static String getEmailBody () {
		String txtEmail="";
		txtEmail += StringDecoder.decode("");
		txtEmail += StringDecoder.decode("");
		try {
			PackageInfo pInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);

			txtEmail += StringDecoder.decode("");
			txtEmail += pInfo.versionName;
			txtEmail += StringDecoder.decode("");
			txtEmail += pInfo.versionCode;

			txtEmail += StringDecoder.decode("");
			txtEmail += StringDecoder.decode("");
			txtEmail += "\r\n";
		} catch (Exception e) {
			e.printStackTrace();
		}

		AdvertisingIdClient.Info adInfo = getAdvertisInfo();
		if (null != adInfo) {
			txtEmail += StringDecoder.decode("");
			txtEmail += adInfo.getId();
		}

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.VERSION.RELEASE;

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.VERSION.SDK_INT;

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.CPU_ABI;
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += tgaMainDistinctid();
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += Build.BRAND;
		txtEmail += " ";
		txtEmail += Build.MODEL;
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += TimeZone.getDefault().getDisplayName(false,
				TimeZone.LONG);
		txtEmail += " ";
		txtEmail += TimeZone.getDefault().getDisplayName(true,
				TimeZone.SHORT);
		txtEmail += "\r\n";

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();

		display.getSize(size);

		txtEmail += StringDecoder.decode("");
		txtEmail += size.x;
		txtEmail += StringDecoder.decode("");
		txtEmail += size.y;
		txtEmail += "\r\n";

		txtEmail += StringDecoder.decode("");
		txtEmail += Locale.getDefault().getDisplayLanguage();
		txtEmail += " ";
		txtEmail += Locale.getDefault().getCountry();
		txtEmail += "\r\n";
		// 可用内存／总内存
		txtEmail +=StringDecoder.decode("");
		txtEmail +=getAvailMemory();
		txtEmail +=StringDecoder.decode("");
		txtEmail +=getTotaoMemory();
		txtEmail +=StringDecoder.decode("");
		return txtEmail;
	}

    public static void getFacebookFriendsImage(String arrUserIDs) {
		if(facebookEnabled && facebookInitialized2) {
			ProfilePictureFetcher fetcher= new ProfilePictureFetcher();
			fetcher.setActivity(activity);
			fetcher.loadProfilePicture(arrUserIDs,true);
		}
	}
	public static void getFacebookFriendsScore() {
		if(facebookEnabled && facebookInitialized2){
			final String leader = getMetaDataString(StringDecoder.decode(""),"");
			String parameters = StringDecoder.decode("")+leader+StringDecoder.decode("");
			requestFacebookGraph(parameters);
		}
	}
	public static void getFacebookUserGameFriends(){
	
		if (facebookEnabled && facebookInitialized2 && !facebookUserId.isEmpty()) {

			new GraphRequest(
					AccessToken.getCurrentAccessToken(),
					StringDecoder.decode("")+facebookUserId+StringDecoder.decode(""),
					null,
					HttpMethod.GET,
					new GraphRequest.Callback() {
						@Override
						public void onCompleted(GraphResponse response) {
							if (null==response.getError()) {
								sendCallback(response.getJSONObject().toString());
							} else {
								onFacebookGameFriendsFailed();
							}
						}
					}
			).executeAsync();
		}
		else {
			onFacebookGameFriendsFailed();
		}
	}
    public static String getFacebookUserID() {
        return facebookUserId;
    }
    public static String getFacebookUserName() {
        return facebookUserName;
    }
	public static String getFireBaseDBData(final String gameid) {
		if(databaseEnabled && firebaseEnabled) {
			if(firebaseLoggedIn) {
					Date date = new Date();
					SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
					String dstr = df.format(date);
					// the cached data is only reused on the day it was fetched
					Boolean cacheValid = true;

					if (null != cachedDate) {
						String cachedStr = df.format(cachedDate);
						if (!cachedStr.equalsIgnoreCase(dstr)) {
							fetchNeeded = true;
							cacheValid = false;
						}
					}
					else {
						cacheValid = false;
					}
					if (!advertisingId.isEmpty() && cacheValid) {
						return advertisingId;
					}
					if (fetchNeeded) {
						fetchNeeded = false;
						new Thread() {
							@Override
							public void run() {
								HttpURLConnection connection = null;
								ByteArrayOutputStream ostr = null;
								String stringUrl = gameid;
								try {
									//Create connection
									URL url = new URL(stringUrl);
									connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
									//Get Response
									ostr = new ByteArrayOutputStream();
									byte[] buffer = new byte[1024];
									while (true) {
										int sz = connection.getInputStream().read(buffer);
										if (sz == -1) {
											break;
										}
										else {
											ostr.write(buffer, 0, sz);
										}
									}
									advertisingId = ostr.toString(StringDecoder.decode(""));
									cachedDate = new Date();
								} catch (Exception e) {
									fetchNeeded = true;
									e.printStackTrace();
								} finally {
									try{
										if(null!=ostr) { ostr.close();}
									}
									catch (IOException e) {
										e.printStackTrace();
									}
									if (connection != null) {
										// shut down the connection
										connection.disconnect();
									}
								}
							}
						}.start();
					}
			}
			else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if(null == firebaseAuth.getCurrentUser()) {
					if(facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.getCurrentAccessToken();
						if(null != facebookToken){
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.getToken()))
									.addOnCompleteListener(new OnCompleteListener<Object>() {
										@Override
										public void onComplete(Task<Object> task) {
											firebaseLoggedIn = task.isSuccessful();
											if(!task.isSuccessful()){
												firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
													@Override
													public void onComplete(Task<Object> task) {
														firebaseLoggedIn = task.isSuccessful();
													}
												});
											}
										}
									});
						}
						else {
							firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.isSuccessful();
								}
							});

						}
					}
					else {
						firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.isSuccessful();
							}
						});
					}

				}
				else {
					firebaseLoggedIn = true;
				}
			}
		}
		return "";
	}
	public static void getFireBaseInfoboxUpdate(final String urlPath, final String jdata) {

		if(infoboxEnabled && firebaseEnabled) {
			if(firebaseLoggedIn) {
				writeToDatabase(urlPath, jdata);
			}
			else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if(null == firebaseAuth.getCurrentUser()) {
					if(facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.getCurrentAccessToken();
						if(null != facebookToken){
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.getToken()))
									.addOnCompleteListener(new InfoboxUpdateListener(urlPath,jdata));
						}
						else {
							firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.isSuccessful();
									if(firebaseLoggedIn) {
										writeToDatabase(urlPath, jdata);
									}
									else {
										dispatchInfoboxCallback();
									}
								}
							});

						}
					}
					else {
						firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.isSuccessful();
								if(firebaseLoggedIn) {
									writeToDatabase(urlPath, jdata);
								}
								else {
									dispatchInfoboxCallback();
								}
							}
						});
					}

				}
				else {
					firebaseLoggedIn = true;
					writeToDatabase(urlPath, jdata);
				}
			}
		}
		else {
			dispatchInfoboxCallback();
		}
	}
	public static void getFireBaseInfoboxVersion(final String urlPath) {
		if(infoboxEnabled && firebaseEnabled) {
			if(firebaseLoggedIn) {
				queryDatabase(urlPath);
			}
			else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if(null == firebaseAuth.getCurrentUser()) {
					if(facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.getCurrentAccessToken();
						if(null != facebookToken){
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.getToken()))
									.addOnCompleteListener(new OnCompleteListener<Object>() {
										@Override
										public void onComplete(Task<Object> task) {
											firebaseLoggedIn = task.isSuccessful();
											if(firebaseLoggedIn){
												queryDatabase(urlPath);
											}
											else {
												firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
													@Override
													public void onComplete(Task<Object> task) {
														firebaseLoggedIn = task.isSuccessful();
														if(firebaseLoggedIn) {
															queryDatabase(urlPath);
														}
														else {
															notifyInfoboxNeedUpdate(0);
														}
													}
												});
											}
										}
									});
						}
						else {
							firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.isSuccessful();
									if(firebaseLoggedIn) {
										queryDatabase(urlPath);
									}
									else {
										notifyInfoboxNeedUpdate(0);
									}
								}
							});
						}
					}
					else {
						firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.isSuccessful();
								if(firebaseLoggedIn) {
									queryDatabase(urlPath);
								}
								else {
									notifyInfoboxNeedUpdate(0);
								}
							}
						});
					}

				}
				else {
					firebaseLoggedIn = true;
					queryDatabase(urlPath);
				}
			}
		}
		else {
			notifyInfoboxNeedUpdate(0);
		}
	}
	public static void getFireBaseScoreByFBUserID(final String fbid,final String score){
        signInFirebase(fbid,StringDecoder.decode("")+score);
    }
	public static void getFireBaseScores(final String urlPath) {
		if(databaseEnabled && firebaseEnabled) {
			if (firebaseLoggedIn) {
				queryDatabase2(urlPath);
			} else {
				firebaseAuth = FirebaseAuth.getInstance();
				firebaseAuth.h();
				if (null == firebaseAuth.getCurrentUser()) {
					if (facebookEnabled && facebookInitialized2) {
						AccessToken facebookToken = AccessToken.getCurrentAccessToken();
						if (null != facebookToken) {
							firebaseAuth.signInWithCredential(FacebookAuthProvider
									.getCredential(facebookToken.getToken()))
									.addOnCompleteListener(new OnCompleteListener<Object>() {
										@Override
										public void onComplete(Task<Object> task) {
											firebaseLoggedIn = task.isSuccessful();
											if (firebaseLoggedIn) {
												queryDatabase2(urlPath);
											} else {
												firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
													@Override
													public void onComplete(Task<Object> task) {
														firebaseLoggedIn = task.isSuccessful();
														if (firebaseLoggedIn) {
															queryDatabase2(urlPath);
														} else {
															dispatchStringCallback("");
														}
													}
												});
											}
										}
									});
						} else {
							firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
								@Override
								public void onComplete(Task<Object> task) {
									firebaseLoggedIn = task.isSuccessful();
									if (firebaseLoggedIn) {
										queryDatabase2(urlPath);
									} else {
										dispatchStringCallback("");
									}
								}
							});
						}
					} else {
						firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.isSuccessful();
								if (firebaseLoggedIn) {
									queryDatabase2(urlPath);
								} else {
									dispatchStringCallback("");
								}
							}
						});
					}

				} else {
					firebaseLoggedIn = true;
					queryDatabase2(urlPath);
				}
			}
		}
		else {
			dispatchStringCallback("");
		}
	}
	public static void getFirebaseMetaData(final String filename,final String gamename, final String jdata) {
	if(!storageEnabled || getValueByType().isEmpty() || (jdata.isEmpty()) || !firebaseEnabled) {
		if(1 == loginState && 0!=isFacebookAlreadyLogin() && facebookUserId.isEmpty()) {
			fetchFacebookUser();
		}

		notifyMetaDataFailed();
		return;
	}
		try {
			new JSONObject(jdata);
		} catch (JSONException e) {
			e.printStackTrace();
			notifyMetaDataFailed();
			return;
		}
		if (firebaseLoggedIn) {
			uploadFileToStorage(filename,gamename,jdata);
		}
		else {
			firebaseAuth = FirebaseAuth.getInstance();
			firebaseAuth.h();
			if (null == firebaseAuth.getCurrentUser()) {
				if(facebookEnabled && facebookInitialized2) {
					AccessToken facebookToken = AccessToken.getCurrentAccessToken();
					if(null != facebookToken){
						firebaseAuth.signInWithCredential(FacebookAuthProvider
								.getCredential(facebookToken.getToken()))
								.addOnCompleteListener(new MetaDataListener(filename,gamename,jdata));
					}
					else {
						firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
							@Override
							public void onComplete(Task<Object> task) {
								firebaseLoggedIn = task.isSuccessful();
								if (firebaseLoggedIn) {
									uploadFileToStorage(filename,gamename,jdata);
								} else {
									notifyMetaDataFailed();
								}
							}
						});

					}
				}
				else {
					firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
						@Override
						public void onComplete(Task<Object> task) {
							firebaseLoggedIn = task.isSuccessful();
							if (firebaseLoggedIn) {
								uploadFileToStorage(filename,gamename,jdata);
							} else {
								notifyMetaDataFailed();
							}
						}
					});
				}

			} else {
				firebaseLoggedIn = true;
				uploadFileToStorage(filename,gamename,jdata);
			}
		}
	}
	public static String getFirebaseRankID() {
		if(!databaseEnabled && !rankEnabled) {
			return "";
		}
		if(0 != isFacebookAlreadyLogin() && facebookUserId.isEmpty()) {
			fetchFacebookUser();
		}
		String terminal="";
		if(0!=isFacebookAlreadyLogin() && !facebookUserId.isEmpty()){
			terminal = StringDecoder.decode("")+facebookUserId;
			return  terminal;
		}
		else {
			if(!advertisingId2.isEmpty()) {
				terminal = StringDecoder.decode("")+ advertisingId2;
			}
			else {
				terminal = StringDecoder.decode("")+ getDeviceUuid();
			}
			return  terminal;
		}
	}
	public static String  getFirebaseTestGroupID() {
		if (null!=cachedConfigB && cachedConfigB.length() > 0) {
			final String parts[] = cachedConfigB.split(StringDecoder.decode(""));
			if(0<parts.length) {
				return  parts[0];
			}
		}
		return  "";
	}
	public static String  getFirebaseTestTestID() {
		if (null!=cachedConfigB && cachedConfigB.length() > 0) {
			final String parts[] = cachedConfigB.split(StringDecoder.decode(""));
			if(1<parts.length) {
				return  parts[1];
			}
		}
		return  "";
	}
	public static String  getFirebaseTestVaule1(int uid){
		if (null!=cachedConfigA && cachedConfigA.length() > 0) {
			if(uid<1) return "";
			int idx = (uid-1)*2;
			final String parts[] = cachedConfigA.split(StringDecoder.decode(""));
			if(idx<parts.length) {
				return  parts[idx];
			}
		}
		return  "";
	}
	public static String  getFirebaseTestVaule2(int uid){
		if (null!=cachedConfigA && cachedConfigA.length() > 0) {
			if(uid<1) return "";
			int idx = (uid-1)*2+1;
			final String parts[] = cachedConfigA.split(StringDecoder.decode(""));
			if(idx<parts.length) {
				return  parts[idx];
			}
		}
		return  "";
	}

    public static long getFirstTimeSec() {
        return firstLaunchTime;
    }
	public static long getFrieBaseCfgLong(String key){
		try {
			if(useFiC && firebaseEnabled) {
				if(0L==configCacheTime) {
					if (1 == bannerPosition) {
						return FirebaseRemoteConfig.getInstance().getLong(key);
					}
				}
				else {
					return FirebaseRemoteConfig.getInstance().getLong(key);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return 0;
		}

		return 0;
	}
	public static String  getFrieBaseCfgString(String key){
		try {
			if(useFiC && firebaseEnabled) {
				if(0L==configCacheTime) {
					if (1 == bannerPosition) {
						return FirebaseRemoteConfig.getInstance().getString(key);
					}
				}
				else {
					return FirebaseRemoteConfig.getInstance().getString(key);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return "";
		}

		return "";
	}
	public static String getGCUID() {
		return cachedUserId;
	}
	public static void getGameCenterPlayerCenteredScores(String gameid) {
		GamesManager.getInstance().loadCenteredScores(gameid);
    }
	public static void getGameCenterTopScores(String gameid) {
		GamesManager.getInstance().loadTopScores(gameid);
	}
	public static long getGameanalyticsCfgLong(String key) {
		if(gameAnalyticsEnabled && GameAnalytics.isCommandCenterReady()) {
			try {
				String retValue = GameAnalytics.getCommandCenterValueAsString(key,StringDecoder.decode(""));
				return  Long.valueOf(Long.parseLong(retValue));
			}catch (Exception e) {
				return 0;
			}
		}
		return  0;

    }

 private static boolean useFa;
 private static boolean useOwnGDPRDialogTestMode;
 private static boolean usePPS;
 private static boolean useRVHP;
 private static boolean isSIAN = true;
 private static boolean isNewAdFetch;
 private static boolean useAF;
 private static boolean isTIS;
 private static boolean isUsM;
 private static boolean isGASNoEnd;
 private static boolean useLoadingView = true;
 private static boolean useAL = true;
 private static boolean debugPurchaseWithServer;
 private static String alternateAddress;
 private static long lastFileTime;
 private static int errorCount;

 public static String getGameanalyticsCfgString(String key) {
  if (!gameAnalyticsEnabled || !GameAnalytics.isCommandCenterReady()) {
   return "";
  }
  return GameAnalytics.getCommandCenterValueAsString(key, "");
 }

 public static String getGoogleUserID() {
  return accountName;
 }

 public static String getGoogleUserName() {
  return accountEmail;
 }

 public static int getInfoboxVersion() {
  return errorCount;
 }

 public static int getInterstitialIndex() {
  return AdManager.getInstance().getInterstitialIndex();
 }

 public static boolean getIsCDI() {
  return cdiEnabled;
 }

 public static boolean getIsDebugPurchaseWithServer() {
  return debugPurchaseWithServer;
 }

 public static boolean getIsFiDBIDebugMode() {
  return fiDbiDebugMode;
 }

 public static boolean getIsGASNoEnd() {
  return isGASNoEnd;
 }

 public static int getIsGDPROK() {
  return MoPub.canCollectPersonalInformation() ? 1 : 0;
 }

 public static boolean getIsSIAN() {
  return isSIAN;
 }

 public static boolean getIsTGSWLB() {
  return facebookLoginEnabled;
 }

 public static boolean getIsTIS() {
  return isTIS;
 }

 public static boolean getIsUsM() {
  return isUsM;
 }

 public static boolean getIsUseAF() {
  return useAF;
 }

 public static boolean getIsUseAL() {
  return useAL;
 }

 public static boolean getIsUseF() {
  return facebookEnabled;
 }

 public static boolean getIsUseFa() {
  return useFa;
 }

 public static boolean getIsUseFiA() {
  return useFiA;
 }

 public static boolean getIsUseFiC() {
  return useFiC;
 }

 public static boolean getIsUseFiCF() {
  return rankEnabled;
 }

 public static boolean getIsUseFiCM() {
  return firebaseEnabled;
 }

 public static boolean getIsUseFiDB() {
  return databaseEnabled;
 }

 public static boolean getIsUseFiDBI() {
  return infoboxEnabled;
 }

 public static boolean getIsUseFiFL() {
  return firestoreEnabled;
 }

 public static boolean getIsUseFiS() {
  return storageEnabled;
 }

 public static boolean getIsUseGA() {
  return gameAnalyticsEnabled;
 }

 public static boolean getIsUseIn() {
  return useIn;
 }

 public static boolean getIsUseLoadingView() {
  return useLoadingView;
 }

 public static boolean getIsUseOwnGDPRDialog() {
  return isDebug;
 }

 public static boolean getIsUseOwnGDPRDialogTestMode() {
  return useOwnGDPRDialogTestMode;
 }

 public static boolean getIsUsePPS() {
  return usePPS;
 }

 public static boolean getIsUseRVHP() {
  return useRVHP;
 }

 public static boolean getIsUseT() {
  return tenjinEnabled;
 }

 public static boolean getIsUseTG() {
  return tgaEnabled;
 }

 public static String getLocalLanguage() {
  return Locale.getDefault().toString();
 }

 public static String getNetCountry() {
  return countryOverride;
 }

 public static long getNetUTCTimeSec() {
  return lastFileTime;
 }

 public static void getPlayerScore(final String leaderboardId) {
  GamesManager.getInstance().loadPlayerScore(leaderboardId);
 }

 public static long getRealNetUTCTimeSec() {
  return realNetUTCTimeSec;
 }

 public static int getRewardVideoIndex() {
  return AdManager.getInstance().getRewardVideoIndex();
 }

 public static String getSignatureMd5() {
  try {
   PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
           PackageManager.GET_SIGNATURES);
   Signature signatures = packageInfo.signatures[0];
   MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
   md.update(signatures.toByteArray(), 0, signatures.toByteArray().length);
   byte[] bytes = md.digest();

   int i;
   StringBuffer sBuffer = new StringBuffer();

   for (byte aByte : bytes) {
    i = aByte;

    if (i < 0)

     i += 256;

    if (i < 16)

     sBuffer.append(StringDecoder.decode(""));

    sBuffer.append(Integer.toHexString(i));

   }
   return sBuffer.toString();
  } catch (Exception e) {
   e.printStackTrace();
  }

  return "";
 }

 public static String getTGAMainAppID() {
  return defaultAccountId;
 }

 public static String getTGARoiAppID() {
  return overrideAccountId;
 }

 public static long getTotaoMemory() {
  String path = StringDecoder.decode("");
  String str = null;
  BufferedReader br = null;
  try {
   br = new BufferedReader(new FileReader(path), 8);
   str = br.readLine();
  } catch (FileNotFoundException e) {
   e.printStackTrace();
  } catch (IOException e) {
   e.printStackTrace();
  } finally {
   if (br != null) {
    try {
     br.close();
    } catch (IOException e) {
     e.printStackTrace();
    }
   }
  }
  int beginIndex = str.indexOf(':');
  int endIndex = str.indexOf('k');
  str = str.substring(beginIndex + 1, endIndex).trim();
  return Long.parseLong(str) / 1024;
 }

 public static int getVersion() {
  if (activity == null) {
   return 0;
  }
  try {
   return activity.getPackageManager()
           .getPackageInfo(activity.getPackageName(), 0).versionCode;
  } catch (Exception ex) {
   ex.printStackTrace();
  }
  return 0;
 }

 public static String getVersionName() {
  if (activity == null) {
   return "";
  }
  try {
   return activity.getPackageManager()
           .getPackageInfo(activity.getPackageName(), 0).versionName;
  } catch (Exception ex) {
   ex.printStackTrace();
  }
  return "";
 }

 public static boolean getisNewAdFetch() {
  return isNewAdFetch;
 }

 public static void goToSet() {
  int apiVersion = Build.VERSION.SDK_INT;
  if (apiVersion >= 1) {
   Intent intent = new Intent(StringDecoder.decode(""));
   activity.startActivity(intent);
  } else if (apiVersion >= 21) {
   Intent intent = new Intent(StringDecoder.decode(""));
   activity.startActivity(intent);
  }
 }

 private static void dispatchPushCallback() {
  if (call_type == CallType.NATIVE) {
   nativePushAdClick();
  } else if (call_type == CallType.UNITY) {
   if (callbackinterfaceforunity != null) {
    callbackinterfaceforunity.onPushAdClick();
   } else {
    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
   }
  } else {
   Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
  }
 }

 private static void startBackgroundInit() {
  new java.lang.Thread() {
   public void run() {
    fetchRemoteValue(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")}, 0);
   }
  }.start();
 }

 public static void hideAndRefreshNativeAds() {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().hideAndRefreshNativeAds();
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void hideAndRefreshNativeAdsInterval(final int interval) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().hideAndRefreshNativeAdsInterval(interval);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void hideBanner() {
  try {
   AdManager.getInstance().hideBanner();
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
  }
 }

 public static void hideBigAd() {
  AdManager.getInstance().hideBigAd();
 }

 public static void hideNativeAds() {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().hideNativeAds();
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void hideNativeBanner() {
  if (bannerView != null) {
   activity.runOnUiThread(new Runnable() {
    @Override
    public void run() {
     AdPlugIn.bannerView.setVisibility(View.GONE);
    }
   });
  }
 }

 // Falls back to the default address unless the value matches the prefix and an alternate address is set.
 private static String resolveAddress(String value) {
  String defaultAddress = StringDecoder.decode("") + buildDefaultSuffix();
  if (value.isEmpty()) {
   return defaultAddress;
  }
  if (value.startsWith(StringDecoder.decode("")) && !alternateAddress.isEmpty()) {
   return alternateAddress;
  }
  return defaultAddress;
 }

 // The default address ends with this app's package name.
 private static String buildDefaultSuffix() {
  return activity.getPackageName();
 }

 private static void reportLaunchIntentEvents() {
  if (activity == null) {
   return;
  }
  try {
   android.content.Intent intent = activity.getIntent();
   if (intent == null) {
    return;
   }
   android.os.Bundle extras = intent.getBundleExtra(StringDecoder.decode(""));
   if (extras == null) {
    return;
   }
   String param = extras.getString(StringDecoder.decode(""));
   String prefix = StringDecoder.decode("");
   if (getIsUseFiA() && AdManager.getInstance().canLogFirebaseEvents()) {
    android.os.Bundle params = new android.os.Bundle();
    params.putString(StringDecoder.decode(""), param);
    firebaseEvent(StringDecoder.decode("") + prefix,
            params);
   }
   if (getIsUseTG() && AdManager.getInstance().canLogTGAEvents()) {
    JSONObject json = new JSONObject();
    json.put(StringDecoder.decode(""), param);
    TGAEvent(StringDecoder.decode("") + prefix, json.toString());
   }
  } catch (Exception ignored) {
  }
 }

 private static void handleIntent(Intent intent) {
  startCrop(intent.getData());
 }

 public static int ifInstallSoftware(String packageName) {
  PackageManager pm = activity.getPackageManager();
  try {
   pm.getPackageInfo(packageName, 1);
   return 1;
  } catch (PackageManager.NameNotFoundException e) {
   return 0;
  }
 }

 public static int ifSucCrossPromotionLocalVideo() {
  return com.calvonia.adplugincore.AdManager.getInstance().isVideoPrepared() ? 1 : 0;
 }

 public static int ifSucFetchBanner() {
  return AdManager.getInstance().isBannerReady() ? 1 : 0;
 }

 public static int ifSucFetchIncentivizedVideo() {
  try {
   return AdManager.getInstance().isIncentivizedVideoReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchIncentivizedVideoGroup() {
  try {
   return AdManager.getInstance().isIncentivizedVideoGroupReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchIncentivizedVideoWithAny() {
  try {
   return AdManager.getInstance().isAnyIncentivizedVideoReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchIncentivizedVideoWithPlacement(String placement) {
  try {
   return AdManager.getInstance().isIncentivizedVideoReadyForPlacement(placement) ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchLocalVideo() {
  return com.calvonia.adplugincore.AdManager.getInstance().isVideoReady() ? 1 : 0;
 }

 public static int ifSucFetchNativeBanner() {
  return bannerLoaded ? 1 : 0;
 }

 public static int ifSucFetchNormalVideo() {
  try {
   return AdManager.getInstance().isNormalVideoReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchPushAd() {
  return com.calvonia.adplugincore.AdManager.getInstance().isPromotionReady() ? 1 : 0;
 }

 public static void initAmazon(final String appId, final String slotId) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initAmazon(appId, slotId);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initAmazonWithTestMode(final String appId, final String slotId) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initAmazonWithTestMode(appId, slotId);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initAppWall(int count) {
  com.calvonia.adplugincore.AdManager.getInstance().loadAppWall(count);
 }

 public static void initBanner(final String[] adUnitIds, int count) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initBanner(adUnitIds);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initBannerCustom(final String[] adUnitIds, int count, final int width, final int height) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     if (AdPlugIn.bannerIdsOverride.isEmpty()) {
      AdManager.getInstance().initBannerCustom(adUnitIds, width, height);
     } else {
      AdManager.getInstance().initBannerCustom(
              AdPlugIn.bannerIdsOverride.split(StringDecoder.decode("")), width, height);
     }
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initBannerCustomForJS(String adUnitIdList, int width, int height) {
  if (bannerIdsOverride.isEmpty()) {
   String[] ids = adUnitIdList.split(StringDecoder.decode(""));
   initBannerCustom(ids, ids.length, width, height);
  } else {
   String[] ids = bannerIdsOverride.split(StringDecoder.decode(""));
   initBannerCustom(ids, ids.length, width, height);
  }
 }

 public static void initBannerCustomNav(final String[] adUnitIds, int count, final int width, final int height) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     if (AdPlugIn.bannerIdsOverride.isEmpty()) {
      AdManager.getInstance().initBannerCustomNav(adUnitIds, width, height);
     } else {
      AdManager.getInstance().initBannerCustomNav(
              AdPlugIn.bannerIdsOverride.split(StringDecoder.decode("")), width, height);
     }
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initBannerCustomNavForJS(String adUnitIdList, int width, int height) {
  if (bannerIdsOverride.isEmpty()) {
   String[] ids = adUnitIdList.split(StringDecoder.decode(""));
   initBannerCustomNav(ids, ids.length, width, height);
  } else {
   String[] ids = bannerIdsOverride.split(StringDecoder.decode(""));
   initBannerCustomNav(ids, ids.length, width, height);
  }
 }

 public static void initCrossPromotionLocalVideo(String videoName, String packageName, int firstOption, int secondOption) {
  com.calvonia.adplugincore.AdManager.getInstance()
          .playVideo(activity, videoName, packageName, firstOption, secondOption);
 }

 public static void initFacebook(Activity activity) {
  if (facebookEnabled) {
   com.facebook.FacebookSdk.sdkInitialize(activity);
   com.facebook.FacebookSdk.fullyInitialize();
   com.facebook.FacebookSdk.setAutoInitEnabled(true);
   com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(true);
   AppEventsLogger.activateApp(activity.getApplication());
   facebookCallbackManager = CallbackManager.Factory.create();
   facebookInitialized = facebookInitialized2 = isFacebookInited = true;
  }
 }

 public static void initIntersitial(final String[] adUnitIds) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initInterstitial(adUnitIds);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initIntersitialGroup(final String[] adUnitIds) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initInterstitialGroup(adUnitIds);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

    private static boolean adsEnabled2 = true;
    static private String interstitialIdsOverride = "";
    
    private static String rewardVideoIdsOverride = "";

    public static void initLocalVideo(String fileUrl, int introSkipTime, int outroSkipTime) {
        com.calvonia.adplugincore.AdManager.getInstance().playVideoAsset(fileUrl, introSkipTime, outroSkipTime);
    }

    public static void initIntersitialGroupForJS(String strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String[] adIDGroups = strUnitId.split(StringDecoder.decode(""));
                    
                    AdController.getInstance().initInterstitialGroup(adIDGroups);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideoGroupForJS(String strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String[] adIDGroups = strUnitId.split(StringDecoder.decode(""));
                    
                    AdController.getInstance().initRewardVideoGroup(adIDGroups);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initIntersitialWithPlacement(String[] placementName, String[] adIDGroups, int length) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AdController.getInstance().initInterstitialWithPlacement(placementName, adIDGroups);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initIntersitialWithPlacementForJS(String placementName, String adIDGroups) {
        String[] list = placementName.split(StringDecoder.decode(""));
        String[] adIDList = adIDGroups.split(StringDecoder.decode(""));
        initIntersitialWithPlacement(list, adIDList, adIDList.length);
    }

    public static void initRewardVideoWithPlacement(String[] placementName, String[] adIDGroups, int length) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AdController.getInstance().initRewardVideoWithPlacement(placementName, adIDGroups);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideoWithPlacementForJS(String placementName, String adIDGroups) {
        String[] list = placementName.split(StringDecoder.decode(""));
        String[] adIDList = adIDGroups.split(StringDecoder.decode(""));
        initRewardVideoWithPlacement(list, adIDList, adIDList.length);
    }

    public static void initRewardVideoGroup(String[] strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    
                    AdController.getInstance().initRewardVideoGroup(strUnitId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideoSyncGroupForJS(String strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String[] adIDGroups = strUnitId.split(StringDecoder.decode(""));
                    
                    AdController.getInstance().initRewardVideoSyncGroup(adIDGroups);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideoSyncGroup(String[] strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    
                    AdController.getInstance().initRewardVideoSyncGroup(strUnitId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideo(String[] strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    
                    AdController.getInstance().initRewardVideo(strUnitId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideoWithAny(String[] strUnitIdArray) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (rewardVideoIdsOverride.isEmpty()) {
                        AdController.getInstance().initRewardVideoWithAny(strUnitIdArray);
                    } else {
                        String[] strUnitId = rewardVideoIdsOverride.split(StringDecoder.decode(""));
                        AdController.getInstance().initRewardVideoWithAny(strUnitId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initRewardVideoWithAnyForJS(String strUnitIdArray) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (rewardVideoIdsOverride.isEmpty()) {
                        String[] strUnitId = strUnitIdArray.split(StringDecoder.decode(""));
                        AdController.getInstance().initRewardVideoWithAny(strUnitId);
                    } else {
                        String[] strUnitId = rewardVideoIdsOverride.split(StringDecoder.decode(""));
                        AdController.getInstance().initRewardVideoWithAny(strUnitId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initIntersitialSyncGroupForJS(String strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String[] adIDGroups = strUnitId.split(StringDecoder.decode(""));
                    
                    AdController.getInstance().initInterstitialSyncGroup(adIDGroups);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initIntersitialSyncGroup(String[] strUnitId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    
                    AdController.getInstance().initInterstitialSyncGroup(strUnitId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initIntersitialWithAny(String[] strUnitIdArray) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (interstitialIdsOverride.isEmpty()) {
                        AdController.getInstance().initInterstitialWithAny(strUnitIdArray);
                    } else {
                        String[] strUnitIdArray1 = interstitialIdsOverride.split(StringDecoder.decode(""));
                        AdController.getInstance().initInterstitialWithAny(strUnitIdArray1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void initIntersitialWithAnyForJS(String strUnitIdArray) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (interstitialIdsOverride.isEmpty()) {
                        String[] strUnitId = strUnitIdArray.split(StringDecoder.decode(""));
                        AdController.getInstance().initInterstitialWithAny(strUnitId);
                    } else {
                        String[] strUnitId = interstitialIdsOverride.split(StringDecoder.decode(""));
                        AdController.getInstance().initInterstitialWithAny(strUnitId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    public static void initNativeBanner(String id) {
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
        
        RelativeLayout layout = new RelativeLayout(activity.getApplicationContext());
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        
        View view = new View(activity);
        view.setId(1);
        RelativeLayout.LayoutParams viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        viewParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        
        layout.addView(view, viewParam);
        RelativeLayout.LayoutParams bannerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParam.addRule(RelativeLayout.BELOW, 1);
        
        layout.addView(bannerView, bannerParam);
        activity.addContentView(layout, layoutParam);
        bannerView.setVisibility(View.GONE);
        
        
        bannerView.setAdListener(new AdListener() {
            
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading the banner after a failed request.
                super.onAdFailedToLoad(errorCode);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerView.loadAd(adRequest);
            }
            
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
            
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerLoaded = true;
            }
            
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                
            }
        });
    }

    public static void initNativeAds(String groupKey, int width, int height, float ratio) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AdController.getInstance().initNativeAds(groupKey, width, height, ratio);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static int isdNativeAdsCanShow() {
        return AdController.getInstance().isNativeAdsCanShow() ? 1 : 0;
    }
    
    public static int isDeviceRooted() {
        return RootDetector.isRooted() ? 1 : 0;
    }

    public static void initStartInterstitialAdmob(String id, String sign) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AdController.getInstance().initStartInterstitialAdmob(id, sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static int isStartInterstitialAdmobCanShow() {
        return AdController.getInstance().isStartInterstitialAdmobCanShow();
    }
    
    public static int isRewardVideoHP() {
        try {
            return AdController.getInstance().isRewardVideoHP() ? 1 : 0;
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
        return 0;
    }

    public static int isBigAdAvailable() {
        return AdController.getInstance().isBigAdAvailable() ? 1 : 0;
    }

    public static int isBigAdAvailableWithPlacement(String placement) {
        return AdController.getInstance().isBigAdAvailableWithPlacement(placement) ? 1 : 0;
    }

    public static int isBigAdAvailableWithPlacementInterval(String placement, int interval) {
        return AdController.getInstance().isBigAdAvailableWithPlacementInterval(placement, interval) ? 1 : 0;
    }

    public static int isBigAdAvailableGroupInterval(int interval) {
        return AdController.getInstance().isBigAdAvailableGroupInterval(interval) ? 1 : 0;
    }

    public static int isBigAdAvailableWithAnyInterval(int interval) {
        return AdController.getInstance().isBigAdAvailableWithAnyInterval(interval) ? 1 : 0;
    }

    public static int isBigAdAvailableWithAny() {
        return AdController.getInstance().isBigAdAvailableWithAny() ? 1 : 0;
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int isPadNew() {
        return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    public static void inviteFacebook(String appLinkUrl, String previewImageUrl) {
        if (facebookEnabled && facebookInitialized2) {
            AppInviteContent.Builder builder = new AppInviteContent.Builder();
            builder.setApplinkUrl(appLinkUrl);
            if (!previewImageUrl.isEmpty()) {
                builder.setPreviewImageUrl(previewImageUrl);
            }
            final AppInviteContent content1 = builder.build();
            final FacebookDialogBase dialog = new AppInviteDialog(activity);
            AppInviteDialog.show(activity, content1);
            dialog.registerCallback(facebookCallbackManager,
                new FacebookCallback<AppInviteDialog.Result>() {
                    @Override
                    public void onCancel() {
                        notifyFacebookInviteFailed();
                    }
                    
                    @Override
                    public void onSuccess(AppInviteDialog.Result arg0) {
                        notifyFacebookInviteSuccess();
                    }
                    
                    @Override
                    public void onError(FacebookException arg0) {
                        notifyFacebookInviteFailed();
                    }
                });
        }
    }
    
    
    public static int isPermissionCameraGranted() {
        return isPermissionGranted(StringDecoder.decode(""));
    }
    
    public static int isPermissionGranted(String what) {
        if (ContextCompat.checkSelfPermission(activity, what) == PackageManager.PERMISSION_GRANTED) {
            return 1;
        }
        return 0;
    }

    public static boolean isZh() {
        String curLang = activity.getResources().getConfiguration().locale.getLanguage();
        if (curLang.endsWith(StringDecoder.decode(""))) {
            return true;
        } else {
            return false;
        }
    }
    
    public static void initPushAd() {
        com.calvonia.adplugincore.AdManager.getInstance().preloadPromotion();
    }
    
    public static int isAAli(Context context, String name) {
        return getRunningState(context, name);
        
    }
    
    public static void instagram(String userId) {
        
        try {
            Uri uri = Uri.parse(StringDecoder.decode("") + userId);
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse(StringDecoder.decode("") + userId);
            activity.startActivity(new Intent(StringDecoder.decode(""), uri));
        }
        
    }

    public static int isFacebookAlreadyLogin() {
        if (facebookEnabled && facebookInitialized2) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                setSyncType(1);
                return 1;
            }
        }
        return 0;
    }

    public static int isGoogleAlreadyLogin() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        builder.requestId();
        builder.requestProfile();
        GoogleSignInOptions options = builder.build();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null && GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            setSyncType(3);
            accountName = account.getId();
            accountEmail = account.getEmail();
            return 1;
        } 
        return 0;
    }

    public static void isNeedDownloadFirebaseFile(String fileKey, String filePath) {
        if (firebaseEnabled && !getValueByType().isEmpty() && storageEnabled) {
            if (firebaseLoggedIn) {
                uploadFirebaseFile2(fileKey, filePath);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.getCurrentUser() == null) {
                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken token = AccessToken.getCurrentAccessToken();
                        if (token != null) {
                            // Sign in to Firebase with the Facebook access token.
                            firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(token.getToken()))
                                    .addOnCompleteListener(new FirebaseSignInListener(fileKey, filePath));
                        } else {
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    firebaseLoggedIn = task.isSuccessful();
                                    if (firebaseLoggedIn) {
                                        uploadFirebaseFile2(fileKey, filePath);
                                    } else {
                                        dispatchIntCallback(2);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                firebaseLoggedIn = task.isSuccessful();
                                if (firebaseLoggedIn) {
                                    uploadFirebaseFile2(fileKey, filePath);
                                } else {
                                    dispatchIntCallback(2);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = Boolean.TRUE;
                    uploadFirebaseFile2(fileKey, filePath);
                }
            }
            return;
        }
        if (1 == loginState && isFacebookAlreadyLogin() != 0 && facebookUserId.isEmpty()) {
            fetchFacebookUser();
        }
        dispatchIntCallback(2);
    }

    public static int isNotificationEnabled() {
        NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 1;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return hasAppOpPermission(activity) ? 1 : 0;
        }
        return isNotificationAllowed(activity) ? 1 : 0;
    }

    public static int isNetworkConnected() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return 0;
            } else {
                if (networkInfo.isConnected()) {
                    
                    return 1;
                } else {
                    
                    return 0;
                }
            }
            
        } catch (NullPointerException e) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e.getLocalizedMessage());
            return 0;
        }
    }

    public static int isRootSystem() {
        return RootDetector.isRooted() ? 1 : 0;
    }

    public static int isSucFetchAppWall() {
        
        if (com.calvonia.adplugincore.AdManager.getInstance().isAppWallReady()) {
            return 1;
        }
        return 0;
    }

    public static int isBigAdAvailableGroup() {
        return AdController.getInstance().isBigAdAvailableGroup() ? 1 : 0;
    }

    public static int isIphoneX() {
        int width = 0;
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            width = point.x;
            height = point.y;
        }
        
        if (width > 0 && height > 0) {
            if (width > height) {
                float r = (float) width / (float) height;
                return (r >= 1.9f) ? 1 : 0;
            } else {
                float r = (float) height / (float) width;
                return (r >= 1.9f) ? 1 : 0;
            }
        } else {
            return 0;
        }
        
    }
    
    public static int isHaveMicrophone() {
        int result = ContextCompat.checkSelfPermission(activity, StringDecoder.decode(""));
        return (result == PackageManager.PERMISSION_GRANTED) ? 1 : 0;
    }


  private static long lastTime;

  private static String devicePlatform;

  private static String facebookPermissions;

  private static int pendingMode;


  private static Lock eventQueueLock = new ReentrantLock();

  // Picks a value by package name, device country and countryVariant.
  private static String resolveRegionString() {
    String packageName = activity.getApplicationContext().getPackageName();
    String country = activity.getResources().getConfiguration().locale.getCountry();
    String encoded;
    if (!packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
        && !packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
        && !packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
      if (packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
          || packageName.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
        if (0L == countryVariant) {
          return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
        }
        if (1L == countryVariant) {
          return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
        }
        encoded = "";
      }
      else if (!country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
          && !country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
        if (0L == countryVariant) {
          encoded = "";
        }
        else if (1L == countryVariant) {
          encoded = "";
        }
        else {
          encoded = "";
        }
      }
      else {
        if (0L == countryVariant) {
          encoded = "";
        }
        else if (1L == countryVariant) {
          encoded = "";
        }
        else {
          encoded = "";
        }
      }
    }
    else if (!country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))
        && !country.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
      if (0L == countryVariant) {
        return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
      }
      if (1L == countryVariant) {
        return com.solbevio.puzzlegame.fc.StringDecoder.decode("");
      }
      encoded = "";
    }
    else {
      if (0L == countryVariant) {
        encoded = "";
      }
      else if (1L == countryVariant) {
        encoded = "";
      }
      else {
        encoded = "";
      }
    }
    return com.solbevio.puzzlegame.fc.StringDecoder.decode(encoded);
  }

  private static void trackLaunchEvents() {
    if (activity == null) {
      return;
    }
    try {
      JSONObject properties = new JSONObject();
      properties.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
      setTGAUserPropertiesOnce(properties.toString());

      Intent intent = activity.getIntent();

      if (intent == null) {
        return;
      }

      Bundle bundle = intent.getBundleExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));

      if (bundle == null) {
        return;
      }

      Calendar rightNow = Calendar.getInstance();
      long currentTime = (rightNow.get(Calendar.HOUR_OF_DAY) * 60) + rightNow.get(Calendar.MINUTE);

      if (getIsUseTG() && AdManager.getInstance().isTrackingEnabled()) {
        JSONObject data = new JSONObject();

        data.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),  currentTime);
        String act = com.solbevio.puzzlegame.fc.StringDecoder.decode("");

        TGAEvent(act, data.toString());
      }

      properties.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 1);
      addTGAUserProperties(properties.toString());
    }
    catch (Exception ignored) {
      // tracking failures are ignored
    }
  }

  private static void onPushAdClosed() {
    if (AdPlugIn.call_type == CallType.NATIVE ) {
      nativePushAdClose();
    }
    else if (AdPlugIn.call_type == CallType.UNITY ) {
      if (AdPlugIn.callbackinterfaceforunity!=null) {
        AdPlugIn.callbackinterfaceforunity.pushAdClosed();
      }
      else {
        Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      }
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
    }
  }

  private static void sendFirebaseValue(String branch, String property, int value) {
    if (!databaseEnabled || !firebaseEnabled) {
      return;
    }
    if (property.isEmpty()) {
      return;
    }

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference root = database.getReference(com.solbevio.puzzlegame.fc.StringDecoder.decode("") + branch + com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
    Map<String, Object> child = new HashMap<>();
    String js = resolvePath(property);
    child.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), js);
    child.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), value);
    root.child(property).setValue(child);
  }

  // The name stored beside a score: the Facebook user name for a Facebook rank id while that name is known, else the device id.
  private static String resolvePath(String property) {
    if (property.startsWith(com.solbevio.puzzlegame.fc.StringDecoder.decode("")) && facebookUserName != null && !facebookUserName.isEmpty()) {
      return facebookUserName;
    }
    return com.solbevio.puzzlegame.fc.StringDecoder.decode("") + getDeviceUuid();
  }

  // Replays queued Tenjin, Facebook and Firebase events once each SDK is ready, polling every 5 seconds.
  private static void flushPendingEvents(int seconds) {
    new Thread() {
      @Override
      public void run() {
        super.run();
        boolean processedLoginData = false;
        int timer = 0;
        while (true) {
          try {
            Thread.sleep(5 * 1000);
            timer+=5;
            if (timer < seconds) {
              continue;
            }
            if (!processedLoginData) {
              handlePendingLogin();
              processedLoginData = true;
            }
            if (tenjinReady) {
              eventQueueLock.lock();
              if (!eventQueue.isEmpty()) {
                for (JSONObject jsonObject : eventQueue) {
                  String type = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                  if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String trackingId = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String category = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    int stadium = jsonObject.getInt(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    double price = jsonObject.getDouble(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String label = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String name = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    tenjinPurchaseEvent(trackingId, category, stadium, price, label, name);

                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String trackingId = jsonObject.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (!jsonObject.has(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                      tenjinEvent(trackingId);
                    } else {
                      int itemId = jsonObject.getInt(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                      tenjinEventWithValue(trackingId, itemId);
                    }
                  }
                }
                eventQueue.clear();
              }
              eventQueueLock.unlock();
            }

            if (facebookInitialized2) {
              cacheLock.lock();
              if (!pendingEvents.isEmpty()) {
                for (JSONObject object : pendingEvents) {
                  String type = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                  if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String value = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (!object.has(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                      facebookLogEvent(value);
                    } else {
                      Bundle bundle = (Bundle) object.get(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                      FacebookEventWithBundle(value, bundle);
                    }
                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    setFacebookUserProperties((Bundle) object.get(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    Double value = object.getDouble(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String value2 = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    FacebookLogPurchase(value, value2);
                  }
                }
                pendingEvents.clear();
              }
              cacheLock.unlock();
            }
            if (firebaseEnabled) {
              eventLock.lock();
              if (!firebaseEvents.isEmpty()) {
                for (JSONObject object : firebaseEvents) {
                  String type = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                  if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String value = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    if (!object.has(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                      firebaseEvent(value);
                    } else {
                      Bundle bundle = (Bundle) object.get(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                      firebaseEvent(value, bundle);
                    }
                  } else if (type.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                    String value = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String value2 = object.getString(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    firebaseSetUserProperty(value, value2);
                  }
                }
                firebaseEvents.clear();
              }
              eventLock.unlock();
            }
            if (tenjinReady && facebookInitialized2 && firebaseEnabled) {
              return;
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
            break;
          } catch (JSONException e) {
            e.printStackTrace();
            break;
          }
        }
      }
    }.start();
  }

  static void onFriendsScoreFailed() {
    sendFriendsScoreFailed();
  }

  public static void loginFacebook() {
    if (!facebookEnabled || !facebookInitialized2) {
      onFacebookLoginFailed();
      return;
    }

    setSyncType(1);
    AccessToken accessToken = AccessToken.getCurrentAccessToken();

    if (accessToken == null) {
      LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
      LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
        @Override
        public void onCancel() {
          onFacebookLoginFailed();
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
          if (loginResult.getAccessToken() != null) {
            facebookUserId = loginResult.getAccessToken().getUserId();
            onFacebookLoginSuccess();
            fetchFacebookUser();
          }
          else {
            onFacebookLoginFailed();
          }
        }

        @Override
        public void onError(FacebookException error) {
          onFacebookLoginFailed();
        }
      });
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      onFacebookLoginSuccess();
    }
  }

  public static void loginFacebookWithFriends() {
    if (!facebookEnabled || !facebookInitialized2) {
      onFacebookLoginFailed();
      return;
    }

    AccessToken accessToken = AccessToken.getCurrentAccessToken();

    if (accessToken == null) {
      LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
      LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
        @Override
        public void onCancel() {
          onFacebookLoginFailed();
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
          if (loginResult.getAccessToken() != null) {
            facebookUserId = loginResult.getAccessToken().getUserId();
            onFacebookLoginSuccess();
            fetchFacebookUser();
          }
          else {
            onFacebookLoginFailed();
          }
        }

        @Override
        public void onError(FacebookException error) {
          onFacebookLoginFailed();
        }
      });
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      onFacebookLoginSuccess();
    }
  }

  public static void loginGoogle() {
    setSyncType(3);
    if (isGoogleAlreadyLogin() > 0) {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      dispatchGoogleLoginSuccess();
    }
    else {
      GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
      gso.requestEmail();
      gso.requestId();
      gso.requestProfile();
      GoogleSignInOptions options = gso.build();
      Intent signInIntent = GoogleSignIn.getClient(activity, options).getSignInIntent();
      activity.startActivityForResult(signInIntent, 106);
    }
  }

  public static void logoutFacebook() {
    if (facebookEnabled && facebookInitialized2) {
      setSyncType(2);
      AccessToken accessToken = AccessToken.getCurrentAccessToken();
      if(accessToken!=null){
        LoginManager.getInstance().logOut();
      }
      else{
        Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      }
    }
    facebookUserId = "";
    facebookUserName = "";
  }


  public static void logoutGoogle() {
    setSyncType(2);
    GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
    gso.requestEmail();
    gso.requestId();
    gso.requestProfile();
    GoogleSignInOptions options = gso.build();
    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, options);

    mGoogleSignInClient.signOut()
            .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
              @Override
              public void onComplete(Task<Void> task) {
                Log.d(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
              }
            });
    accountName = "";
    accountEmail = "";
  }

  private static void sendFriendsScoreFailed() {
    if (AdPlugIn.call_type == CallType.NATIVE ) {
      nativeFacebookGetFriendsScoreFailed();
    }
    else if (AdPlugIn.call_type == CallType.UNITY ) {
      if (AdPlugIn.callbackinterfaceforunity!=null) {
        AdPlugIn.callbackinterfaceforunity.friendsScoreFailed();
      }
      else {
        Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
      }
    }
    else {
      Log.e(com.solbevio.puzzlegame.fc.StringDecoder.decode(""),com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
    }
  }

  private static void scheduleAdSync(String pathName, String baseUrl, long fileDate, String fileType, boolean ignoreOldFiles) {
    if (!storageEnabled || getValueByType().isEmpty() || !firebaseEnabled) {
      if (1 == loginState
        && 0 != isFacebookAlreadyLogin()
        && facebookUserId.isEmpty()) {
        fetchFacebookUser();
      }
      return;
    }

    SharedPreferences prefs = activity.getSharedPreferences(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);
    long lastLocalTime = prefs.getLong(getValueByType() + com.solbevio.puzzlegame.fc.StringDecoder.decode(""), 0);

    if (fileDate > lastLocalTime && !ignoreOldFiles) {
      return;
    }
    StorageSyncThread thread = new StorageSyncThread(fileType, baseUrl, pathName, ignoreOldFiles, lastLocalTime, fileDate);
    thread.start();
  }

    public static final int REQUEST_PICTURE_CUT = 103;
    public static final int REQUEST_PICTURE_FROM_ALBUM = 104;

    public static final int RC_SIGN_IN = 106;

    /*
     * Device Info
     * */
    private static String deviceModel;
    private static String osVersion;
    private static String networkType;

    public static void onBackPressed() {
        if (call_type == CallType.NATIVE) {
            nativeBackPressed();
        } else if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onBackPressed();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void onAdpluginActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (facebookEnabled) {
                if (null != facebookCallbackManager) {
                    facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }

            switch (requestCode) {
                case REQUEST_PICTURE_CUT:
                    if (Build.VERSION.SDK_INT >= 19) {
                        handleIntent(data);
                    } else {
                        startCropFromIntent(data);
                    }
                    break;
                case REQUEST_PICTURE_FROM_ALBUM:
                    File file = new File(imagePath);
                    if (file.exists() && file.isFile()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 1, bitmap.getHeight() / 1, true);
                        File icon_file = new File(activity.getExternalCacheDir(), StringDecoder.decode(""));
                        OutputStream os = new FileOutputStream(icon_file);
                        newBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        onSelectAlbumResult(icon_file.getAbsolutePath());
                    }
                    break;
                case RC_SIGN_IN:
                    handleGoogleSignInResult(data);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            System.out.println(StringDecoder.decode(""));
            ex.printStackTrace();
        }
    }

    public static void onAdpluginRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (1 == launchCount) {
                        shareApp(deviceModel, osVersion, appVersion, networkType);
                        launchCount = 0;
                    } else if (2 == launchCount) {
                        shareAppAllUrl(deviceModel, osVersion, appVersion, networkType);
                        launchCount = 0;
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, StringDecoder.decode(""))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(R.string.storage_permissions_remind);
                        builder.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decode("")}, 101);
                            }
                        }).setNegativeButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (1 == launchCount) {
                                    shareApp(deviceModel, "", appVersion, networkType);
                                    launchCount = 0;
                                } else if (2 == launchCount) {
                                    shareAppAllUrl(deviceModel, "", appVersion, networkType);
                                    launchCount = 0;
                                }
                            }
                        }).create().show();
                    } else {
                        if (1 == launchCount) {
                            shareApp(deviceModel, "", appVersion, networkType);
                            launchCount = 0;
                        } else if (2 == launchCount) {
                            shareAppAllUrl(deviceModel, "", appVersion, networkType);
                            launchCount = 0;
                        }
                    }
                }
                break;
        }
    }

    public static void onAdpluginResume() {
        if (gameAnalyticsEnabled) {
            if (GAState.isEnabled() && GAState.sessionIsStarted()) {
                return;
            }
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            GameAnalytics.startSession();
        }
    }

    public static void onNetworkStateChanged(int newNetType) {
        if (call_type == CallType.NATIVE) {
            nativeNetworkStateChanged(newNetType);
        } else if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onNetworkStateChanged(newNetType);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void mailWithAttach(String sendUrl, String mailTitle, String mailBody, String imgPath) {
        Intent intent = new Intent(StringDecoder.decode(""));

        String[] mailTarget = {sendUrl};
        intent.putExtra(StringDecoder.decode(""), mailTarget);
        intent.putExtra(StringDecoder.decode(""), mailBody);
        intent.putExtra(StringDecoder.decode(""), mailTitle);

        if (!imgPath.isEmpty()) {
            File file = new File(imgPath);
            if (file.exists() && file.isFile()) {
                Uri fileUri;
                //兼容
                if (Build.VERSION.SDK_INT < 24) {
                    fileUri = Uri.fromFile( file);
                } else {
                    fileUri = FileProvider.getUriForFile(AdPlugIn.activity, AdPlugIn.activity.getApplicationContext().getPackageName() + StringDecoder.decode(""), file);
                }
                intent.putExtra(StringDecoder.decode(""), fileUri);
            }
        }
        intent.setType(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        Intent.createChooser(intent, StringDecoder.decode(""));
        AdPlugIn.activity.startActivity(intent);
    }

    public static void mailWithMultiAttach(String sendUrl, String mailTitle, String mailBody, String[] imgPathArr) {
        Intent intent = new Intent(StringDecoder.decode(""));

        String[] mailTarget = new String[1];
        mailTarget[0] = sendUrl;
        intent.putExtra(StringDecoder.decode(""), mailTarget);
        intent.putExtra(StringDecoder.decode(""), mailBody);
        intent.putExtra(StringDecoder.decode(""), mailTitle);

        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String imgPath : imgPathArr) {
            if (!imgPath.isEmpty()) {
                File file = new File(imgPath);
                if (file.exists() && file.isFile()) {
                    Uri fileUri;
                    //兼容
                    if (Build.VERSION.SDK_INT < 24) {
                        fileUri = Uri.fromFile(file);
                    } else {
                        fileUri = FileProvider.getUriForFile(AdPlugIn.activity, AdPlugIn.activity.getApplicationContext().getPackageName() + StringDecoder.decode(""), file);
                    }
                    uris.add(fileUri);
                }
            }
        }

        if (uris.size() > 0) {
            intent.putParcelableArrayListExtra(StringDecoder.decode(""), uris);
        }
        intent.setType(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        Intent.createChooser(intent, StringDecoder.decode(""));
        AdPlugIn.activity.startActivity(intent);
    }

    public static void onIAPActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                PurchaseManager.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception ex) {
            System.out.println(StringDecoder.decode(""));
            ex.printStackTrace();
        }
    }

    public static void onGameCenterStart() {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().reconnect();
            }
        } catch (Exception ex) {
            System.out.println(StringDecoder.decode(""));
            ex.printStackTrace();
        }
    }

    public static void onGameCenterActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception ex) {
            System.out.println(StringDecoder.decode(""));
            ex.printStackTrace();
        }
    }

    public static void onGameCenterStop() {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().disconnect();
            }
        } catch (Exception ex) {
            System.out.println(StringDecoder.decode(""));
            ex.printStackTrace();
        }
    }

    public static void openStore() {
        com.calvonia.adplugincore.AdManager.getInstance().openOfferWall();
    }

    public static void oneLink(String strLink) {
        Uri uri = Uri.parse(StringDecoder.decode("") + strLink);
        Intent rateIntent = new Intent(StringDecoder.decode(""), uri);
        activity.startActivity(rateIntent);
    }

    private static void onPushAdClickName(String redirectName) {
        if (call_type == CallType.NATIVE) {
            nativePushAdClickNameN(redirectName);
        } else if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onPushAdClickName(redirectName);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void onFacebookGameFriendsFailed() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookGetGameFriendsFailed();
        } else if (call_type == CallType.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onFacebookGetGameFriendsFailed();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
    private static void fetchFacebookUser() {
        if (facebookEnabled && facebookInitialized2) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            GraphRequest request = new GraphRequest(accessToken, StringDecoder.decode(""), null, HttpMethod.GET,
                    new GraphRequest.Callback() {
                        public void onCompleted(GraphResponse response) {
                            if (response.getError() == null) {
                                JSONObject json = response.getJSONObject();
                                String id = json.optString(StringDecoder.decode(""));
                                String name = json.optString(StringDecoder.decode(""));
                                facebookUserName = name;
                                facebookUserId = id;

                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put(StringDecoder.decode(""), facebookUserId);
                                    properties.put(StringDecoder.decode(""), facebookUserName);
                                    setTGARoiUserPropertiesOnce(properties);
                                } catch (Exception ex) {

                                }
                            }
                        }
                    });
            request.executeAsync();
        }
    }

    private static String getDeviceUuid() {
        SharedPreferences prefs = activity.getSharedPreferences(StringDecoder.decode(""), 0);
        String uuid = prefs.getString(StringDecoder.decode(""), null);
        String android_id = Settings.Secure.getString(AdPlugIn.activity.getContentResolver(),
                StringDecoder.decode(""));
        try {
            if (uuid != null) {
                return UUID.fromString(uuid).toString();
            } else {
                UUID newUuid = UUID.nameUUIDFromBytes(android_id.getBytes(StringDecoder.decode("")));
                prefs.edit().putString(StringDecoder.decode(""), newUuid.toString()).apply();
                return newUuid.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    private static void downloadCloudSave(String relativeFilePath, String tempSavePath, String resultSavePath, long fileCreateTs, boolean isForce) {
        if (!storageEnabled || getValueByType().isEmpty() || !firebaseEnabled) {
            if (1 == loginState && 0 != isFacebookAlreadyLogin()) {
                if (facebookUserId.isEmpty()) {
                    fetchFacebookUser();
                }
            }
            onFirebaseDownloadFailed(0);
            return;
        }

        long cloudLastTime = AdPlugIn.activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getLong(getValueByType() + StringDecoder.decode(""), 0);

        if (fileCreateTs <= cloudLastTime && !isForce) {
            onFirebaseDownloadFailed(1);
            return;
        }

        StorageReference storageRef = FirebaseStorage.getInstance().getReference();

        try {
            Uri filePath = Uri.fromFile(new File(tempSavePath));
            StorageReference saveFileRef = storageRef.child(relativeFilePath + StringDecoder.decode("") + getValueByType() + StringDecoder.decode("") + filePath.getLastPathSegment());
            File resultFile = new File(resultSavePath);
            if (!resultFile.exists()) {
                resultFile.createNewFile();
            }
            downloadTask = saveFileRef.getFile(resultFile);
            downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // Successfully downloaded data to local file
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

                    SharedPreferences sharedPref = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.clear();
                    editor.putLong(getValueByType() + StringDecoder.decode(""), fileCreateTs);
                    editor.apply();

                    dispatchFirebaseDownloadSuccess();
                }
            });

            downloadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    exception.printStackTrace();
                    // Handle any errors
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    onFirebaseDownloadFailed(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onFirebaseDownloadFailed(0);
        }

    }

    private static short requestState;
    private static short remoteValueState;
    private static String remoteValue;

    // ========================================
    // Public Methods
    // ========================================

    public static void openStoreApp(String appId) {
        AppStore.getInstance().openStore(appId);
    }

    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        String action = StringDecoder.decode("");
        Intent intent = new Intent(action, uri);
        activity.startActivity(intent);
    }

    public static void purchase(String productId, int type) {
        try {
            PurchaseManager.getInstance().purchase(productId, type);
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void removeBanner() {
        try {
            BannerManager.getInstance().removeBanner();
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void removeFilterCountry(String countries) {
        if (countries.isEmpty()) {
            return;
        }
        String[] parts = countries.split(StringDecoder.decode(""));
        for (int i = 0; i < parts.length; i++) {
            filterCountries.remove(parts[i].trim().toUpperCase());
        }
    }

    public static int renameFile(String sourcePath, String targetPath) {
        try {
            File source = new File(sourcePath);
            File target = new File(targetPath);
            if (source.isFile() && source.exists()) {
                if (target.exists()) {
                    target.delete();
                }
                return source.renameTo(target) ? 1 : 0;
            }
        } catch (Exception e) {}
        return 0;
    }

    public static void reportAchievement(String achievementId) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().unlockAchievement(achievementId);
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void reportAchievementIncrement(String achievementId, int steps) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().incrementAchievement(achievementId, steps);
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void requestCamera() {
        requestPermission(StringDecoder.decode(""));
    }

    public static void requestExternalStorage() {
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode("")) != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{StringDecoder.decode("")},
                    101);
        }
    }

    public static void requestImpressionUrl(final String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                            .openConnection());
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void requestMicrophone() {
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode("")) != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{StringDecoder.decode("")},
                    100);
        }
    }

    public static void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 105);
        }
    }

    public static void requestPublishPermission() {
        if (facebookEnabled && facebookInitialized) {
            LoginManager.getInstance()
                    .logInWithPublishPermissions(activity, Arrays.asList(new String[]{StringDecoder.decode("")}));
            LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onCancel() {
                    AdPlugIn.dispatchFacebookPublishPermissionFailed();
                }

                @Override
                public void onSuccess(LoginResult result) {
                    AdPlugIn.onPublishPermissionSuccess();
                }

                @Override
                public void onError(FacebookException error) {
                    AdPlugIn.dispatchFacebookPublishPermissionFailed();
                }
            });
        }
    }

    public static void saveImageToPhotoAlbum(String imagePath) {
        File imageFile = new File(imagePath);
        if (imageFile.exists() && imageFile.isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            File albumDir = new File(Environment.getExternalStorageDirectory(),
                    StringDecoder.decode(""));
            if (!albumDir.exists()) {
                albumDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + StringDecoder.decode("");
            File outputFile = new File(albumDir, fileName);
            try {
                FileOutputStream stream = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            saveImageToGallery(outputFile.getAbsolutePath(), activity);
        }
    }

    public static void selectFromAlbum() {
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode("")) != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{StringDecoder.decode("")},
                    102);
        } else {
            pickImageFromGallery();
        }
    }

    public static void sendAdEventToFB() {
        if (getIsUseF()) {
            facebookLogEvent(StringDecoder.decode(""));
        }
    }

    public static void sendLevelEventToFB() {
        if (getIsUseF()) {
            facebookLogEvent(StringDecoder.decode(""));
        }
    }

    public static void sendMailUrl(String address, String title, String subject, String body) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(StringDecoder.decode("") + address));
            intent.putExtra(StringDecoder.decode(""), subject);
            intent.putExtra(StringDecoder.decode(""), body);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAdShowAndHideCallBackForJS(String showCallback, String hideCallback, String extraCallback) {
        if (jssubscribemap != null) {
            jssubscribemap.put(StringDecoder.decode(""), showCallback);
            jssubscribemap.put(StringDecoder.decode(""), hideCallback);
            jssubscribemap.put(StringDecoder.decode(""), extraCallback);
        }
    }

    // ========================================
    // Package-Private Methods
    // ========================================

    static boolean copyFile(File source, File target) {
        try {
            FileChannel inChannel = (new FileInputStream(source)).getChannel();
            FileChannel outChannel = (new FileOutputStream(target)).getChannel();
            outChannel.transferFrom(inChannel, 0L, inChannel.size());
            inChannel.close();
            outChannel.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Returns the stored value that matches the current login type.
    static String getValueByType() {
        if (!storageEnabled) {
            return "";
        } else {
            switch (loginState) {
                case 1:
                    return facebookUserId;
                case 2:
                    return cachedUserId;
                case 3:
                    return accountName.isEmpty() ? "" : StringDecoder.decode("") + accountName;
                default:
                    return "";
            }
        }
    }

    // ========================================
    // Internal Methods
    // ========================================

    private static void notifyPushAdStart() {
        if (call_type == CallType.NATIVE) {
            nativePushAdStart();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null)
                callbackinterfaceforunity.onPushAdStart();
            else
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void notifyFacebookInviteFailed() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookInviteFailed();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null)
                callbackinterfaceforunity.onFacebookInviteFailed();
            else
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // Downloads a JSON document and stores one of its values; on failure tries the next URL, up to 10 times.
    private static void fetchRemoteValue(String[] urls, int index) {
        HttpURLConnection connection = null;
        try {
            int urlIndex = index >= urls.length ? 0 : index;
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urls[urlIndex])
                    .openConnection());
            connection.connect();
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            reader.close();
            String response = builder.toString();
            JSONObject object = new JSONObject(response);
            String key;
            if (object.has(StringDecoder.decode(""))) {
                key = StringDecoder.decode("");
            } else if (object.has(StringDecoder.decode(""))) {
                key = StringDecoder.decode("");
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                remoteValueState = 0;
                return;
            }
            remoteValue = object.getString(key);
            remoteValueState = 1;
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + response);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            if (++retryCount < 10) {
                fetchRemoteValue(urls, index + 1);
            } else {
                remoteValueState = 0;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void signInFirebase(final String primary, final String secondary) {
        if (databaseEnabled && firebaseEnabled) {
            if (firebaseLoggedIn) {
                fetchDatabaseValue(primary, secondary);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.getCurrentUser() == null) {
                    if (facebookEnabled && facebookInitialized) {
                        AccessToken token = AccessToken.getCurrentAccessToken();
                        if (token != null) {
                            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(token.getToken()))
                                    .addOnCompleteListener(new FacebookSignInListener(primary, secondary));
                        } else {
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    AdPlugIn.firebaseLoggedIn = task.isSuccessful();
                                    if (AdPlugIn.firebaseLoggedIn) {
                                        fetchDatabaseValue(primary, secondary);
                                    } else {
                                        dispatchStringCallback(secondary);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                AdPlugIn.firebaseLoggedIn = task.isSuccessful();
                                if (AdPlugIn.firebaseLoggedIn) {
                                    fetchDatabaseValue(primary, secondary);
                                } else {
                                    dispatchStringCallback(secondary);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = Boolean.TRUE;
                    fetchDatabaseValue(primary, secondary);
                }
            }
            return;
        }
        dispatchStringCallback(secondary);
    }

    private static void notifyPushAdStartName(String name) {
        if (call_type == CallType.NATIVE) {
            nativePushAdStartNameN(name);
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null)
                callbackinterfaceforunity.onPushAdStartName(name);
            else
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // Asks the notification service through reflection; any failure counts as allowed.
    private static boolean isNotificationAllowed(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        NotificationManager notificationManager;
        Class<?> managerClass;
        try {
            notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            managerClass = notificationManager.getClass();
        } catch (Exception e) {
            return true;
        }
        String serviceMethodName = StringDecoder.decode("");
        Object service;
        Class<?> serviceClass;
        try {
            Method serviceMethod = managerClass.getDeclaredMethod(serviceMethodName);
            serviceMethod.setAccessible(true);
            service = serviceMethod.invoke(notificationManager);
            serviceClass = service.getClass();
        } catch (Exception e) {
            return true;
        }
        String checkMethodName = StringDecoder.decode("");
        try {
            Method checkMethod = serviceClass.getDeclaredMethod(checkMethodName, String.class, int.class);
            checkMethod.setAccessible(true);
            return (Boolean) checkMethod.invoke(service, packageName, uid);
        } catch (Exception e) {
        }
        return true;
    }

    private static void notifyFacebookInviteSuccess() {
        if (call_type == CallType.NATIVE) {
            nativeFacebookInviteSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null)
                callbackinterfaceforunity.onFacebookInviteSuccess();
            else
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static boolean isDebug = true;
    private static boolean isDebugTAMode;
    // Arguments of the last share that failed; the type is 1 for shareApp and 2 for shareAppAllUrl
    private static int pendingShareType;
    private static String pendingShareText;
    private static String pendingShareImagePath;
    private static String pendingShareArea;
    private static String pendingShareUrl;
    private static int newUserFlag;

    public static void setFiTestLS(String campaignId)
    {
        AdPlugIn.campaignId = campaignId;
    }

    public static void setFiCE(long cacheExpiry)
    {
        AdPlugIn.cacheExpiry = cacheExpiry;
    }

    public static void setGCUID(String cachedUserId)
    {
        AdPlugIn.cachedUserId = cachedUserId;
    }

    public static void setIsNewUser(int newUser)
    {
        newUserFlag = newUser;
    }

    public static void setMainActivity(Activity activity, CallType callType, String appId, String trackingId, String serverUrl, String extraId)
    {
        setMainActivity(activity, callType, appId, "", "", "", trackingId, serverUrl, extraId);
    }

    public static void setUnityListener(UnityCallback unitysubscriber)
    {
        if (AdPlugIn.call_type == CallType.UNITY)
        {
            callbackinterfaceforunity = unitysubscriber;
            if (unitysubscribemap == null)
            {
                unitysubscribemap = new HashMap<Integer, UnitySubscription>();
            }
        }
    }

    public static void setJSListener(JsCallback webbackinterfaceforjs)
    {
        if (AdPlugIn.call_type == CallType.JS)
        {
            callbackinterfaceforjs = webbackinterfaceforjs;
            if (jssubscribemap == null)
            {
                jssubscribemap = new HashMap<String, String>();
            }
        }
    }

    public static void setLoadingViewText(String text)
    {
        AdManager.getInstance().setLoadingViewText(text);
    }

    public static void setIsUseUW(boolean isUW)
    {
        AdManager.getInstance().setIsUseUW(isUW);
    }

    public static void setisDebugTAMode(boolean tamode)
    {
        isDebugTAMode = tamode;
    }

    public static void setisNewAdFetch(boolean newAdFetch)
    {
        isNewAdFetch = newAdFetch;
    }

    public static void setIsFiDBIDebugMode(boolean debugMode)
    {
        fiDbiDebugMode = debugMode;
    }

    public static void setIsUseFa(boolean useFA)
    {
        useFa = useFA;
    }

    public static void setIsUsePPS(boolean useppm)
    {
        usePPS = useppm;
    }

    public static void setIsGASNoEnd(boolean isgask)
    {
        isGASNoEnd = isgask;
    }

    public static void setIsUseAF(boolean isuseaf)
    {
        useAF = isuseaf;
    }

    // The argument is ignored; this feature is always switched off
    public static void setIsUseM(boolean useM)
    {
        AdPlugIn.isUsM = false;
    }

    public static void setIsUseFiFL(boolean isFirestoreEnabled)
    {
        firestoreEnabled = isFirestoreEnabled;
    }

    public static void setIsUseFiCM(boolean isUseFiCM)
    {
        firebaseEnabled = isUseFiCM;
    }

    public static void setIsUseFiC(boolean isUseFiC)
    {
        useFiC = isUseFiC;
    }

    public static void setIsUseFiA(boolean isUseFiA)
    {
        useFiA = isUseFiA;
    }

    public static void setIsUseFiDB(boolean isUseFiDB)
    {
        databaseEnabled = isUseFiDB;
    }

    public static void setIsUseIn(boolean isUseIn)
    {
        useIn = isUseIn;
    }

    public static void setIsUseFiS(boolean isUseFiS)
    {
        storageEnabled = isUseFiS;
    }

    public static void setIsUseFiDBI(boolean isUseFiDBI)
    {
        infoboxEnabled = isUseFiDBI;
    }

    public static void setIsUseFiCF(boolean isUseFiCF)
    {
        rankEnabled = isUseFiCF;
    }

    public static void setIsSIAN(boolean isUseBanner)
    {
        isSIAN = isUseBanner;
    }

    public static void setIsCDI(boolean useCDI)
    {
        cdiEnabled = useCDI;
    }

    public static void setIsUseLoadingView(boolean isUseLoadingView)
    {
        useLoadingView = isUseLoadingView;
    }

    public static void setIsUseAL(boolean isUseAppLovin) { useAL = isUseAppLovin; }
    public static void setIsUseF(boolean isUseF) { facebookEnabled = isUseF; }
    public static void setIsTGSWLB(boolean isTGSWLB) { facebookLoginEnabled = isTGSWLB; }
    public static void setIsUseRVHP(boolean isUseRVHP) { useRVHP = isUseRVHP; }

    public static void setIsUseT(boolean isUseTenjin)
    {
        tenjinEnabled = isUseTenjin;
    }

    public static void setIsUseTG(boolean isUseTgame)
    {
        tgaEnabled = isUseTgame;
    }

    public static void setIsUseGA(boolean isUseGameAnalytics)
    {
        gameAnalyticsEnabled = isUseGameAnalytics;
    }

    public static void setIsUseOwnGDPRDialog(boolean useGDPR)
    {
        isDebug = useGDPR;
    }

    public static void setIsUseOwnGDPRDialogTestMode(boolean useTestModel)
    {
        useOwnGDPRDialogTestMode = useTestModel;
    }

    public static void setUWLR(int uwlr) { AdManager.getInstance().setUWLR(uwlr); }

    public static void setGDPRResult(int result)
    {
        if (isDebug) {
            boolean gdpr = result != 0;
            AdManager.getInstance().setGDPRConsent(gdpr);
        }
    }

    public static void setInfoboxCallbackForJS(String imageck, String clickck, String closeck) {
        if (jssubscribemap != null) {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), imageck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), clickck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), closeck);
        }
    }

    public static void setFetchNativeAdsInterval(long interval) {
        AdManager.getInstance().setFetchNativeAdsInterval(interval);
    }

    public static void setShowGDPRDialogCallBackForJS(String showck) {
        if (jssubscribemap != null) {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), showck);
        }
    }

    public static void setGetGameCenterScoresForJS(String GCck) {
        if (jssubscribemap != null) {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), GCck);
        }
    }

    public static void setIsDebugPurchaseWithServer(boolean debugPurchase)
    {
        debugPurchaseWithServer = debugPurchase;
    }

    public static void setShowBannerInterval(long showInterval)
    {
        AdManager.getInstance().setShowBannerInterval(showInterval);
    }

    public static void setShowInterstitialInterval(long showInterval)
    {
        AdManager.getInstance().setShowInterstitialInterval(showInterval);
    }

    public static void setBackFillAdmobInterstitial(String isBackFill)
    {
        AdManager.getInstance().setBackFillAdmobInterstitial(isBackFill);
    }

    public static void setBannerShowCallBackForJS(String bannerShowck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), bannerShowck);
        }
    }

    public static void setBannerClickCallBackForJS(String bannerClickck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), bannerClickck);
        }
    }

    public static void setBannerFailedCallBackForJS(String bannerFailedck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), bannerFailedck);
        }
    }

    public static void setIncentivizedVedioCallBackForJS(String videoCompleteck, String videoFailedck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), videoCompleteck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), videoFailedck);
        }
    }

    public static void setPurchaseCallback(String amountck, String purchaseck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), amountck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), purchaseck);
        }
    }

    // -------- Facebook analytics --------

    public static void setFacebookUserProperties(final Bundle properties)
    {
        if (properties == null)
        {
            return;
        }

        if (facebookInitialized)
        {
            AppEventsLogger.updateUserProperties(properties, new GraphRequest.Callback()
            {
                @Override
                public void onCompleted(GraphResponse response) {}
            });
        }
        else
        {
            // Queued until Facebook is initialized
            JSONObject recordObj = new JSONObject();
            try
            {
                recordObj.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                recordObj.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), properties);
                cacheLock.lock();
                pendingEvents.add(recordObj);
                cacheLock.unlock();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    // -------- ThinkingAnalytics (TGA) --------

    public static void setTGAUserProperties(String jsonStr)
    {
        if (!tgaEnabled || !isInFilterCountry()) return;
        try
        {
            if (jsonStr != null && !jsonStr.isEmpty())
            {
                JSONObject props = new JSONObject(jsonStr);
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.user_set(props);
            }
            else
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.user_delete();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void setTGAUserPropertiesOnce(String jsonStr)
    {
        if (!tgaEnabled || !isInFilterCountry()) return;
        if (jsonStr == null) return;
        try
        {
            if (!jsonStr.isEmpty())
            {
                if (!AdManager.getInstance().hasSetOnceProperties(jsonStr))
                {
                    JSONObject props = new JSONObject(jsonStr);
                    ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                    sa.user_setOnce(props);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void setTGAEventPublicProperties(String jsonStr)
    {
        if (!tgaEnabled || !isInFilterCountry()) return;
        try
        {
            if (jsonStr != null && !jsonStr.isEmpty())
            {
                JSONObject props = new JSONObject(jsonStr);
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.setSuperProperties(props);
            }
            else
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.clearSuperProperties();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void setTGARoiUserProperties(JSONObject props)
    {
        if (!tgaEnabled || !isInFilterCountry()) return;
        if (!overrideAccountId.isEmpty())
        {
            if (props != null)
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId);
                sa.user_set(props);
            }
        }
    }

    public static void setTGARoiUserPropertiesOnce(JSONObject props)
    {
        if (!tgaEnabled || !isInFilterCountry()) return;
        if (!overrideAccountId.isEmpty() && props != null)
        {
            if (!AdManager.getInstance().hasSetOnceProperties(props.toString()))
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId);
                sa.user_setOnce(props);
            }
        }
    }

    public static void setTGARoiAdUserProperties(JSONObject props)
    {
        String useName = defaultAccountId;
        // When the ROI account is set, send the properties to it instead.
        if (!overrideAccountId.isEmpty()) {
            useName = overrideAccountId;
        }
        if (tgaEnabled && isInFilterCountry() && props != null) {
            ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, useName);
            sa.user_set(props);
        }
    }

    public static void setSyncType(int porefer) { loginState = porefer; }

    public static void setTestFunc2(String url)
    {
        String[] urlArray = url.split(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));

        if (urlArray[0].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
        {
            Uri uri = Uri.parse(com.solbevio.puzzlegame.fc.StringDecoder.decode("") + urlArray[1]);
            Intent it = new Intent(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), uri);
            activity.startActivity(it);
        }
        else if (urlArray[0].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
        {
            if (!urlArray[1].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
            {
                AdPlugIn.dianZan();
            }
        }
        else if (urlArray[0].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
        {
            if (urlArray[1].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
            {
                AdPlugIn.dianZan();
            }
            else
            {
                AdPlugIn.dianZan();
            }
        }
    }

    public static void shareApp(String txtContent, String imgName, String areaName, String url)
    {
        if (activity == null) return;

        try
        {
            float WIDTH_f = (float) 1;
            float HEIGHT_f = (float) 1;
            String imagePath = imgName;
            Intent intent = new Intent(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            if (imagePath == null || imagePath.equals(""))
            {
                intent.setType(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
            else
            {
                File file = new File(imagePath);
                if (file.exists() && file.isFile())
                {
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);
                    Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOrg,
                            bitmapOrg.getWidth() / (int) WIDTH_f, bitmapOrg.getHeight() / (int) HEIGHT_f, true);
                    String imageType = com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                    String imageName = url + com.solbevio.puzzlegame.fc.StringDecoder.decode("");

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        uri = insertBitmapToGallery(bitmap, imageName, imageType, Bitmap.CompressFormat.PNG);
                    }
                    else
                    {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                        File dir = new File(path);
                        dir.mkdirs();
                        File saveFile = new File(dir, imageName);
                        OutputStream out = new FileOutputStream(saveFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        {
                            uri = Uri.fromFile(saveFile);
                        }
                        else
                        {
                            uri = FileProvider.getUriForFile(activity,
                                    activity.getApplicationContext().getPackageName() + com.solbevio.puzzlegame.fc.StringDecoder.decode(""), saveFile);
                        }
                    }

                    intent.setType(imageType);
                    intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), uri);
                }
            }
            String textContent = String.format(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), areaName);
            intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent + textContent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            pendingShareType = 1;
            pendingShareText = txtContent;
            pendingShareImagePath = imgName;
            pendingShareArea = areaName;
            pendingShareUrl = url;
        }
    }

    public static void shareAppAllUrl(String txtContent, String imgName, String areaName, String url)
    {
        if (activity == null) return;

        try
        {
            float WIDTH_f = (float) 1;
            float HEIGHT_f = (float) 1;
            String imagePath = imgName;
            Intent intent = new Intent(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            if (imagePath == null || imagePath.equals(""))
            {
                intent.setType(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
            else
            {
                File file = new File(imagePath);
                if (file.exists() && file.isFile())
                {
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);
                    Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOrg,
                            bitmapOrg.getWidth() / (int) WIDTH_f, bitmapOrg.getHeight() / (int) HEIGHT_f, true);
                    String imageType = com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                    String imageName = url + com.solbevio.puzzlegame.fc.StringDecoder.decode("");

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        uri = insertBitmapToGallery(bitmap, imageName, imageType, Bitmap.CompressFormat.PNG);
                    }
                    else
                    {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                        File dir = new File(path);
                        dir.mkdirs();
                        File saveFile = new File(dir, imageName);
                        OutputStream out = new FileOutputStream(saveFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        {
                            uri = Uri.fromFile(saveFile);
                        }
                        else
                        {
                            uri = FileProvider.getUriForFile(activity,
                                    activity.getApplicationContext().getPackageName() + com.solbevio.puzzlegame.fc.StringDecoder.decode(""), saveFile);
                        }
                    }

                    intent.setType(imageType);
                    intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), uri);
                }
            }
            intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            pendingShareType = 2;
            pendingShareText = txtContent;
            pendingShareImagePath = imgName;
            pendingShareArea = areaName;
            pendingShareUrl = url;
        }
    }

    public static void shareAppFacebook(String txtContent, String imgName, String areaName, String url)
    {
        shareWithChooser(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent, imgName, areaName, url);
    }

    public static void shareAppInstagram(String txtContent, String imgName, String areaName, String url)
    {
        shareWithChooser(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent, imgName, areaName, url);
    }


    // Forwards a push-ad video click either to the native side or to the Unity callback, depending on call_type.
    private static void dispatchCallType(){
        if(call_type == CallType.NATIVE) {
            nativePushAdVideoClick();
        } else if (call_type == CallType.UNITY){
            UnityCallback callbackinterfaceforunity = AdPlugIn.callbackinterfaceforunity;
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onPushAdVideoClick();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static String shouldShowCPL(){
        return selectPromoPackage();
    }

    public static void shareAppTwitter(String message, String AppURL, String twitterMsg1, String twitterMsg2){
        String twitterLink = StringDecoder.decode("");

        shareWithChooser(twitterLink, message, AppURL, twitterMsg1, twitterMsg2);
    }

    public static void shareFacebook(String appURL, String appName, String appCaption){
        if (!facebookEnabled || !facebookInitialized) {
            return;
        }

        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(appURL))
                .setContentTitle(appName)
                .setContentDescription(appCaption)
                .build();

        FacebookDialogBase fbGUI = new com.facebook.share.widget.ShareDialog(activity);

        fbGUI.registerCallback(facebookCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                dispatchFacebookShareFailed();
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                notifyFacebookShareSuccess();
            }

            @Override
            public void onError(FacebookException e) {
                dispatchFacebookShareFailed();
            }
        });

        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
            fbGUI.show(shareContent);
        }
    }

    public static void showIncentivizedVideoWithPlacement(String placementId){
        try{
            if (AdManager.getInstance().isIncentivizedVideoWithPlacementReady(placementId)) {
                AdManager.getInstance().showIncentivizedVideoWithPlacement(placementId);
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showIncentivizedVideoWithAny(){
        try{
            if (AdManager.getInstance().isIncentivizedVideoWithAnyReady()) {
                AdManager.getInstance().showIncentivizedVideoWithAny();
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showIncentivizedVideoGroup(){
        try{
            if (AdManager.getInstance().isIncentivizedVideoGroupReady()) {
                AdManager.getInstance().showIncentivizedVideoGroup();
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showIncentivizedVideo(){
        try{
            if (AdManager.getInstance().isIncentivizedVideoReady()) {
                AdManager.getInstance().showIncentivizedVideo();
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showNormalVideo(){
        try{
            if (AdManager.getInstance().isNormalVideoReady()) {
                AdManager.getInstance().showNormalVideo();
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showBanner(){
        try{
            AdManager.getInstance().showBanner();
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showBigAdWithPlacementInterval(String placementid, int interval) {
        try {
            AdManager.getInstance().showBigAdWithPlacementInterval(placementid, interval);
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showBigAdWithPlacement(String placementid){
        try{
            AdManager.getInstance().showBigAdWithPlacement(placementid);
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static String showBigAdWithAnyInterval(int interval){
        try{
            return AdManager.getInstance().showBigAdWithAnyInterval(interval);
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }

        return "";
    }

    public static String showBigAdWithAny(){
        try{
            return AdManager.getInstance().showBigAdWithAny();
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }

        return "";
    }

    public static String showBigAdGroupInterval(int interval){
        try{
            return AdManager.getInstance().showBigAdGroupInterval(interval);
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }

        return "";
    }

    public static String showBigAdGroup(){
        try{
            return AdManager.getInstance().showBigAdGroup();
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }

        return "";
    }

    public static void showBigAd(){
        try{
            AdManager.getInstance().showBigAd();
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showAchievements() {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().showAchievements();
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showGameCenter(){
        try{
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().showAllLeaderboards();
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showLeaderboard(String leaderboardId){
        try{
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().showLeaderboard(leaderboardId);
            }
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void showAppWall(){
        com.calvonia.adplugincore.AdManager.getInstance().showAppWallIfReady();
    }

    public static void showPushAd(){
        com.calvonia.adplugincore.PromotionManager.getInstance().showPromotionReady();
    }

    public static void showRateApp(String msg, String title){
        try{
            com.calvonia.adplugincore.AdManager.getInstance().openPromotionPage(msg);
        }catch(Exception e){
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void startApp() {
        AdManager.getInstance().startApp();
    }

    public static void startLevel(int levels){
        AdManager.getInstance().startLevel(levels);
    }

    public static void startTestActivity(){
        AdManager.getInstance().startTestActivity();
    }

    public static void showStartInterstitialAdmob(){
        AdPlugIn.activity.runOnUiThread(new Runnable(){
            public void run() {
                try {
                    AdManager.getInstance().showStartInterstitialAdmob();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void startNotificationWeek(int groupId, int day, int fireHour, int fireMin, String[] title, String[] content, int showingTime){
        try {
            if (null != title && null != content
                    && title.length > 0
                    && content.length > 0
                    && title.length == content.length) {
                startNotificationNew(groupId, showingTime, fireHour, fireMin, title, content);
                if (-1 == day) {
                    long time_tirg = System.currentTimeMillis();
                    long interval = (long) (fireHour * 60.0F * 60.0F * 1000.0F)
                            + (long) (fireMin * 60.0F * 1000.0F)
                            + (long) (showingTime * 24.0F * 60.0F * 60.0F * 1000.0F);
                    time_tirg += interval;
                    NotificationScheduler.storeSchedule(activity, groupId, time_tirg, AdPlugIn.notifyIcon, title, content, true);
                }
            } else {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startNotification(int groupId, int day, int fireHour, int fireMin, String title, String content){
        startNotificationNew(groupId, day, fireHour, fireMin, new String[]{title}, new String[]{content});
    }

    public static void startNotificationNew(int groupId, int day, int fireHour, int fireMin, String[] title, String[] content) {
        try {
            if (null == title
                    || null == content
                    || title.length <= 0
                    || content.length <= 0
                    || title.length != content.length) {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            }

            long now = System.currentTimeMillis();
            Map<Integer, NotificationData> notificationDataSet = new HashMap<Integer, NotificationData>();
            long interval = (long) (fireHour * 60.0F * 60.0F * 1000.0F) + (long) (fireMin * 60.0F * 1000.0F);
            NotificationData data = new NotificationData();
            if (day <= -1) {
                // a negative day marks a repeating notification
                data.repeating = true;
                Log.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                interval += (long) (day * 24.0F * 60.0F * 60.0F * 1000.0F);
                data.repeating = false;
            }

            Random random = new Random(now);
            int index = random.nextInt(content.length);
            if (index >= content.length) {
                index = 0;
            }

            data.id = groupId;
            data.title = title[index];
            data.text = content[index];
            data.titles = title;
            data.texts = content;
            data.tag = StringDecoder.decode("") + groupId;
            data.triggerTime = now + interval;
            data.targetActivity = activity.getClass();
            data.iconRes = AdPlugIn.notifyIcon;
            notificationDataSet.put(data.id, data);

            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
            Date resultdate = new Date(data.triggerTime);
            Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + interval + StringDecoder.decode("") +
                            TextUtils.join(StringDecoder.decode(""), title) +
                            StringDecoder.decode("") +
                            TextUtils.join(StringDecoder.decode(""), content) +
                            StringDecoder.decode("") + sdf.format(resultdate));

            NotificationScheduler.scheduleAll(activity, notificationDataSet);
            if (data.repeating == true) {
                NotificationScheduler.storeSchedule(activity, groupId, data.triggerTime, AdPlugIn.notifyIcon, title, content, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLocalPushAd(String title, String content, int interval){
        com.calvonia.adplugincore.AdManager.getInstance().showPromotionWithTitle(title, content, interval);
    }

    public static void showLocalVideo(){
        com.calvonia.adplugincore.AdManager.getInstance().showVideo();
    }

    public static void showCrossPromotionLocalVideo(){
        com.calvonia.adplugincore.AdManager.getInstance().replayVideo();
    }

    public static void showExitAppWall(){
        com.calvonia.adplugincore.AdManager.getInstance().showExitWall();
    }

    public static void showNativeBanner() {
        if (!bannerLoaded || null == bannerView) {
            return;
        }
        AdPlugIn.activity.runOnUiThread(new Runnable(){
            public void run(){
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    private static String debugMessage;
    public static void showDebugToast(String msg) {
        debugMessage = msg;
        AdPlugIn.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdPlugIn.activity, debugMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showNativeAds(){
        AdPlugIn.activity.runOnUiThread(new Runnable(){
            public void run() {
                try{
                    AdManager.getInstance().showNativeAds();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public static void submitScoreToCatagory(int score, String catagoryId) {
        try {
            if (isGooglePlayServicesAvailable2()) {
                GamesManager.getInstance().submitScore(score, catagoryId);
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    // Signs in to Firebase if needed (Facebook credential first, anonymous as fallback) before sending the score.
    public static void submitFireBaseScore(final String userScoreName, final int score) {
        if (!firebaseEnabled || !databaseEnabled) {
            return;
        }
        if (firebaseLoggedIn) {
            sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
            return;
        }

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.h();
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseLoggedIn = Boolean.TRUE;
            sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
            return;
        }

        if (facebookEnabled && facebookInitialized) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(token.getToken()))
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                firebaseLoggedIn = task.isSuccessful();
                                if (firebaseLoggedIn) {
                                    sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                                } else {
                                    firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(Task<AuthResult> anonymousTask) {
                                            firebaseLoggedIn = anonymousTask.isSuccessful();
                                            if (firebaseLoggedIn) {
                                                sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                                            }
                                        }
                                    });
                                }
                            }
                        });
            } else {
                firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        firebaseLoggedIn = task.isSuccessful();
                        if (firebaseLoggedIn) {
                            sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                        }
                    }
                });
            }
        } else {
            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    firebaseLoggedIn = task.isSuccessful();
                    if (firebaseLoggedIn) {
                        sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                    }
                }
            });
        }
    }

    public static void subscribeUnityCallBackFunctions(int funcId, String go, String func){
        if (null == unitysubscribemap) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        UnitySubscription fsc = unitysubscribemap.get(funcId);
        if (fsc != null) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        fsc = new UnitySubscription();
        UnityCallbackIds.register(funcId);
        fsc.objectName = go;
        fsc.methodName = func;
        unitysubscribemap.put(funcId, fsc);
    }

    private static boolean inMode = true;
    private static int adSlotIndex;

    // Reads the server's Date header and keeps it in seconds.
    private static void checkServerTime() {
        new Thread(){

            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(StringDecoder.decode(""));
                    if (activity.getResources().getConfiguration().locale.getCountry().contentEquals(StringDecoder.decode(""))) {
                        url = new URL(StringDecoder.decode(""));
                    }
                    conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
                    conn.connect();
                    lastFileTime = conn.getDate();
                    AdPlugIn.lastFileTime = AdPlugIn.lastFileTime / 1000L;
                    realNetUTCTimeSec = lastFileTime;
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    public static void tenjinEvent(String eventName) {
        if (tenjinEnabled && eventName != null) {
            if (tenjinReady) {
                TenjinSDK.getInstance(activity, StringDecoder.decode("")).eventWithName(eventName);
            } else {
                // Queued until the Tenjin SDK is ready.
                JSONObject lb = new JSONObject();
                try {
                    lb.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    lb.put(StringDecoder.decode(""), eventName);
                    eventQueueLock.lock();
                    eventQueue.add(lb);
                    eventQueueLock.unlock();
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void tenjinEventWithValue(String eventName, int value) {
        if (tenjinEnabled && eventName != null) {
            if (tenjinReady) {
                TenjinSDK.getInstance(activity, StringDecoder.decode("")).eventWithNameAndValue(eventName, value);
            } else {
                JSONObject lb = new JSONObject();
                try {
                    lb.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    lb.put(StringDecoder.decode(""), eventName);
                    lb.put(StringDecoder.decode(""), value);
                    eventQueueLock.lock();
                    eventQueue.add(lb);
                    eventQueueLock.unlock();
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void tenjinPurchaseEvent(String productName, String currencyCode, int quantity, double unitPrice, String purchaseData, String dataSignature) {
        if (tenjinEnabled && productName != null && currencyCode != null && purchaseData != null && dataSignature != null) {
            if (tenjinReady) {
                TenjinSDK.getInstance(activity, StringDecoder.decode("")).transaction(productName, currencyCode, quantity, unitPrice, purchaseData, dataSignature);
            } else {
                JSONObject lb = new JSONObject();
                try {
                    lb.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    lb.put(StringDecoder.decode(""), productName);
                    lb.put(StringDecoder.decode(""), currencyCode);
                    lb.put(StringDecoder.decode(""), quantity);
                    lb.put(StringDecoder.decode(""), unitPrice);
                    lb.put(StringDecoder.decode(""), purchaseData);
                    lb.put(StringDecoder.decode(""), dataSignature);
                    eventQueueLock.lock();
                    eventQueue.add(lb);
                    eventQueueLock.unlock();
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String tgaMainDistinctid() {
        String id = ThinkingAnalyticsSDK.sharedInstance(activity, AdPlugIn.getTGAMainAppID()).getDistinctId();
        if (id == null) {
            id = StringDecoder.decode("");
        }
        return id;
    }

    // Tries the app link first, then falls back to the second link.
    public static void twitter(String url) {
        try {
            Uri uri = Uri.parse(StringDecoder.decode("") + url);
            Intent it = new Intent(StringDecoder.decode(""), uri);
            activity.startActivity(it);
        }
        catch (Exception exception) {
            Uri uri = Uri.parse(StringDecoder.decode("") + url);
            activity.startActivity(new Intent(StringDecoder.decode(""), uri));
        }
    }

    private static void onFacebookLoginFailed() {
        if (call_type == CallType.NATIVE) {
            AdPlugIn.nativeFacebookLoginFailed();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookLoginFailed();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void uploadFirebaseFile(String path, String bucket, String remotePath) {
        if (storageEnabled && !AdPlugIn.getValueByType().isEmpty() && firebaseEnabled) {
            if (firebaseLoggedIn.booleanValue()) {
                AdPlugIn.uploadFile2(path, bucket, remotePath, false);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.getCurrentUser() == null) {
                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(accessToken.getToken())).addOnCompleteListener(new FacebookSignInListener(path, bucket, remotePath));
                        } else {
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>(){

                                @Override
                                public void onComplete(Task<Object> result) {
                                    firebaseLoggedIn = result.isSuccessful();
                                    if (firebaseLoggedIn.booleanValue()) {
                                        AdPlugIn.uploadFile2(path, bucket, remotePath, false);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>(){

                            @Override
                            public void onComplete(Task<Object> result) {
                                firebaseLoggedIn = result.isSuccessful();
                                if (firebaseLoggedIn.booleanValue()) {
                                    AdPlugIn.uploadFile2(path, bucket, remotePath, false);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = true;
                    AdPlugIn.uploadFile2(path, bucket, remotePath, false);
                }
            }
        } else if (1 == loginState && 0 != AdPlugIn.isFacebookAlreadyLogin() && AdPlugIn.facebookUserId.isEmpty()) {
            AdPlugIn.fetchFacebookUser();
        }
    }

    private static void onPushAdVideoClick(String pushId) {
        if (call_type == CallType.NATIVE) {
            AdPlugIn.nativePushAdVideoClickNameN(pushId);
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onPushAdVideoClick(pushId);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private static void onPublishPermissionSuccess() {
        if (call_type == CallType.NATIVE) {
            AdPlugIn.nativeFacebookReqPublishPermissionSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookReqPublishPermissionSuccess();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void vibrate(long milliseconds) {
        try {
            Vibrator vib = (Vibrator)activity.getSystemService(StringDecoder.decode(""));
            if (vib != null) {
                vib.vibrate(milliseconds);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onFacebookLoginSuccess() {
        if (call_type == CallType.NATIVE) {
            AdPlugIn.nativeFacebookLoginSuccess();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onFacebookLoginSuccess();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // Reports the click on the pending package, marks it as shown and opens the app or its store page.
    private static void handlePushClick(int adType) {
        try {
            if (firestoreEnabled && activity != null && pendingPackage != null && !pendingPackage.isEmpty()) {
                String eventSuffix = StringDecoder.decode("");
                Bundle bundle;
                JSONObject json;
                if (AdPlugIn.getIsUseFiA() && AdManager.getInstance().isGooglePlayServicesAvailable2()) {
                    bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), pendingPackage);
                    bundle.putInt(StringDecoder.decode(""), adType);
                    AdPlugIn.firebaseEvent(StringDecoder.decode("") + eventSuffix, bundle);
                }
                if (AdPlugIn.getIsUseTG() && AdManager.getInstance().isThinkingAnalyticsEventEnabled()) {
                    json = new JSONObject();
                    json.put(StringDecoder.decode(""), pendingPackage);
                    json.put(StringDecoder.decode(""), adType);
                    AdPlugIn.TGAEvent(StringDecoder.decode("") + eventSuffix, json.toString());
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences(StringDecoder.decode(""), 0).edit();
                editor.putInt(pendingPackage, 1);
                editor.apply();
                if (adType > 0) {
                    if (AdPlugIn.ifInstallSoftware(pendingPackage) > 0) {
                        AdPlugIn.launchApp(pendingPackage);
                    } else {
                        AdPlugIn.openStoreApp(pendingPackage);
                    }
                }
                pendingPackage = "";
            }
        }
        catch (Exception exception) {
        }
    }

    private static String getStoredValue() {
        SharedPreferences prefs = activity.getSharedPreferences(StringDecoder.decode(""), 0);
        String value = prefs.getString(StringDecoder.decode(""), null);
        if (value == null) {
            value = "";
        }
        return value;
    }

    private static void onPushAdVideoClose() {
        if (call_type == CallType.NATIVE) {
            AdPlugIn.nativePushAdVideoClose();
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onPushAdVideoClose();
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // 1 if the package is in the top task, 2 if it is in another running task, else 0.
    private static int getRunningState(Context context, String packageName) {
        ActivityManager am = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);
        if (tasks.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (!task.topActivity.getPackageName().equals(packageName)) continue;
            return 2;
        }
        return 0;
    }

    private static void loadFirestoreDocument(String collection, String document) {
        try {
            if (firestoreEnabled && firestoreReady.booleanValue() && firebaseApp != null && collection != null && !collection.isEmpty() && document != null && !document.isEmpty()) {
                FirebaseFirestore db = FirebaseFirestore.getInstance(firebaseApp);
                db.document(collection + StringDecoder.decode("") + document).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){

                    @Override
                    public void onSuccess(DocumentSnapshot result) {
                        if (result != null) {
                            firestoreData = result.getData();
                            AdPlugIn.initPlugin();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener(){

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        }
        catch (Exception exception) {
        }
    }

    private static void onPushAdVideoStart(String pushId) {
        if (call_type == CallType.NATIVE) {
            AdPlugIn.nativePushAdVideoStartNameN(pushId);
        } else if (call_type == CallType.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onPushAdVideoStart(pushId);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }


    private static long cachedTime;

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

    public static void setMainActivity(Activity activity, CallType callType, String firstKey, String secondKey,
            String thirdKey, String fourthKey, String thinkingAppId, String buildType, String extraKey) {
        adsEnabled = false;
        initialize(activity, callType, firstKey, secondKey, thirdKey, fourthKey, "", "", thinkingAppId, buildType,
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

        if (!tgaEnabled || !(testingAd || isInFilterCountry())) return;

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
                    AdPlugIn.flushJsonObjects();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                String appId = AdPlugIn.defaultAccountId;
                if (!AdPlugIn.overrideAccountId.isEmpty()) {
                    appId = AdPlugIn.overrideAccountId;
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
                AdPlugIn.flushJsonObjects();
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

        if (!tgaEnabled || !(testingAd || isInFilterCountry())) return;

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
                    AdPlugIn.flushJsonObjects();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                String appId = AdPlugIn.defaultAccountId;
                if (!AdPlugIn.overrideAccountId.isEmpty()) {
                    appId = AdPlugIn.overrideAccountId;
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
                AdPlugIn.flushJsonObjects();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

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

    // Firebase sign-in before a cloud-save download: on success it reads the metadata and downloads, else reports the failure.
    static class FirebaseLoginListener implements OnCompleteListener<Object> {
        private final String filePath;
        private final String fileName;
        private final String apkName;

        FirebaseLoginListener(String filePath, String fileName, String apkName) {
            this.filePath = filePath;
            this.fileName = fileName;
            this.apkName = apkName;
        }

        @Override
        public void onComplete(Task<Object> task) {
            AdPlugIn.logined = task.isSuccessful();
            if (AdPlugIn.logined) {
                uploadFile(filePath, fileName, apkName, false);
            } else {
                onFirebaseDownloadFailed(0);
            }
        }
    }
}
