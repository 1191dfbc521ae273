/*
 * Connects a game engine to Android services and to many bundled analytics, login and ad SDKs
 * through one process-wide h_2 object, whose public fields hold the state its methods share.
 * Short-named entry points are called from the engine or from native code, and results go back
 * through the static notify methods, which post to HandlerUtil.instance and choose the Cocos or
 * Unity callback from MJSDK.callType. Startup runs ia, then initSdk on the background executor,
 * which loads the native library, runs the native setup and sets sdkInitDone. Several later steps
 * need that flag or a ready PreferenceStore, and they repost themselves every one or two seconds
 * until it holds. Activity results and permission results come back through oMJAR and oMJRPR,
 * which finish Google sign-in, image cropping and shares that were held back for the storage
 * permission. Many methods return quietly, or return 0 or an empty string, when
 * MJSDK.currentActivity is null.
 */
package com.facebook.analytics.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.adcolony.sdk.AdColonyAppOptions;
import com.amazon.device.ads.AdRegistration;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.AppsFlyerLib;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calratec.sdk.R;
import com.calratec.sdk.base.CallBackInterfaceForCocos;
import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.other.VideoActivity;
import com.calratec.sdk.utils.LogUtil;
import com.calvonia.adplugin.NotificationData;
import com.calvonia.adplugin.NotificationScheduler;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Privacy.model.GDPR;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mobilefuse.sdk.MobileFuse;
import com.mobilefuse.sdk.privacy.MobileFusePrivacyPreferences;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.FacebookFilesBridge;
import com.safedk.android.internal.partials.FacebookNetworkBridge;
import com.safedk.android.internal.partials.FacebookVideoBridge;
import com.safedk.android.utils.Logger;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;
import com.tenjin.android.TenjinSDK;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.warren.Vungle;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import country.CountryCache;

import gamecenter.GameCenter;
import gamecenter.GcAchievementRunnable;
import gamecenter.GcAuthRunnable;
import gamecenter.GcIncrementRunnable;
import gamecenter.GcScoreRunnable;

import invite.FriendInviter;

import io.bidmachine.BidMachine;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import loader.NativeLoader;

import net.pubnative.lite.sdk.HyBid;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.AssetCopyRunnable;
import app.callbacks.ClipboardCopyTask;
import support.FacebookFriendsLoginCallback;
import support.FacebookLoginCallback;
import support.FacebookPublishCallback;
import app.callbacks.ShareCallback;
import app.callbacks.FbFriendsCallback;
import app.callbacks.GoogleLogoutListener;
import app.callbacks.GraphMeCallback;
import app.callbacks.MediaPreparedListener;
import app.callbacks.NetworkTimeThread;
import app.callbacks.PingThread;
import app.callbacks.ReportRunnable;
import app.callbacks.MonitorThread;
import app.callbacks.SdkStringThread;
import app.callbacks.DialogClickListener;
import app.callbacks.StoragePermissionListener;
import app.callbacks.AnrListener;

import anr.AnrMonitor;

import cipher.StringCipher;
import util.HandlerUtil;
import util.HashUtil;
import util.PreferenceStore;
import util.StringUtil;

/**
 * Singleton that connects the game engine to the platform and to the bundled SDKs. Static entry
 * points reach its state through getInstance(), so every field is shared by the whole process.
 */
public class h_2 {
    /**
     * Created when the class loads. getInstance always returns this same object.
     */
    public static h_2 sharedInstance = new h_2();
    /**
     * Static, unlike the other user fields, so the instance getters gGgUId and gGgUNa read
     * class-wide values. loadGoogleAccount and handleGoogleSignInResult set the id and the name
     * together, and MJLtGg clears both to empty strings.
     */
    public static String googleUserId = "";
    public static String googleUserName = "";
    /**
     * Created by initFacebookSdk and null before that. oMJAR forwards activity results to it only
     * while it is non-null. The Facebook login, publish and share methods register their callbacks
     * on it.
     */
    public com.facebook.CallbackManager facebookCallbackManager;
    /**
     * Absolute path of the empty crop_image.png that cropImage creates just before it starts the
     * crop activity. oMJAR reads the file at this path when request code 104 returns.
     */
    public String cropImagePath;
    /**
     * Sizes given to itLlV. swLV passes them to VideoActivity as the videowidth and videoheight
     * extras.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Holds the AnrMonitor that initSdk starts when getIsUseUpArF is true. The monitor's listener
     * is an AnrListener bound to this object.
     */
    public AnrMonitor uploadThread = null;
    /**
     * Starts false and is only ever set to true in this class. After the first initSdk finishes,
     * every later gsLdLbS call returns true, even while a repeat init is running.
     */
    public boolean sdkInitDone = false;
    public boolean lowMemory = false;
    /**
     * Toggled by onPause and onResume. On each tick that sees this as true, the pyShe loop skips
     * its report and leaves its counter unchanged.
     */
    public boolean paused = false;
    /**
     * Set by onAppExit and cleared again by ia. The pyShe thread checks it before each sleep.
     */
    public boolean exited = false;
    /**
     * Set by addESC and consumed by the next initSdk, which passes it to the native setup and then
     * sets it back to null.
     */
    public String extraSdkConfig = null;
    /**
     * Null while the referrer request is pending. Afterwards it holds the referrer or one of the
     * markers "timeout", "disconnected", "RemoteException" or "InstallReferrerResponsenotok".
     * gOiIaRr reports null as "".
     */
    public String installReferrer = null;
    public long rNtUts = 0L;
    public long ntUts = 0L;
    public boolean noTrackFlag = false;
    public int pendingCount = 0;
    /**
     * Country code written through setNC. getNC and getNtC both return it, and
     * fetchCountryFromUrls hands it to CountryCache after the native check accepts a response.
     */
    public String ncValue = "";
    /**
     * -1 means the country lookup has not finished, 1 that it succeeded, and 0 that it stopped
     * after ten failures.
     */
    public long fhValue = -1L;
    /**
     * Counter shared by all fetchCountryFromUrls calls. It is compared with the url count and with
     * the cap of 10.
     */
    public short ipFetchFailCount = 0;
    public int retryCount = 0;
    /**
     * Filled from the current access token by iFAlL and loadPersonalInformation, or written
     * through setFbUserId, and cleared by MJLtFb. gFBUGFd treats an empty value as not logged in
     * and reports failure.
     */
    public String fbUserId = "";
    public String fbUserName = "";
    /**
     * 0 means no share is waiting, 1 a share with the store link, and 2 a share without it. The
     * share methods set it when they fail, and oMJRPR consumes it.
     */
    public int pendingShareType = 0;
    /**
     * These four fields keep the arguments of the last share that threw, so oMJRPR can replay that
     * share once the storage permission result arrives.
     */
    public String pendingShareText = "";
    public String pendingShareImage = "";
    public String pendingShareAppId = "";
    public String pendingShareName = "";
    /**
     * Created and set to loop by itLlV, returned by gPr, and set to null by sPrN.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * swLV opens VideoActivity only while this is true. iScLV reports the value.
     */
    public boolean isLocalVideo = false;

    /**
     * Runs through HandlerUtil.schedule from startTenjinInit. It builds the Tenjin instance with
     * the key from e_2.getInstance().getTjAK(), picks the store type and starts the SDK through
     * reflection. It then asks for the installation id, the deeplink and the attribution, and
     * finally sets setIsTjIS(true).
     */
    private void initTenjin() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity == null) {
            return;
        }
        // The instance fetched here is the one used afterwards for the store type, the
        // installation id, the deeplink and the attribution. The reflective block repeats
        // getInstance with the same context and key before it calls optIn and connect.
        TenjinSDK instance = TenjinSDK.getInstance(currentActivity.getApplicationContext(), e_2.getInstance().getTjAK());
        // tell tenjin which store the app is installed from
        if (MJSDK.getIsAmaP() == 0) {
            instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        } else {
            instance.setAppStore(TenjinSDK.AppStoreType.amazon);
        }
        try {
            Class tenjinClass = Class.forName("com.tenjin.android.TenjinSDK");
            // optIn and connect go through reflection. Any failure there, including a missing
            // method, ends the process.
            Object tenjin = tenjinClass.getMethod("getInstance", Context.class, String.class)
                    .invoke(tenjinClass, MJSDK.currentActivity.getApplicationContext(), e_2.getInstance().getTjAK());
            tenjinClass.getMethod("optIn").invoke(tenjin);
            tenjinClass.getMethod("connect").invoke(tenjin);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logErrorFormat("*****init tenjin error*****");
            LogUtil.logErrorFormat("init tenjin error:" + e.getMessage());
            LogUtil.logErrorFormat("*****init tenjin error*****");
            // if initing tenjin failed, stop game.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        gTjDplk();
        // The installation id is read off the calling thread and forwarded only when it is
        // non-empty.
        HandlerUtil.background().execute(() -> {
            String analyticsInstallationId = instance.getAnalyticsInstallationId();
            if (!StringUtil.isEmpty(analyticsInstallationId)) {
                nTjIaaId(analyticsInstallationId);
            }
        });
        // The deeplink and attribution answers arrive later, in the listener classes h_2$a and
        // h_2$b.
        instance.getDeeplink(new h_2$a());
        instance.getAttributionInfo(new h_2$b());
        // Reached only after every step above has succeeded, because a reflective failure ends the
        // process before this line.
        e_2.setIsTjIS(true);
    }

    /**
     * Posted by checkTenjinReady with a 2 second delay while ckNITjAf still returns 0. It runs
     * that same check again.
     */
    private void retryTenjinCheck() {
        checkTenjinReady();
    }

    /**
     * Second route to the install referrer, reached through snIlRrr and fetchInstallReferrerLater.
     * The h_2$d listener receives the client. Any exception during setup is swallowed, so a
     * failure here writes no marker into installReferrer.
     */
    private void fetchInstallReferrer() {
        try {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity == null) {
                return;
            }
            InstallReferrerClient client = InstallReferrerClient.newBuilder(currentActivity.getApplicationContext())
                    .build();
            client.startConnection(new h_2$d(client));
        } catch (Exception e) {}
    }

    /**
     * Started by startAdvertisingFetch, which hands it to HandlerUtil.instance.submit. When there
     * is no activity, the method returns before setIsGAID is called; that is the one path that
     * leaves the flag untouched.
     */
    private void fetchAdvertisingId() {
        try {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity == null) {
                return;
            }
            // Every path after the activity check ends in setIsGAID(true), including null info and
            // each caught exception. The flag therefore means the fetch finished, not that an id
            // was found.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(currentActivity.getApplicationContext());
            if (MJSDK.getIsUseTG() && advertisingIdInfo != null) {
                advertisingIdInfo.getId().toUpperCase().contentEquals("00000000-0000-0000-0000-000000000000");
            }
            // The info object is cached even when it is null. gIAUpp, gLtATk and gElBd read it
            // back through getAIdC.
            c_2.getInstance().setAIdC(advertisingIdInfo);
            if (advertisingIdInfo != null) {
                // The id is uppercased before it is stored and cached, so an id such as abcd1234
                // is kept as ABCD1234.
                String advertisingId = advertisingIdInfo.getId().toUpperCase();
                c_2.setgAID(advertisingId);
                c_2.setIsGAID(true);
                // cache the GAID if got
                if (advertisingId != null && !advertisingId.isEmpty()) {
                    cacheAdvertisingId(advertisingId);
                }
            } else {
                c_2.setIsGAID(true);
            }
        } catch (IOException e) {
            c_2.setIsGAID(true);
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            c_2.setIsGAID(true);
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            c_2.setIsGAID(true);
            e.printStackTrace();
        }
    }

    /**
     * Posted on the background executor 120 seconds after startInstallReferrer. Once the field
     * holds a referrer or any marker, this changes nothing.
     */
    private void setReferrerTimeout() {
        if (installReferrer == null) {
            installReferrer = "timeout";
        }
    }

    /**
     * Success and failure go to the listener classes h_2$h and h_2$g. This method stores nothing
     * itself, and it returns silently when there is no activity.
     */
    private void fetchAppSetId() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity == null) {
            return;
        }
        AppSet.getClient(currentActivity.getApplicationContext()).getAppSetIdInfo().addOnSuccessListener(new h_2$h())
                .addOnFailureListener(new h_2$g());
    }

    // callbacks to the game: callType 2 is Cocos, 3 is Unity
    public static void notifyFacebookShareSuccess() {
        // Every notify method follows this shape: posted to the handler with no delay, callType
        // picks the engine, and an unknown type is only logged.
        HandlerUtil.instance.postDelayed(() -> {
            // lStart is read when the posted task runs. The span passed to tgFiTCBPE therefore
            // covers the engine callback, not the time the task waited in the handler queue.
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookShareSuccess();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookShareSuccessListener();
                } else {
                    // With callType 3 but no Unity callback registered, the event is dropped after
                    // this log line. The timing is still reported below.
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            // Each notify method passes its own label here, so the timing report tells the events
            // apart.
            e_2.tgFiTCBPE(lStart, "facebookShareSuccessCallback");
        }, 0L);
    }

    /**
     * Called through dispatchFriendsSuccess. friendsInfo is handed to the engine unchanged.
     */
    public static void notifyFacebookFriendsSuccess(String friendsInfo) {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookGetGameFriendsSuccess(friendsInfo);
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookGetGameFriendsSuccessListener(friendsInfo);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookGetGameFriendsSuccessCallback");
        }, 0L);
    }

    /**
     * Reached through dispatchFriendsFailed, and directly from gFBUGFd when Facebook is off, not
     * initialized, or fbUserId is empty.
     */
    public static void notifyFacebookFriendsFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookGetGameFriendsFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookGetGameFriendsFailedListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookGetGameFriendsFaildCallback");
        }, 0L);
    }

    /**
     * Reached through dispatchFacebookLoginFailed.
     */
    public static void notifyFacebookLoginFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookLoginFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookLoginFailedListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookLoginFaildCallback");
        }, 0L);
    }

    public static void notifyFacebookPublishFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookReqPublishPermissionFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookReqPublishPermissionFailedListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookReqPublishPermissionFaildCallback");
        }, 0L);
    }

    /**
     * Reached through dispatchFacebookLoginSuccess.
     */
    public static void notifyFacebookLoginSuccess() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookLoginSuccess();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookLoginSuccessListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookLoginSuccessCallback");
        }, 0L);
    }

    public static void notifyFacebookPublishSuccess() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookReqPublishPermissionSuccess();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookReqPublishPermissionSuccessListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookReqPublishPermissionSuccessCallback");
        }, 0L);
    }

    public static void notifyFacebookShareFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeFacebookShareFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onFacebookShareFailedListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "facebookShareFaildCallback");
        }, 0L);
    }

    /**
     * Sent by handleGoogleSignInResult when getResult throws ApiException.
     */
    public static void notifyGoogleLoginFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeGoogleLoginFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onGoogleLoginFailedListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "googleLoginFaildCallback");
        }, 0L);
    }

    /**
     * Sent by MJLgGg when an account is already signed in, and by handleGoogleSignInResult after a
     * successful sign-in.
     */
    public static void notifyGoogleLoginSuccess() {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeGoogleLoginSuccess();
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onGoogleLoginSuccessListener();
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "googleLoginSuccessCallback");
        }, 0L);
    }

    /**
     * src is the absolute path of the mycrop_image.png that oMJAR writes after a crop.
     */
    public static void notifySelectAlbumSuccess(String src) {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeSelectAlbumSuccess(src);
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onSelectAlbumSuccessListener(src);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "selectAlbumSuccessCallback");
        }, 0L);
    }

    /**
     * GoogleApiAvailability reports 0, which is ConnectionResult.SUCCESS, when Play services are
     * usable. A missing activity or any exception gives false. Every GameCenter call in this class
     * is guarded by this check.
     */
    public static boolean isGooglePlayAvailable() {
        try {
            if (MJSDK.currentActivity != null && GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(MJSDK.currentActivity.getApplicationContext()) == 0) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Reached through tjDpCak with the deeplink url.
     */
    public static void notifyTenjinDeeplink(String url) {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativeTenjinDeeplink(url);
            } else if (callType == 3) {
                CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                if (cb != null) {
                    cb.onTenjinDeepLinkListener(url);
                } else {
                    LogUtil.logError("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logError("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(lStart, "tenjinDeeplinkCallback");
        }, 0L);
    }

    // init AppsFlyer by reflection
    public static void initAppsFlyer() {
        try {
            if (MJSDK.currentActivity == null) {
                return;
            }
            // AppsFlyer is started through reflection. Any exception ends the process, the same as
            // for Tenjin.
            Object appsflyerInstance = AppsFlyerLib.class.getMethod("getInstance").invoke(AppsFlyerLib.class);
            AppsFlyerLib.class.getMethod("start", Context.class)
                    .invoke(appsflyerInstance, MJSDK.currentActivity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logErrorFormat("*****init appsflyer error*****");
            LogUtil.logErrorFormat("init appsflyer error:" + e.getMessage());
            LogUtil.logErrorFormat("*****init appsflyer error*****");
            // if initing appsflyer failed, stop game.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        // The UID lookup is posted only after start has returned. It checks the activity again
        // because the activity may be gone by the time the task runs.
        HandlerUtil.instance.postDelayed(() -> {
            if (MJSDK.currentActivity == null) {
                return;
            }
            String appsFlyerUID = AppsFlyerLib.getInstance()
                    .getAppsFlyerUID(MJSDK.currentActivity.getApplicationContext());
            if (!StringUtil.isEmpty(appsFlyerUID)) {
                // The UID goes through notifyTjInstallId, which holds it until sdkInitDone is set.
                getInstance().notifyTjInstallId(appsFlyerUID);
            }
        }, 0L);
    }

    /**
     * Called from acFiTjAf, and from initFacebookSdk when initBack is true, so app activation can
     * run in either flow.
     */
    public static void initFacebook() {
        try {
            if (MJSDK.currentActivity == null) {
                return;
            }
            // Both reflective calls must succeed; any exception ends the process.
            FacebookSdk.class.getMethod("setAutoLogAppEventsEnabled", boolean.class)
                    .invoke(FacebookSdk.class, Boolean.TRUE);
            AppEventsLogger.class.getMethod("activateApp", Application.class)
                    .invoke(AppEventsLogger.class, MJSDK.currentActivity.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logErrorFormat("*****init facebook error*****");
            LogUtil.logErrorFormat("init facebook error:" + e.getMessage());
            LogUtil.logErrorFormat("*****init facebook error*****");
            // if initing facebook failed, stop game.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        // Reached only when both calls succeed. A null activity returns earlier and leaves the
        // flag unset.
        e_2.setIsFIES(true);
    }

    /**
     * Used by acFiTjAf, and by iiAsFSk once the native state is 1.
     */
    public static void scheduleAppsFlyerInit() {
        Runnable runnable = h_2::initAppsFlyer;
        HandlerUtil.schedule(runnable, 0L);
    }

    /**
     * Nothing happens when requestReviewFlow fails, and the result of the launched flow is
     * ignored. The launch uses MJSDK.currentActivity as it stands when the request completes,
     * which may not be the activity current at call time.
     */
    public static void requestInAppReview() {
        try {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity == null) {
                return;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(currentActivity.getApplicationContext());
            reviewManager.requestReviewFlow().addOnCompleteListener(requestTask -> {
                if (requestTask.isSuccessful()) {
                    ReviewInfo info = requestTask.getResult();
                    reviewManager.launchReviewFlow(MJSDK.currentActivity, info).addOnCompleteListener(flowTask -> {});
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike iiAsFSk and checkTenjinReady, this starts all three SDKs without asking ckNITjAf.
     * Only the Tenjin step still checks getIsUseT, inside startTenjinInit; the AppsFlyer and
     * Facebook steps have no such check here.
     */
    public static void acFiTjAf() {
        f_2.rlOnFibEe();
        // Tenjin and AppsFlyer are scheduled, while Facebook is initialized synchronously at the
        // end of this call.
        getInstance().startTenjinInit();
        scheduleAppsFlyerInit();
        initFacebook();
    }

    /**
     * chSLE and chSNLE only forward. Launch parameters go to handleLaunchParamsNow, and
     * notification parameters go to reportNotifyParams.
     */
    public static void chSLE() {
        handleLaunchParamsNow();
    }

    public static void chSNLE() {
        reportNotifyParams();
    }

    public static void fhCBIPFS(String urls, int index) {
        // urls is a comma-separated list, so "a,b" gives two entries. index names the first entry
        // to try.
        HandlerUtil.instance.submit(() -> fetchCountryFromUrls(urls.split(","), index));
    }

    /**
     * Starts a NetworkTimeThread with both strings and returns without waiting for it.
     */
    public static void fhNUT(String first, String second) {
        new NetworkTimeThread(first, second).start();
    }

    /**
     * The SdkStringThread receives the singleton along with both strings.
     */
    public static void fhRNUT(String first, String second) {
        h_2 instance = getInstance();
        new SdkStringThread(instance, first, second).start();
    }

    /**
     * Returns versionName, or an empty string when there is no activity or the package lookup
     * throws. MJgVeN returns the same value.
     */
    public static String gAVN() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity == null) {
            return "";
        }
        try {
            return currentActivity.getApplicationContext().getPackageManager()
                    .getPackageInfo(MJSDK.currentActivity.getApplicationContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the AppsFlyer UID, or an empty string when there is no activity or the SDK has no
     * UID yet.
     */
    public static String gAslUD() {
        Activity currentActivity = MJSDK.currentActivity;
        String uid = "";
        if (currentActivity != null) {
            String appsFlyerUID = AppsFlyerLib.getInstance()
                    .getAppsFlyerUID(MJSDK.currentActivity.getApplicationContext());
            if (!StringUtil.isEmpty(appsFlyerUID)) {
                uid = appsFlyerUID;
            }
        }
        return uid;
    }

    /**
     * Empty until fetchAdvertisingId has cached a non-null info object.
     */
    public static String gIAUpp() {
        AdvertisingIdClient.Info aIdC = c_2.getInstance().getAIdC();
        if (aIdC != null) {
            return aIdC.getId().toUpperCase();
        }
        return "";
    }

    public static int gLtATk() {
        AdvertisingIdClient.Info aIdC = c_2.getInstance().getAIdC();
        if (aIdC != null) {
            // Returns 1 when limit ad tracking is on. Also returns 0 when no ad id info has been
            // cached.
            return aIdC.isLimitAdTrackingEnabled() ? 1 : 0;
        }
        return 0;
    }

    /**
     * For example, a device on API 33 gives "33".
     */
    public static String gOVN() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String gOiIaRr() {
        if (getInstance().installReferrer != null) {
            return getInstance().installReferrer;
        }
        return "";
    }

    public static String gTGDID() {
        // Returns "0" when analytics is off, when there is no activity, or when any call throws.
        String userId = "0";
        try {
            if (MJSDK.getIsUseTG()) {
                String tgMAId = e_2.getInstance().getTgMAId();
                // A non-empty TgRAId takes precedence over TgMAId.
                if (!e_2.getInstance().getTgRAId().isEmpty()) {
                    tgMAId = e_2.getInstance().getTgRAId();
                }
                Context currentActivity = MJSDK.currentActivity;
                if (currentActivity == null) {
                    return "0";
                }
                String distinctId = ThinkingAnalyticsSDK.sharedInstance(currentActivity.getApplicationContext(), tgMAId)
                        .getDistinctId();
                if (distinctId != null) {
                    userId = distinctId;
                }
            }
        } catch (Exception e) {}
        return userId;
    }

    public static String gTnAlIaID() {
        boolean isUseT = MJSDK.getIsUseT();
        String installId = "";
        String analyticsInstallationId;
        // Uses the Tenjin id when Tenjin is enabled and the AppsFlyer UID otherwise. Returns an
        // empty string when the chosen source has none.
        if (isUseT) {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity == null) {
                return installId;
            }
            analyticsInstallationId = TenjinSDK.getInstance(currentActivity.getApplicationContext(),
                    e_2.getInstance().getTjAK()).getAnalyticsInstallationId();
            if (StringUtil.isEmpty(analyticsInstallationId)) {
                return installId;
            }
        } else {
            if (MJSDK.currentActivity == null) {
                return installId;
            }
            analyticsInstallationId = AppsFlyerLib.getInstance()
                    .getAppsFlyerUID(MJSDK.currentActivity.getApplicationContext());
            if (StringUtil.isEmpty(analyticsInstallationId)) {
                return installId;
            }
        }
        installId = analyticsInstallationId;
        return installId;
    }

    /**
     * setFhC can overwrite the value that fetchCountryFromUrls sets, so the field may hold values
     * other than -1, 0 and 1.
     */
    public static long getFhC() {
        return getInstance().fhValue;
    }

    public static h_2 getInstance() {
        return sharedInstance;
    }

    public static String getNC() {
        return getInstance().ncValue;
    }

    /**
     * Returns the same ncValue as getNC.
     */
    public static String getNtC() {
        return getInstance().ncValue;
    }

    public static long getNtUTS() {
        return getInstance().ntUts;
    }

    public static long getRNtUTS() {
        return getInstance().rNtUts;
    }

    /**
     * The value reaches nHeVPEil on the handler, not on the calling thread.
     */
    public static void heVPEil(String value) {
        HandlerUtil.instance.postDelayed(() -> nHeVPEil(value), 0L);
    }

    public static void iFbAGN() {
        getInstance().startDelayedInit();
    }

    public static boolean iGPSt() {
        return isGooglePlayAvailable();
    }

    /**
     * The f_2 call at the end runs on every call, including the calls made after init.
     */
    public static void iOSK() {
        if (!MJSDK.getIsInit()) {
            // These three fetches run only before the SDK is marked initialized, so they happen
            // once per process start.
            getInstance().startAdvertisingFetch();
            getInstance().startAppSetFetch();
            getInstance().startInstallReferrer();
        }
        f_2.getInstance().ThCFiT();
    }

    /**
     * The ReportRunnable receives the singleton and is posted with no delay.
     */
    public static void iSDK() {
        h_2 instance = getInstance();
        HandlerUtil.instance.postDelayed(new ReportRunnable(instance), 0L);
    }

    /**
     * Returns at once without an activity, so no analytics instance is created. serverUrl and
     * appId configure the main instance, and getIsOpenDebugTaMode picks between the config path
     * and the default path.
     */
    public static void iTG(String serverUrl, String appId, String subAppId) {
        if (MJSDK.currentActivity == null) {
            return;
        }
        // Debug mode goes through a TDConfig; otherwise the instance is created with defaults.
        if (MJSDK.getIsOpenDebugTaMode()) {
            TDConfig config = TDConfig.getInstance(MJSDK.currentActivity.getApplicationContext(), appId, serverUrl);
            config.setMode(TDConfig.ModeEnum.DEBUG);
            ThinkingAnalyticsSDK.sharedInstance(config);
        } else {
            ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), appId, serverUrl);
        }
        // A sub app id gets its own instance only when it is non-empty and differs from appId.
        if (!subAppId.isEmpty() && !subAppId.contentEquals(appId)) {
            ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), subAppId, serverUrl);
        }
        // enableAutoTrack receives an empty list, so no auto-track event type is passed to it.
        ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType> list = new ArrayList<>();
        ThinkingAnalyticsSDK.sharedInstance(MJSDK.currentActivity.getApplicationContext(), appId).enableAutoTrack(list);
    }

    /**
     * Mail with several attachments, reached through mlWMA. Every exception, including one from a
     * null attachments array or a null element, is printed and swallowed.
     */
    public static void mailWithMultiAttach(String address, String subject, String text, String[] attachments) {
        try {
            if (MJSDK.currentActivity == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            String[] recipients = new String[1];
            recipients[0] = address;
            intent.putExtra("android.intent.extra.EMAIL", recipients);
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            ArrayList<Uri> uris = new ArrayList<>();
            // Empty paths and paths that are not existing files are skipped. The stream extra is
            // added only when at least one file remains.
            for (String path : attachments) {
                if (!path.isEmpty()) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        // Below API 24 a file uri is used. From API 24 the uri comes from
                        // FileProvider, whose authority is the package name plus .fileprovider;
                        // package a.b gives a.b.fileprovider.
                        uris.add(Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file)
                                : FileProvider.getUriForFile(MJSDK.currentActivity.getApplicationContext(),
                                MJSDK.currentActivity.getApplicationContext().getPackageName() + ".fileprovider", file));
                    }
                }
            }
            if (uris.size() > 0) {
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            }
            intent.setType("text/xml");
            // The later setType replaces the first, so the intent goes out typed message/rfc822.
            intent.setType("message/rfc822");
            Intent.createChooser(intent, "Choose Email Client");
            startActivitySafe(MJSDK.currentActivity, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the AppLovin user segment name. Any exception is swallowed, and a null activity does
     * nothing.
     */
    public static void oUClvCgd(String segmentName) {
        try {
            if (MJSDK.currentActivity == null) {
                return;
            }
            AppLovinSdk.getInstance(MJSDK.currentActivity.getApplicationContext()).getUserSegment().setName(segmentName);
        } catch (Exception e) {}
    }

    /**
     * Each call starts a separate thread, so calling it twice runs two loops that keep their own
     * counts.
     */
    public static void pyShe() {
        new Thread() {
            @Override
            public final void run() {
                setName("MJPS1");
                int count = 0;
                // report every 10 seconds while the app is in the foreground, until exit
                while (!h_2.getInstance().exited) {
                    try {
                        // The sleep comes first, so the first report goes out 10 seconds after
                        // start. After exit the loop can still run for up to one more sleep.
                        Thread.sleep(10000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!h_2.getInstance().paused) {
                        // The counter only advances on ticks while unpaused, so it counts
                        // 10-second foreground intervals. For example, it reaches 6 after one
                        // minute in the foreground.
                        count++;
                        long lStart = System.currentTimeMillis();
                        int current = count;
                        // current copies count because the lambda needs an effectively final
                        // value, and count keeps changing on later ticks.
                        HandlerUtil.instance.postDelayed(() -> h_2.nSPSE1(current), 0L);
                        // lStart is taken right before the post, so this span measures the
                        // posting, not the native call, which runs later on the handler.
                        e_2.fiTPE(lStart, "nSPSE1");
                    }
                }
            }
        }.start();
    }

    /**
     * Reposted every second by cacheAdvertisingId until the preference store is ready.
     */
    private void retryCacheAdvertisingId(String advertisingId) {
        cacheAdvertisingId(advertisingId);
    }

    private void applyGdprConsent(Boolean consent) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(consent);
        // GDPR type 1 stores the answer locally (1 granted, 2 refused) and passes it to the ad
        // networks. Type 2 only shows the consent form. Any other type changes nothing beyond the
        // Facebook ad id setting above.
        if (1 == MJSDK.getGDPRType()) {
            if (consent) {
                // gUILFN names the preference file userinfo_local, and gIGROK reads the same
                // gdprStatus key back.
                c_2.setSPI(getInstance().gUILFN(), "gdprStatus", 1);
            } else {
                c_2.setSPI(getInstance().gUILFN(), "gdprStatus", 2);
            }
            sAdnGRRt(consent);
            if (MJSDK.getIsUseOGRDg()) {
                a_2.getInstance().swOGRDg(Boolean.FALSE);
            }
        } else if (2 == MJSDK.getGDPRType()) {
            a_2.getInstance().showCF();
        }
    }

    public static void ryClMhdS(String methodName, String methodParams, int seconds, int type) {
        // The delay is seconds * 1000 in int arithmetic, so 30 gives 30000 ms. Values above
        // 2147483 seconds overflow.
        HandlerUtil.instance.postDelayed(() -> nRyClMhdS(methodName, methodParams, type), seconds * 1000);
    }

    /**
     * Runs on the background executor from ia. In order it performs the library load (first init
     * only), the optional upload thread, the preference store setup (first init only), the
     * singleton setup, the native call a, sdkInitDone, GameCenter, the Yandex profile and
     * initAdsOnce.
     */
    private void initSdk(String sdkConfig, String tgAppId, String tgSubAppId, String extraConfig) {
        // loadStart times only the library load, which is reported as "load". Repeat inits skip
        // both the load and this report.
        long loadStart = System.currentTimeMillis();
        // The native library must be loaded before any native method below, such as a and nIOs. If
        // loading fails the process exits with status 12. Only the first init loads it.
        if (!MJSDK.getIsInit()) {
            try {
                NativeLoader.loadLibrary(MJSDK.currentActivity.getApplicationContext(), "helloWd");
            } catch (Exception e) {
                LogUtil.logErrorFormat("load library failed, exit process!");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(12);
            }
            e_2.fiTPE(loadStart, "load");
        }
        // At most one upload thread runs at a time. onAppExit clears the field so a later init can
        // start a new one.
        if (MJSDK.getIsUseUpArF() && uploadThread == null) {
            try {
                // If start throws, the exception is swallowed and uploadThread keeps the monitor
                // that was not started. Later inits then create no new monitor until onAppExit
                // clears the field.
                AnrMonitor thread = new AnrMonitor();
                uploadThread = thread;
                thread.callback = null;
                thread.listener = new AnrListener(this);
                thread.start();
            } catch (Exception e) {}
        }
        // The preference store must be set up before initAdsOnce, which otherwise keeps polling
        // until the store is ready.
        if (!MJSDK.getIsInit()) {
            PreferenceStore.getInstance().init(MJSDK.currentActivity.getApplicationContext());
        }
        // initStart is taken after the library load and the upload thread setup. The span reported
        // as "a" therefore covers the singleton setup and the native call.
        long initStart = System.currentTimeMillis();
        // The values these getInstance calls return are not kept. The native call a that follows
        // receives the application context, the three config strings, extraSdkConfig, extraConfig,
        // getIsAmaP and getIsInit, so a repeat init passes true as the last argument.
        a_2.getInstance();
        if (MJSDK.getIsAmaP() == 0) {
            // When getIsAmaP is non-zero, the same value that selects the amazon store type in
            // initTenjin, i_2 gets onlyForLoadClass instead of getInstance.
            i_2.getInstance();
        } else {
            i_2.onlyForLoadClass();
        }
        c_2.getInstance();
        e_2.getInstance();
        f_2.getInstance();
        u_2.getInstance();
        ar.getInstance();
        rdm.getInstance();
        // extraSdkConfig is passed once and cleared right after, so a config given through addESC
        // applies to a single init only.
        a(MJSDK.currentActivity.getApplicationContext(), sdkConfig, tgAppId, tgSubAppId, extraSdkConfig, extraConfig,
                MJSDK.getIsAmaP(), MJSDK.getIsInit());
        extraSdkConfig = null;
        // Set only after the native setup has run. This is what releases the callers polling
        // gsLdLbS.
        sdkInitDone = true;
        e_2.fiTPE(initStart, "a");
        if (isGooglePlayAvailable()) {
            GameCenter.getInstance().init(MJSDK.currentActivity);
        }
        if (MJSDK.getIsUseYAM()) {
            YandexMetrica.setUserProfileID(f_2.gDID());
            e_2.setIsYmIS(true);
            try {
                // The profile holds only user_id. When analytics is off, tgMDID falls back to "0"
                // and the profile is {"user_id":"0"}.
                JSONObject profile = new JSONObject();
                profile.put("user_id", tgMDID());
                e_2.YAMSUP(profile.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the store is not ready, initAdsOnce returns at once and retries later. By then
        // setIsInit(true) below has run, so nIOs receives true even during the first init.
        initAdsOnce(tgAppId, tgSubAppId);
        // Set last, so later calls of initSdk skip the library load and the preference store init.
        MJSDK.setIsInit(true);
    }

    /**
     * Each call starts its own thread, named MJSAII. The thread downloads url, decrypts the body
     * with key and passes the plain text to nSAII together with type.
     */
    public static void sAII(int type, String url, String key) {
        new Thread() {
            @Override
            public final void run() {
                setName("MJSAII");
                while (true) {
                    HttpURLConnection connection = null;
                    boolean success;
                    try {
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        // identity asks the server not to compress the response, so the bytes read
                        // are the body as sent.
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = FacebookNetworkBridge.urlConnectionGetInputStream(connection).read(buffer);
                            if (read == -1) {
                                break;
                            }
                            stream.write(buffer, 0, read);
                        }
                        // The body is decoded as UTF-8 before decryption. A decrypt exception
                        // counts as a failed attempt and is retried like a network error.
                        String body = stream.toString("UTF-8");
                        stream.close();
                        String decrypted = new StringCipher().decrypt(body, key);
                        long lStart = System.currentTimeMillis();
                        // nSAII runs on this worker thread itself, not on the handler.
                        h_2.nSAII(type, decrypted);
                        e_2.fiTPE(lStart, "nSAII");
                        success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        success = false;
                    } finally {
                        if (connection != null) {
                            FacebookNetworkBridge.httpUrlConnectionDisconnect(connection);
                        }
                    }
                    // retryCount is shared by every sAII call and never reset here. The first run
                    // can make 1 + 5 attempts, 10 seconds apart, and later runs only get the
                    // retries that remain.
                    if (success || h_2.getInstance().retryCount >= 5) {
                        return;
                    }
                    h_2.getInstance().retryCount++;
                    // retry each 10 seconds
                    try {
                        Thread.sleep(10000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public static void sFAIE(boolean enabled) {
        FacebookSdk.setAutoInitEnabled(enabled);
    }

    /**
     * Writes fhValue directly, independent of fetchCountryFromUrls.
     */
    public static void setFhC(long value) {
        getInstance().fhValue = value;
    }

    public static void setNC(String countryCode) {
        getInstance().ncValue = countryCode;
    }

    /**
     * Forwards to fetchInstallReferrerLater, which posts the fetch that reports to h_2$d.
     */
    public static void snIlRrr() {
        getInstance().fetchInstallReferrerLater();
    }

    private void initFacebookSdk(Context context, boolean initBack) {
        // sdkInitialize has to run before fullyInitialize and before the callback manager is
        // created. The Facebook entry points check setIsFIS, so it is set last.
        FacebookSdk.sdkInitialize(context);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoInitEnabled(true);
        // initBack comes from the native neIPsUs through initFacebookWithPrivacy. Automatic event
        // logging and app activation happen only when it is true.
        if (initBack) {
            initFacebook();
        }
        // A new manager is created on each call. Callbacks registered on an earlier manager are no
        // longer reached through oMJAR, which reads this field.
        facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
        e_2.setIsFIS(true);
    }

    /**
     * Like gTGDID, but it reads only TgMAId and never TgRAId. It returns "0" when analytics is
     * off, when there is no activity, or when any call throws.
     */
    public static String tgMDID() {
        String userId = "0";
        try {
            if (MJSDK.getIsUseTG()) {
                String tgMAId = e_2.getInstance().getTgMAId();
                Context currentActivity = MJSDK.currentActivity;
                if (currentActivity == null) {
                    return "0";
                }
                String distinctId = ThinkingAnalyticsSDK.sharedInstance(currentActivity.getApplicationContext(), tgMAId)
                        .getDistinctId();
                if (distinctId != null) {
                    userId = distinctId;
                }
            }
        } catch (Exception e) {}
        return userId;
    }

    /**
     * The MonitorThread receives the singleton and type. This method does not wait for it.
     */
    public static void thISDK(int type) {
        h_2 instance = getInstance();
        new MonitorThread(instance, type).start();
    }

    public static void tjDpCak(String url) {
        notifyTenjinDeeplink(url);
    }

    /**
     * Reposted every second by initAdsOnce until the preference store is ready.
     */
    private void retryInitAds(String tgAppId, String tgSubAppId) {
        initAdsOnce(tgAppId, tgSubAppId);
    }

    /**
     * Reposted every second by notifyTjInstallId until sdkInitDone is set.
     */
    private void retryNotifyTjInstallId(String id) {
        notifyTjInstallId(id);
    }

    /**
     * The 1 second repost that iiAsFSk uses while sdkInitDone is still false.
     */
    private void retryCheckOnSdkReady() {
        iiAsFSk();
    }

    /**
     * The 2 second repost that iiAsFSk uses while ckNITjAf returns 0.
     */
    private void retryCheckAfterWait() {
        iiAsFSk();
    }

    /**
     * Posted with no delay by startDelayedInit. Without an activity, no Facebook setup is posted.
     */
    private void initFacebookWithPrivacy() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity != null) {
            initFacebookDelayed(currentActivity.getApplicationContext(), neIPsUs());
        }
    }

    private void loadPersonalInformation() {
        // iFAlL returns 1 only when Facebook is enabled and its SDK initialized, and a token is
        // present. In that case it has already set fbUserId.
        if (iFAlL() != 0) {
            fbUserId = AccessToken.getCurrentAccessToken().getUserId();
            if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", null, HttpMethod.GET, new GraphMeCallback(this)).executeAsync();
            }
        }
    }

    /**
     * Returns the app's internal files directory as a string, or an empty string when there is no
     * activity.
     */
    public String GInPth() {
        Context currentActivity = MJSDK.currentActivity;
        return currentActivity == null ? "" : currentActivity.getApplicationContext().getFilesDir().toString();
    }

    /**
     * If no installed app handles the fb scheme, startActivity throws ActivityNotFoundException,
     * and the catch opens the web page instead.
     */
    public void MJDZn() {
        try {
            if (MJSDK.currentActivity != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000000"));
                startActivitySafe(MJSDK.currentActivity, intent);
            }
        } catch (Exception e) {
            Activity currentActivity = MJSDK.currentActivity;
            if (currentActivity != null) {
                startActivitySafe(currentActivity,
                        new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/examplestudio")));
            }
        }
    }

    /**
     * Same fallback as MJDZn. The page id goes to the fb scheme, and on failure userName is
     * appended to the web address.
     */
    public void MJFB(String userName, String fbId) {
        try {
            if (MJSDK.currentActivity != null) {
                Uri uri = Uri.parse("fb://page/" + fbId);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivitySafe(MJSDK.currentActivity, intent);
            }
        } catch (Exception e) {
            if (MJSDK.currentActivity != null) {
                Uri uri = Uri.parse("https://www.facebook.com/" + userName);
                startActivitySafe(MJSDK.currentActivity, new Intent("android.intent.action.VIEW", uri));
            }
        }
    }

    public void MJGTSe() {
        if (MJSDK.currentActivity != null) {
            Intent intent = new Intent("android.settings.SETTINGS");
            startActivitySafe(MJSDK.currentActivity, intent);
        }
    }

    public void MJHaT() {
        try {
            Activity currentActivity = MJSDK.currentActivity;
            if (currentActivity != null) {
                View decorView = currentActivity.getWindow().getDecorView();
                if (decorView != null) {
                    // 0 is HapticFeedbackConstants.LONG_PRESS and 1 is FLAG_IGNORE_VIEW_SETTING,
                    // so the view's own haptic setting is ignored.
                    decorView.performHapticFeedback(0, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int MJIHMP() {
        Context currentActivity = MJSDK.currentActivity;
        // PermissionChecker returns 0 when granted. A missing activity counts as not granted.
        return currentActivity == null || PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(),
                "android.permission.RECORD_AUDIO") != 0 ? 0 : 1;
    }

    public int MJINcaE() {
        Context currentActivity = MJSDK.currentActivity;
        int enabled = 1;
        if (currentActivity != null) {
            NotificationManagerCompat.from(currentActivity.getApplicationContext()).areNotificationsEnabled();
            // On API 26 and later the hidden notification service is queried through reflection.
            // If reflection fails the answer defaults to 1, meaning enabled.
            if (Build.VERSION.SDK_INT >= 26) {
                Context applicationContext = MJSDK.currentActivity.getApplicationContext();
                ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
                String packageName = applicationContext.getApplicationContext().getPackageName();
                int uid = applicationInfo.uid;
                try {
                    NotificationManager service = (NotificationManager) applicationContext.getSystemService("notification");
                    Method getServiceMethod = service.getClass().getDeclaredMethod("getService");
                    getServiceMethod.setAccessible(true);
                    Object notificationService = getServiceMethod.invoke(service);
                    Method enabledMethod = notificationService.getClass()
                            .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                    enabledMethod.setAccessible(true);
                    return ((Boolean) enabledMethod.invoke(notificationService, packageName, uid)).booleanValue() ? 1 : 0;
                } catch (Exception e) {
                    return enabled;
                }
            }
            // Below API 26, OP_POST_NOTIFICATION is checked through AppOpsManager. Mode 0
            // (allowed) gives 1; any other mode or a failure gives 0.
            Context applicationContext = MJSDK.currentActivity.getApplicationContext();
            AppOpsManager appOps = (AppOpsManager) applicationContext.getSystemService("appops");
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            String packageName = applicationContext.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                int opPostNotification = ((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class))
                        .intValue();
                if (((Integer) checkOpNoThrowMethod.invoke(appOps, Integer.valueOf(opPostNotification),
                        Integer.valueOf(uid), packageName)).intValue() == 0) {
                    return enabled;
                }
            } catch (Exception e) {}
        }
        // A null activity also ends here with 0.
        return 0;
    }

    /**
     * Returns 1 only when CAMERA is granted. A missing activity gives 0.
     */
    public int MJIPCG() {
        Context currentActivity = MJSDK.currentActivity;
        return currentActivity == null || PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(),
                "android.permission.CAMERA") != 0 ? 0 : 1;
    }

    /**
     * Works for any permission string. For example, MJIPG("android.permission.CAMERA") gives the
     * same answer as MJIPCG.
     */
    public int MJIPG(String permission) {
        Context currentActivity = MJSDK.currentActivity;
        return currentActivity == null
                || PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(), permission) != 0 ? 0 : 1;
    }

    public void MJIg(String userName) {
        try {
            if (MJSDK.currentActivity != null) {
                Uri uri = Uri.parse("instagram://user?username=" + userName);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivitySafe(MJSDK.currentActivity, intent);
            }
        } catch (Exception e) {
            // no instagram installed, launch browser
            if (MJSDK.currentActivity != null) {
                Uri uri = Uri.parse("https://www.instagram.com/" + userName);
                startActivitySafe(MJSDK.currentActivity, new Intent("android.intent.action.VIEW", uri));
            }
        }
    }

    public void MJLgFb() {
        // Does nothing unless Facebook is in use and initFacebookSdk has set setIsFIS.
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            f_2.getInstance().setSnTe(1);
            if (AccessToken.getCurrentAccessToken() == null) {
                if (MJSDK.currentActivity != null) {
                    LoginManager.getInstance().logInWithReadPermissions(MJSDK.currentActivity, Arrays.asList(new String[]{"public_profile"}));
                    // The callback is registered after the login starts. The result arrives later,
                    // through oMJAR and facebookCallbackManager.
                    LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookLoginCallback(this));
                }
            } else {
                LogUtil.logError("loginFacebook: already login");
            }
        }
    }

    /**
     * Like MJLgFb, but it also asks for user_friends, uses FacebookFriendsLoginCallback and does
     * not call setSnTe.
     */
    public void MJLgFbWFd() {
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            if (AccessToken.getCurrentAccessToken() == null) {
                if (MJSDK.currentActivity != null) {
                    LoginManager.getInstance()
                            .logInWithReadPermissions(MJSDK.currentActivity, Arrays.asList(new String[]{"public_profile", "user_friends"}));
                    LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookFriendsLoginCallback(this));
                }
            } else {
                LogUtil.logError("loginFacebookWithFriends: already login");
            }
        }
    }

    public void MJLgGg() {
        f_2.getInstance().setSnTe(3);
        // An account that is already signed in is reported as success without showing the sign-in
        // screen.
        if (loadGoogleAccount() > 0) {
            LogUtil.logError("loginGoogle: already login");
            notifyGoogleLoginSuccess();
        } else if (MJSDK.currentActivity != null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestId().requestEmail().requestProfile().build();
            Intent signInIntent = GoogleSignIn.getClient(MJSDK.currentActivity, options).getSignInIntent();
            // Request code 106 comes back through oMJAR to handleGoogleSignInResult.
            startActivityForResultSafe(MJSDK.currentActivity, signInIntent, 106);
        }
    }

    public void MJLtFb() {
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            f_2.getInstance().setSnTe(2);
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            } else {
                LogUtil.logError("logoutFacebook: already logout");
            }
        }
        // The stored user id and name are cleared whether or not a token existed.
        fbUserId = "";
        fbUserName = "";
    }

    public void MJLtGg() {
        f_2.getInstance().setSnTe(2);
        if (MJSDK.currentActivity != null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestId().requestEmail().requestProfile().build();
            GoogleSignIn.getClient(MJSDK.currentActivity, options).signOut()
                    .addOnCompleteListener(MJSDK.currentActivity, new GoogleLogoutListener());
            // The static id and name are cleared at once, before sign-out completes.
            googleUserId = "";
            googleUserName = "";
        }
    }

    /**
     * link is appended to a fixed redirect base address and opened with a VIEW intent.
     */
    public void MJOLk(String link) {
        if (MJSDK.currentActivity != null) {
            Uri uri = Uri.parse("http://onelink.to/" + link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            startActivitySafe(MJSDK.currentActivity, intent);
        }
    }

    /**
     * There is no catch here, so a url that no app can open throws to the caller.
     */
    public void MJOnU(String url) {
        if (MJSDK.currentActivity != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            startActivitySafe(MJSDK.currentActivity, intent);
        }
    }

    /**
     * Asks only when CAMERA is not granted. The result comes back with code 105, which oMJRPR does
     * not handle, because it acts only on 101.
     */
    public void MJRqCa() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity != null && PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(),
                "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(MJSDK.currentActivity, new String[]{"android.permission.CAMERA"}, 105);
        }
    }

    public void MJRqES() {
        // Storage permission is requested only below API 29. The result comes back to oMJRPR as
        // 101.
        if (Build.VERSION.SDK_INT < 29) {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity != null
                    && PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(MJSDK.currentActivity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
            }
        }
    }

    /**
     * oMJRPR does not handle code 100 either. MJIHMP reports the current grant state.
     */
    public void MJRqMP() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity != null && PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(),
                "android.permission.RECORD_AUDIO") != 0) {
            ActivityCompat.requestPermissions(MJSDK.currentActivity, new String[]{"android.permission.RECORD_AUDIO"},
                    100);
        }
    }

    public void MJRqP(String permission) {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity != null
                && PermissionChecker.checkSelfPermission(currentActivity.getApplicationContext(), permission) != 0) {
            // Uses the same code 105 as MJRqCa, so the results of the two cannot be told apart by
            // code.
            ActivityCompat.requestPermissions(MJSDK.currentActivity, new String[]{permission}, 105);
        }
    }

    public void MJSFB(String url) {
        try {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity != null) {
                Uri uri;
                if (currentActivity.getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode
                        >= 3002850) {
                    // must replace www to m
                    url = url.toLowerCase().replace("www.", "m.");
                    if (!url.startsWith("https")) {
                        url = "https://" + url;
                    }
                    uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                } else {
                    // Older app versions get the fb page uri with the part of url from its last
                    // slash appended, so a url ending in /abc yields the page uri followed by
                    // /abc.
                    uri = Uri.parse("fb://page" + url.substring(url.lastIndexOf("/")));
                }
                startActivitySafe(MJSDK.currentActivity, new Intent("android.intent.action.VIEW", uri));
            }
        } catch (Throwable th) {
            startActivitySafe(MJSDK.currentActivity, new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }

    public void MJSaFb(String url, String title, String description) {
        // When ShareDialog.canShow is false, the dialog is not shown and no notify method is
        // called here.
        if (MJSDK.getIsUseF() && e_2.getIsFIS() && MJSDK.currentActivity != null) {
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
            com.facebook.internal.FacebookDialogBase shareDialog = new ShareDialog(MJSDK.currentActivity);
            shareDialog.registerCallback(facebookCallbackManager, new ShareCallback(this));
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(content);
            }
        }
    }

    public void MJTt(String screenName) {
        try {
            if (MJSDK.currentActivity != null) {
                Uri uri = Uri.parse("twitter://user?screen_name=" + screenName);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivitySafe(MJSDK.currentActivity, intent);
            }
        } catch (Exception e) {
            // no twitter installed, launch browser
            if (MJSDK.currentActivity != null) {
                try {
                    Uri uri = Uri.parse("https://twitter.com/" + screenName);
                    startActivitySafe(MJSDK.currentActivity, new Intent("android.intent.action.VIEW", uri));
                } catch (Exception ex) {}
            }
        }
    }

    /**
     * milliseconds is the vibration length. A missing activity or vibrator service does nothing,
     * and exceptions are printed.
     */
    public void MJVba(long milliseconds) {
        try {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity != null) {
                Vibrator vibrator = (Vibrator) currentActivity.getApplicationContext().getSystemService("vibrator");
                if (vibrator != null) {
                    vibrator.vibrate(milliseconds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when there is no activity or the lookup throws.
     */
    public int MJgVe() {
        Context currentActivity = MJSDK.currentActivity;
        int versionCode = 0;
        if (currentActivity != null) {
            try {
                versionCode = currentActivity.getApplicationContext().getPackageManager()
                        .getPackageInfo(MJSDK.currentActivity.getApplicationContext().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public String MJgVeN() {
        Context currentActivity = MJSDK.currentActivity;
        String versionName = "";
        if (currentActivity != null) {
            try {
                versionName = currentActivity.getApplicationContext().getPackageManager()
                        .getPackageInfo(MJSDK.currentActivity.getApplicationContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    /**
     * Posts applyGdprConsent to the handler. sGRRlt is its caller in this class.
     */
    public final void postApplyGdpr(Boolean consent) {
        HandlerUtil.instance.postDelayed(() -> applyGdprConsent(consent), 0L);
    }

    public final void startDelayedInit() {
        try {
            HandlerUtil handler = HandlerUtil.instance;
            // The 500 ms gap gives the Facebook init posted here time to set the flag that
            // loadPersonalInformation checks.
            handler.postDelayed(() -> initFacebookWithPrivacy(), 0L);
            // load personal info
            handler.postDelayed(() -> loadPersonalInformation(), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cacheAdvertisingId(String advertisingId) {
        // Waits for the preference store. It reposts itself every second with no limit until the
        // store is ready, then passes the id to native code.
        if (PreferenceStore.getInstance().ready) {
            HandlerUtil.instance.postDelayed(() -> sTGUIA(advertisingId), 0L);
        } else {
            HandlerUtil.instance.postDelayed(() -> retryCacheAdvertisingId(advertisingId), 1000L);
        }
    }

    /**
     * Called by acFiTjAf, and by checkTenjinReady once the native state is 1. When getIsUseT is
     * false, it does nothing.
     */
    public final void startTenjinInit() {
        if (MJSDK.getIsUseT()) {
            Runnable runnable = () -> initTenjin();
            HandlerUtil.schedule(runnable, 0L);
        }
    }

    public final void startInstallReferrer() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity == null) {
            return;
        }
        // Reached only with an activity, so without one neither the listener nor the 120 second
        // timeout is set up.
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(currentActivity.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public final void onInstallReferrerServiceDisconnected() {
                h_2 bridge = h_2.this;
                // Only fills an empty value, so a referrer that already arrived is not replaced by
                // the disconnect marker.
                if (bridge.installReferrer == null) {
                    bridge.installReferrer = "disconnected";
                }
            }

            @Override
            public final void onInstallReferrerSetupFinished(int responseCode) {
                // 0 is the OK response of the install referrer API. Any other code is stored as a
                // fixed marker string.
                if (responseCode == 0) {
                    try {
                        // The referrer string is read from the ReferrerDetails that the connected
                        // client returns.
                        h_2.setInstallReferrer(h_2.this, referrerClient.getInstallReferrer().getInstallReferrer());
                    } catch (RemoteException e) {
                        h_2.setInstallReferrer(h_2.this, "RemoteException");
                    }
                } else {
                    h_2.setInstallReferrer(h_2.this, "InstallReferrerResponsenotok");
                }
            }
        });
        // If the referrer is still null after 120 seconds it becomes "timeout". A later setup
        // callback can still replace it, because setInstallReferrer writes without checking.
        HandlerUtil.background().executeDelayed(() -> setReferrerTimeout(), 120000L);
    }

    public final void startAdvertisingFetch() {
        HandlerUtil.instance.submit(() -> fetchAdvertisingId());
    }

    public final void fetchInstallReferrerLater() {
        HandlerUtil.instance.postDelayed(() -> fetchInstallReferrer(), 0L);
    }

    public final void startAppSetFetch() {
        HandlerUtil.instance.submit(() -> fetchAppSetId());
    }

    /**
     * Starts the h_2$c thread without waiting for it.
     */
    public void TestClick() {
        new h_2$c().start();
    }

    public void addESC(String config) {
        extraSdkConfig = config;
    }

    /**
     * Two independent reflective steps, each with its own catch. The first makes the hidden String
     * constructor of PackageParser$Package accessible, and the second sets mHiddenApiWarningShown
     * to true on the current ActivityThread. A failure in the first does not stop the second.
     */
    public void cAPDg() {
        try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field hiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            hiddenApiWarningShown.setAccessible(true);
            hiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cFFATSDC(String assetName, String destPath) {
        if (MJSDK.currentActivity != null) {
            try {
                File file = new File(destPath);
                // A missing destination is copied here. An existing file is copied over again
                // through AssetCopyRunnable on the UI thread.
                if (!file.exists()) {
                    InputStream input = MJSDK.currentActivity.getApplicationContext().getAssets().open(assetName);
                    FileOutputStream output = FacebookFilesBridge.fileOutputStreamCtor(file);
                    // Copies 1024 bytes at a time until read returns -1.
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
                    return;
                }
                MJSDK.currentActivity.runOnUiThread(new AssetCopyRunnable(destPath, assetName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when both channels open and the transfer and both closes complete. Any
     * exception, such as a missing source file, returns false.
     */
    public boolean cpFUFC(File source, File dest) {
        boolean copied;
        try {
            FileChannel sourceChannel = new FileInputStream(source).getChannel();
            FileChannel destChannel = FacebookFilesBridge.fileOutputStreamCtor(dest).getChannel();
            // Transfers sourceChannel.size() bytes, starting at offset 0 of the destination.
            destChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
            sourceChannel.close();
            destChannel.close();
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        }
        return copied;
    }

    /**
     * ClipboardCopyTask does the copy on the UI thread. Without an activity the text is dropped.
     */
    public void cpTCbd(String text) {
        Activity currentActivity = MJSDK.currentActivity;
        if (currentActivity != null) {
            currentActivity.runOnUiThread(new ClipboardCopyTask(text));
        }
    }

    /**
     * GraphMeCallback receives the /me response. Nothing is requested unless Facebook is in use
     * and initialized.
     */
    public void fhFUIN() {
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", null, HttpMethod.GET, new GraphMeCallback(this)).executeAsync();
        }
    }

    /**
     * Returns the country of the configuration locale, such as US, or an empty string when there
     * is no activity.
     */
    public String gCnCd() {
        Context currentActivity = MJSDK.currentActivity;
        return currentActivity == null ? ""
                : currentActivity.getApplicationContext().getResources().getConfiguration().locale.getCountry();
    }

    public String gElBd() {
        // The block is built by concatenation in a fixed line order, and each line ends in CRLF.
        String info = "\r\n\r\n--------------------------\r\n" + "Please don't delete the important info below!\r\n";
        try {
            Context currentActivity = MJSDK.currentActivity;
            if (currentActivity != null) {
                PackageInfo packageInfo = currentActivity.getApplicationContext().getPackageManager()
                        .getPackageInfo(MJSDK.currentActivity.getApplicationContext().getPackageName(), 0);
                // For example, versionName 1.2 and versionCode 12 give the line Version=1.2
                // native=12 sdk=v2.7.0.8.
                info = info + "Version=" + packageInfo.versionName + " native=" + packageInfo.versionCode
                        + " sdk=v2.7.0.8\r\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdvertisingIdClient.Info aIdC = c_2.getInstance().getAIdC();
        // The ad id is included only in hashed form.
        String withId = aIdC != null ? info + "MJA=" + HashUtil.hash(aIdC.getId()) + "\r\n" : info;
        String withOs = withId + "os Ver=Android OS " + Build.VERSION.RELEASE + " / API-" + Build.VERSION.SDK_INT
                + " / " + Build.CPU_ABI + "\r\n" + "userid=" + tgMDID() + "\r\n";
        // getDisplayName(false, 1) is the LONG standard-time name of the default zone, and
        // getDisplayName(true, 0) is its SHORT daylight name.
        String withModel = withOs + "Model=" + Build.BRAND + " " + Build.MODEL + "\r\n" + "TimeZone="
                + TimeZone.getDefault().getDisplayName(false, 1) + " "
                + TimeZone.getDefault().getDisplayName(true, 0) + "\r\n";
        Activity currentActivity = MJSDK.currentActivity;
        if (currentActivity != null) {
            Display defaultDisplay = currentActivity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // getSize writes the display width and height in pixels, giving a line such as
            // Screen=1080x2340.
            withModel = withModel + "Screen=" + point.x + "x" + point.y + "\r\n";
        }
        String withLanguage = withModel + "Language=" + Locale.getDefault().getDisplayLanguage() + " "
                + Locale.getDefault().getCountry() + "\r\n";
        // The memory line and the closing dashes are added only when an activity is present.
        return MJSDK.currentActivity != null
                ? withLanguage + "memory=" + getAvailableMemoryMb(MJSDK.currentActivity.getApplicationContext()) + "M / "
                + getTotalMemoryMb() + "M\r\n--------------------------" : withLanguage;
    }

    public void gFBUGFd() {
        if (MJSDK.getIsUseF() && e_2.getIsFIS() && !fbUserId.isEmpty()) {
            // The path is built from the stored id, so id 123 requests /123/friends.
            // FbFriendsCallback handles the answer.
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + fbUserId + "/friends", null, HttpMethod.GET,
                    new FbFriendsCallback(this)).executeAsync();
        } else {
            notifyFacebookFriendsFailed();
        }
    }

    public void gFbFdIg(String message) {
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            FriendInviter inviter = new FriendInviter();
            Activity currentActivity = MJSDK.currentActivity;
            if (currentActivity != null) {
                // Without an activity the inviter's activity field keeps its old value, and invite
                // is still called.
                inviter.activity = currentActivity;
            }
            inviter.invite(message, true);
        }
    }

    public String gFbUId() {
        return fbUserId;
    }

    public String gFbUNa() {
        return fbUserName;
    }

    public String gGgUId() {
        return googleUserId;
    }

    public String gGgUNa() {
        return googleUserName;
    }

    public int gIGROK() {
        // Returns 1 only for stored status 1. A refusal (2) and a missing value both give 0.
        return 1 != c_2.getSPI(getInstance().gUILFN(), "gdprStatus") ? 0 : 1;
    }

    public MediaPlayer gPr() {
        return mediaPlayer;
    }

    public void gcahLP() {
        try {
            if (MJSDK.currentActivity != null) {
                if (isGooglePlayAvailable()) {
                    GameCenter gameCenter = GameCenter.getInstance();
                    // Authenticates only when not yet signed in and while the activity reference
                    // is still alive.
                    if (!gameCenter.signedIn && gameCenter.activityRef.get() != null) {
                        // Authentication runs on the UI thread of the activity that GameCenter
                        // holds, which need not be MJSDK.currentActivity.
                        gameCenter.activityRef.get().runOnUiThread(new GcAuthRunnable(gameCenter));
                    }
                } else {
                    LogUtil.logDebug("??????? MJSDK.currentActivity == null ????\n");
                }
            }
        } catch (Exception e) {
            LogUtil.logError("Exception: authenticateLocalPlayer?? ");
            e.printStackTrace();
        }
    }

    /**
     * True once the first initSdk has reached sdkInitDone. notifyTjInstallId and iiAsFSk poll this
     * value.
     */
    public boolean gsLdLbS() {
        return sdkInitDone;
    }

    public String gtALLua() {
        Locale[] availableLocales = Locale.getAvailableLocales();
        String locales = "";
        // Locale names are joined with commas, for example "en,en_US,fr_FR".
        for (Locale locale : availableLocales) {
            if (!locales.isEmpty()) {
                locales = locales + ",";
            }
            locales = locales + locale.toString();
        }
        return locales;
    }

    /**
     * Available memory in MB for the current activity's context, or 0 when there is no activity.
     */
    public long gtAMy() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity == null) {
            return 0L;
        }
        return getAvailableMemoryMb(currentActivity.getApplicationContext());
    }

    /**
     * A null context gives 0.
     */
    public long gtAMyC(Context context) {
        return getAvailableMemoryMb(context);
    }

    public String gtLLua() {
        return Locale.getDefault().toString();
    }

    /**
     * Total memory in MB, taken from /proc/meminfo.
     */
    public long gtTMy() {
        return getTotalMemoryMb();
    }

    public int iFAlL() {
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                // Also calls setSnTe(1), the same value MJLgFb sets before a login.
                f_2.getInstance().setSnTe(1);
                fbUserId = token.getUserId();
                return 1;
            }
        }
        return 0;
    }

    public int iGgAlL() {
        return loadGoogleAccount();
    }

    public boolean iScLV() {
        return isLocalVideo;
    }

    public void ia(String sdkConfig, String tgAppId, String tgSubAppId, String ymApiKey, String extraConfig) {
        // Cleared so the pyShe loop can run again when init follows an earlier onAppExit.
        exited = false;
        // Analytics is switched off only when both ids are empty. One non-empty id keeps it on.
        if (tgAppId.isEmpty() && tgSubAppId.isEmpty()) {
            MJSDK.setIsUseTG(false);
        }
        if (ymApiKey.isEmpty()) {
            MJSDK.setIsUseYAM(false);
        }
        // Yandex is activated here, before initSdk runs, because initSdk sets the profile id
        // whenever YAM is in use.
        if (MJSDK.getIsUseYAM()) {
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(ymApiKey).build();
            YandexMetrica.activate(MJSDK.currentActivity.getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(MJSDK.currentActivity.getApplication());
        }
        // create analytics module in background
        HandlerUtil.background().execute(() -> initSdk(sdkConfig, tgAppId, tgSubAppId, extraConfig));
    }

    public void iiAsFSk() {
        // First waits for initSdk to finish, polling every second, then asks native code for a
        // state. 0 means undecided and is checked again in 2 seconds, 1 starts AppsFlyer, and
        // anything else switches it off.
        if (getInstance().gsLdLbS()) {
            int state = ckNITjAf();
            if (state == 0) {
                HandlerUtil.instance.postDelayed(() -> retryCheckAfterWait(), 2000L);
            } else if (1 == state) {
                e_2.getInstance().setOTjAfEt(true);
                scheduleAppsFlyerInit();
            } else {
                e_2.getInstance().setOTjAfEt(false);
            }
        } else {
            HandlerUtil.instance.postDelayed(() -> retryCheckOnSdkReady(), 1000L);
        }
    }

    public int isTestTmp() {
        String model = Build.MODEL;
        // This model returns 1 for every package.
        if (model.contentEquals("2014811")) {
            return 1;
        }
        // c_2.gPN() is compared with two fixed package names. Any other value gives 0 unless the
        // model check above has already matched.
        if (c_2.gPN().contentEquals("com.onet.number.free.puzzle.matchten")) {
            List<String> models = Arrays.asList(new String[]{"2014811", "ASUS_Z00U_1", "cv109", "channel", "1904", "ocean_t",
                    "mcv3", "harpia_t", "pettyl", "mmh6lm", "1820", "j4corelte", "malta", "dandelion", "ASUS_Z00U_1",
                    "j2corelte", "pettyl", "j4corelte", "CPH1803", "j5lte", "1724", "OP486C", "cv109",
                    "ML_WI2A_M7_3G_A10", "RMX2185", "j5lte", "cv109", "ASUS_Z00U_1", "j7elte", "j2corelte", "mcv3",
                    "panell_dt", "grandppltedtv", "fortunave3g", "CPH1605", "mlv5", "A1601", "kminilte", "Multilaser_E",
                    "Pixi4-5", "ellis", "malta", "Apollo_8_4G_TMO", "Y1000", "RCT6303W87DK", "gtasliteltevzw", "bali",
                    "ali", "albus", "j2corelte", "trltecan", "Y1000", "acer_asgard", "HWKSA-M", "Apollo_8_4G_TMO",
                    "gta2swifi", "a13x", "gtasliteltevzw", "gtelwifiue", "j2corelte", "malta", "albus",
                    "Apollo_8_4G_TMO", "gtasliteltevzw", "aljeter", "ali", "hannah", "mmh6lm", "K87", "Lenovo K12",
                    "Moto Z (2) Play", "moto e(6i)", "moto e6s", "moto e\u2076\u02e2", "moto e6 play", "Moto G(4) Plus",
                    "Moto E (5)", "Galaxy J4+", "moto e(5) plus", "OBASMART 3", "moto g(6) plus", "moto g(9)",
                    "moto g(6)", "Lenovo K13"});
            // For this package the check matches the model or device against the list, or matches
            // substrings of the lowercased model. Repeated entries make no difference to contains.
            if (models.contains(model) || models.contains(Build.DEVICE) || model.toLowerCase().contains("moto")
                    || model.toLowerCase().contains("kodak") || model.toLowerCase().contains("redmi")
                    || model.toLowerCase().contains("sm-j710") || model.toLowerCase().contains("sm-a022")
                    || model.toLowerCase().contains("sm-a205") || model.toLowerCase().contains("sm-g532")) {
                return 1;
            }
        } else if (c_2.gPN().contentEquals("water.sort.free.puzzle.game.relax")
                && c_2.getSPI("userinfo_local", "happenedANR") > 0 && iAnGp(model.toLowerCase())) {
            // For the other package, 1 requires a recorded ANR flag and a passing native iAnGp
            // check of the lowercased model.
            return 1;
        }
        return 0;
    }

    /**
     * Builds a looping player for a video asset. The width and height are only stored, for swLV.
     */
    public void itLlV(String videoName, int width, int height) {
        if (MJSDK.currentActivity != null) {
            videoWidth = width;
            videoHeight = height;
            (mediaPlayer = new MediaPlayer()).setLooping(true);
            try {
                // openFd needs the asset stored uncompressed. The offset and length locate it
                // inside the package file.
                AssetFileDescriptor descriptor = MJSDK.currentActivity.getApplicationContext().getAssets().openFd(videoName);
                FacebookVideoBridge.MediaPlayerSetDataSource(mediaPlayer, descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The prepared listener is bound to this object and is called when prepareAsync
            // completes.
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
            // prepareAsync runs even if setting the data source failed above, because those errors
            // are only printed.
            mediaPlayer.prepareAsync();
        }
    }

    /**
     * Single-attachment mail. Unlike mailWithMultiAttach there is no try, so an exception, such as
     * one from a null attachment string, reaches the caller.
     */
    public void mlWA(String address, String subject, String text, String attachment) {
        if (MJSDK.currentActivity != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{address});
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            // An empty path, or one that is not an existing file, sends the mail without an
            // attachment.
            if (!attachment.isEmpty()) {
                File file = new File(attachment);
                if (file.exists() && file.isFile()) {
                    intent.putExtra("android.intent.extra.STREAM",
                            Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file)
                            : FileProvider.getUriForFile(MJSDK.currentActivity.getApplicationContext(),
                            MJSDK.currentActivity.getApplicationContext().getPackageName() + ".fileprovider", file));
                }
            }
            intent.setType("text/xml");
            // As in mailWithMultiAttach, message/rfc822 is the type that stays on the intent.
            intent.setType("message/rfc822");
            Intent.createChooser(intent, "Choose Email Client");
            startActivitySafe(MJSDK.currentActivity, intent);
        }
    }

    public void mlWMA(String address, String subject, String text, String[] attachments) {
        mailWithMultiAttach(address, subject, text, attachments);
    }

    /**
     * resultCode is not passed on. GameCenter gets only the request code and the intent.
     */
    public void oGCAR(int requestCode, int resultCode, Intent intent) {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance().onActivityResult(requestCode, intent);
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: onGameCenterActivityResult?? ");
            e.printStackTrace();
        }
    }

    public void oGCRs() {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance().onResume();
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: onGameCenterResume?? ");
            e.printStackTrace();
        }
    }

    public void oGCSa() {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance();
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: onGameCenterStart?? ");
            e.printStackTrace();
        }
    }

    public void oGCSp() {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance();
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: onGameCenterStop?? ");
            e.printStackTrace();
        }
    }

    public void oMJAR(int requestCode, int resultCode, Intent intent) {
        try {
            // The Facebook callback manager sees every result first, whatever the request code.
            // Facebook login and share callbacks are delivered from here.
            if (MJSDK.getIsUseF()) {
                com.facebook.CallbackManager callbackManager = facebookCallbackManager;
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, intent);
                }
            }
            // 103: picked image, 104: cropped image, 106: google sign in
            if (requestCode != 103) {
                if (requestCode != 104) {
                    if (requestCode == 106) {
                        handleGoogleSignInResult(intent);
                    }
                } else {
                    // cropImagePath is set by cropImage before the crop activity starts.
                    File file = new File(cropImagePath);
                    if (file.exists() && file.isFile()) {
                        // resultCode is not checked. After a cancelled crop, the empty file from
                        // cropImage still exists and decodeFile returns null. The exception that
                        // follows ends in the catch, so no album callback is sent.
                        Bitmap bitmap = BitmapFactory.decodeFile(cropImagePath);
                        // Dividing by 1 keeps the original size, so the bitmap is only re-encoded
                        // as PNG.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 1,
                                bitmap.getHeight() / 1, true);
                        if (MJSDK.currentActivity != null) {
                            // Always overwrites mycrop_image.png in the external cache, and that
                            // path is what goes back to the game.
                            File outFile = new File(MJSDK.currentActivity.getApplicationContext().getExternalCacheDir(),
                                    "mycrop_image.png");
                            OutputStream stream = FacebookFilesBridge.fileOutputStreamCtor(outFile);
                            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();
                            notifySelectAlbumSuccess(outFile.getAbsolutePath());
                        }
                    }
                }
            } else {
                // A cancelled pick can return a null intent. getData then throws, and the outer
                // catch only logs it.
                cropImage(intent.getData());
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: onAdpluginActivityResult?? ");
            e.printStackTrace();
        }
    }

    public void oMJRPR(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the storage request code used by MJRqES.
        if (requestCode == 101) {
            // 0 is PERMISSION_GRANTED. An empty grantResults array, which a cancelled request
            // produces, takes the denied branch.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                int shareType = pendingShareType;
                // Pending type 1 replays shareWithLink and 2 replays shareWithoutLink. The pending
                // state is cleared only after a replay.
                if (1 == shareType) {
                    shareWithLink(pendingShareText, pendingShareImage, pendingShareAppId, pendingShareName);
                    pendingShareType = 0;
                } else if (2 == shareType) {
                    shareWithoutLink(pendingShareText, pendingShareImage, pendingShareAppId, pendingShareName);
                    pendingShareType = 0;
                }
            } else {
                Activity currentActivity = MJSDK.currentActivity;
                if (currentActivity != null) {
                    // When the system would show a rationale, a reminder dialog appears and the
                    // share waits. Otherwise the share goes ahead without the image.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity,
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // The two dialog buttons are handled by StoragePermissionListener and
                        // DialogClickListener. This branch only shows the dialog and leaves the
                        // pending share in place.
                        new AlertDialog.Builder(MJSDK.currentActivity)
                                .setMessage(R.string.storage_permissions_remind)
                                .setPositiveButton("OK", new StoragePermissionListener())
                                .setNegativeButton("Cancel", new DialogClickListener(this)).create().show();
                    } else {
                        // share without the image
                        int shareType = pendingShareType;
                        if (1 == shareType) {
                            shareWithLink(pendingShareText, "", pendingShareAppId, pendingShareName);
                            pendingShareType = 0;
                        } else if (2 == shareType) {
                            shareWithoutLink(pendingShareText, "", pendingShareAppId, pendingShareName);
                            pendingShareType = 0;
                        }
                    }
                }
            }
        }
    }

    public void oNIt(Intent intent) {
        // Only browsable VIEW intents are forwarded, and only their data uri string.
        if (intent != null && intent.hasCategory("android.intent.category.BROWSABLE")
                && "android.intent.action.VIEW".equals(intent.getAction())) {
            notifyNewIntent(intent.getData().toString());
        }
    }

    public void onAppExit() {
        // Stops the pyShe loop after its current sleep.
        exited = true;
        // Clearing the field lets a later initSdk start a new upload thread.
        uploadThread = null;
    }

    public void onLowMemory() {
        lowMemory = true;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public int reF(String fromPath, String toPath) {
        try {
            File file = new File(fromPath);
            File target = new File(toPath);
            if (file.isFile() && file.exists()) {
                // The target is removed first so the rename can take its place. Returns 1 only
                // when renameTo reports success.
                if (target.exists()) {
                    target.delete();
                }
                return file.renameTo(target) ? 1 : 0;
            }
        } catch (Exception e) {}
        return 0;
    }

    /**
     * Sets noTrackFlag, which nothing in this class clears.
     */
    public void rfNTm() {
        noTrackFlag = true;
    }

    /**
     * PingThread receives the url and runs on its own thread.
     */
    public void rqImU(String url) {
        new PingThread(url).start();
    }

    public void rqPshPs() {
        if (MJSDK.getIsUseF() && e_2.getIsFIS() && MJSDK.currentActivity != null) {
            // publish_actions is requested through logInWithPublishPermissions.
            // FacebookPublishCallback is registered on the callback manager that oMJAR feeds.
            LoginManager.getInstance().logInWithPublishPermissions(MJSDK.currentActivity, Arrays.asList(new String[]{"publish_actions"}));
            LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookPublishCallback(this));
        }
    }

    public void rtAm(String id) {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter gameCenter = GameCenter.getInstance();
                if (gameCenter.activityRef.get() != null) {
                    // Achievement work is run on the UI thread of the activity GameCenter holds,
                    // while sbScTC posts scores to HandlerUtil.instance.
                    gameCenter.activityRef.get().runOnUiThread(new GcAchievementRunnable(gameCenter, id));
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: reportAchievement?? ");
            e.printStackTrace();
        }
    }

    public void rtAmI(String id, int incBy) {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter gameCenter = GameCenter.getInstance();
                if (gameCenter.activityRef.get() != null) {
                    // incBy is passed along with the id to GcIncrementRunnable.
                    gameCenter.activityRef.get().runOnUiThread(new GcIncrementRunnable(incBy, gameCenter, id));
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: reportAchievementIncrement?? ");
            e.printStackTrace();
        }
    }

    // pass the GDPR consent on to the ad networks
    public void sAdnGRRt(boolean consent) {
        Context currentActivity = MJSDK.currentActivity;
        String tcString;
        if (currentActivity != null) {
            // IABTCF_TCString is the IAB TCF key for the consent string in the default shared
            // preferences. It is empty when no consent tool has written it.
            tcString = PreferenceManager.getDefaultSharedPreferences(currentActivity.getApplicationContext())
                    .getString("IABTCF_TCString", "");
        } else {
            tcString = "";
        }
        // Most networks are only told about consent when it is granted. On refusal, only
        // InneractiveAdManager receives false in this method.
        if (consent) {
            // Each network sits in its own try block, so one missing or failing SDK does not stop
            // the networks after it.
            try {
                JSONObject object = new JSONObject();
                // gdpr is the string "1", and gdpr_consent is added only when the TC string is
                // non-empty.
                object.put("gdpr", "1");
                object.put("gdpr_consent_available", true);
                if (!StringUtil.isEmpty(tcString)) {
                    object.put("gdpr_consent", tcString);
                }
                InMobiSdk.updateGDPRConsent(object);
            } catch (Exception e) {}
        }
        // Runs for both outcomes and passes false on refusal.
        try {
            InneractiveAdManager.setGdprConsent(consent);
            if (!StringUtil.isEmpty(tcString)) {
                InneractiveAdManager.setGdprConsentString(tcString);
            }
        } catch (Exception e) {}
        if (consent) {
            try {
                HyBid.getUserDataManager().grantConsent();
                if (!StringUtil.isEmpty(tcString)) {
                    HyBid.getUserDataManager().setIABGDPRConsentString(tcString);
                } else {
                    // With no TC string, the consent string falls back to "1".
                    HyBid.getUserDataManager().setIABGDPRConsentString("1");
                }
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // When getManT() returns 1 the CMP flavor is MOPUB_CMP; any other value gives
                // GOOGLE_CMP.
                if (1 == a_2.getManT()) {
                    AdRegistration.setCMPFlavor(AdRegistration.CMPFlavor.MOPUB_CMP);
                } else {
                    AdRegistration.setCMPFlavor(AdRegistration.CMPFlavor.GOOGLE_CMP);
                }
                // Explicit consent is set only when there is no TC string. With a string present,
                // only the CMP flavor is set.
                if (StringUtil.isEmpty(tcString)) {
                    AdRegistration.setConsentStatus(AdRegistration.ConsentStatus.EXPLICIT_YES);
                }
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // Several blocks use MJSDK.currentActivity without their own null check. Without
                // an activity, the call throws inside its own try, and only that network is
                // skipped.
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(MJSDK.currentActivity.getApplicationContext(), 1);
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                BidMachine.setSubjectToGDPR(Boolean.TRUE);
                if (!StringUtil.isEmpty(tcString)) {
                    BidMachine.setConsentConfig(true, tcString);
                }
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                OpenWrapSDK.setGDPREnabled(true);
                if (!StringUtil.isEmpty(tcString)) {
                    OpenWrapSDK.setGDPRConsent(tcString);
                }
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // Vungle receives OPTED_IN with an empty consent message version.
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "");
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // MobileFuse receives tcString as it is, including an empty one.
                MobileFuse.setPrivacyPreferences(new MobileFusePrivacyPreferences.Builder().setIabConsentString(tcString)
                        .build());
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
                // AdColony gets the fixed consent string "1", not the TC string.
                appOptions.setPrivacyFrameworkRequired("GDPR", true);
                appOptions.setPrivacyConsentString("GDPR", "1");
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                AppLovinPrivacySettings.setHasUserConsent(true, MJSDK.currentActivity.getApplicationContext());
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // Chartboost receives the BEHAVIORAL consent value.
                GDPR gdpr = new GDPR(GDPR.GDPR_CONSENT.BEHAVIORAL);
                Chartboost.addDataUseConsent(MJSDK.currentActivity.getApplicationContext(), gdpr);
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // With consent, InneractiveAdManager was already set earlier in this method, so
                // this block sets the same values a second time.
                InneractiveAdManager.setGdprConsent(true);
                if (!StringUtil.isEmpty(tcString)) {
                    InneractiveAdManager.setGdprConsentString(tcString);
                }
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                JSONObject object = new JSONObject();
                // The JSON building has its own catch, so if a put fails, whatever the object
                // already holds is still sent to InMobiConsent.
                try {
                    object.put("gdpr_consent_available", true);
                    object.put("gdpr", "1");
                    if (!StringUtil.isEmpty(tcString)) {
                        object.put("gdpr_consent", tcString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                InMobiConsent.updateGDPRConsent(object);
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                IronSource.setConsent(true);
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                TJPrivacyPolicy privacyPolicy = Tapjoy.getPrivacyPolicy();
                privacyPolicy.setSubjectToGDPR(true);
                // Tapjoy gets subject-to-GDPR true and the user consent string "1".
                privacyPolicy.setUserConsent("1");
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                MetaData data = new MetaData(MJSDK.currentActivity.getApplicationContext());
                // The Unity Ads metadata stores gdpr.consent as true and commits it.
                data.set("gdpr.consent", Boolean.TRUE);
                data.commit();
            } catch (Exception e) {}
        }
        if (consent) {
            try {
                // The TTAdSdk ad manager receives setGdpr(1).
                TTAdSdk.getAdManager().setGdpr(1);
            } catch (Exception e) {}
        }
    }

    public void sGRRlt(int result) {
        if (MJSDK.getIsUseOGRDg()) {
            Boolean accepted = Boolean.TRUE;
            // A result of 0 means refused; any other value means accepted. The call is ignored
            // unless OGRDg is in use.
            postApplyGdpr(result == 0 ? Boolean.FALSE : accepted);
        }
    }

    /**
     * Saves the image as a PNG into DCIM/Camera on external storage and registers it with
     * MediaStore. A missing path, or one that is not a file, does nothing.
     */
    public void sIgTPhAm(String path) {
        if (MJSDK.currentActivity != null) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                File cameraDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
                if (!cameraDir.exists()) {
                    // mkdir creates only the Camera level, not any missing parent directories.
                    cameraDir.mkdir();
                }
                // The file is named after the current time in milliseconds, so repeated saves get
                // distinct names.
                String fileName = System.currentTimeMillis() + ".png";
                File imageFile = new File(cameraDir, fileName);
                try {
                    FileOutputStream stream = FacebookFilesBridge.fileOutputStreamCtor(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String absolutePath = imageFile.getAbsolutePath();
                Context applicationContext = MJSDK.currentActivity.getApplicationContext();
                ContentValues values = new ContentValues();
                values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                values.put("mime_type", "image/png");
                // The picture is registered by its absolute path through the _data column.
                values.put("_data", absolutePath);
                applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    public void sPrN() {
        mediaPlayer = null;
    }

    /**
     * appId is passed to c_2.MJOpSo, and any exception from it is logged.
     */
    public void sRaAp(String appId, String title) {
        try {
            c_2.MJOpSo(appId);
        } catch (Exception e) {
            LogUtil.logDebug("Exception: showRateApp?? ");
            e.printStackTrace();
        }
    }

    public void sRaApN() {
        requestInAppReview();
    }

    /**
     * Share with the store link appended; saAAU is the same share without the link.
     */
    public void saA(String text, String imagePath, String appId, String fileName) {
        shareWithLink(text, imagePath, appId, fileName);
    }

    public void saAAU(String text, String imagePath, String appId, String fileName) {
        shareWithoutLink(text, imagePath, appId, fileName);
    }

    public void saAF(String text, String imagePath, String appId, String fileName) {
        // shareToApp matches "Facebook" against the installed share targets as given, in lower
        // case and in upper case. saAI and saAT do the same with "Instagram" and "Twitter".
        shareToApp("Facebook", text, imagePath, appId, fileName);
    }

    public void saAI(String text, String imagePath, String appId, String fileName) {
        shareToApp("Instagram", text, imagePath, appId, fileName);
    }

    public void saAT(String text, String imagePath, String appId, String fileName) {
        shareToApp("Twitter", text, imagePath, appId, fileName);
    }

    public void sbScTC(int score, String name) {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter gameCenter = GameCenter.getInstance();
                if (gameCenter.activityRef.get() != null) {
                    // Scores go through HandlerUtil.instance rather than the activity's UI thread.
                    // GcScoreRunnable receives score, the GameCenter instance and name.
                    HandlerUtil.instance.postDelayed(new GcScoreRunnable(score, gameCenter, name), 0L);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: submitScoreToCatagory?? ");
            e.printStackTrace();
        }
    }

    /**
     * Below API 29 without the storage permission, only the request with code 102 is made and no
     * picker opens; oMJRPR ignores 102, and nothing in this class reopens the picker after a
     * grant. Otherwise the picker result returns as 103, continues to cropImage, and comes back as
     * 104.
     */
    public void sctFAm() {
        Context currentActivity = MJSDK.currentActivity;
        if (currentActivity != null) {
            if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(currentActivity.getApplicationContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(MJSDK.currentActivity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
            } else if (MJSDK.currentActivity != null) {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                startActivityForResultSafe(MJSDK.currentActivity, intent, 103);
            }
        }
    }

    /**
     * Uses SENDTO with a mailto uri, so only mail apps match. The subject and text go in as
     * extras.
     */
    public void sdMaU(String address, String title, String subject, String text) {
        try {
            if (MJSDK.currentActivity != null) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + address));
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", text);
                startActivitySafe(MJSDK.currentActivity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int sdShArDg() {
        // The flag is read and reset in one call, so a positive value is reported only once, and
        // the event is sent only then.
        int anrChecked = c_2.getSPI("userinfo_local", "anrChecked");
        c_2.setSPI("userinfo_local", "anrChecked", 0);
        if (anrChecked > 0) {
            // The event carries an empty property string.
            MJSDK.TGE("tga_ANR_check_exit", "");
        }
        return anrChecked;
    }

    public void shAm() {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance().showAchievements();
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: showAchievements?? ");
            e.printStackTrace();
        }
    }

    public void shGC() {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance().showLeaderboards();
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: showGameCenter?? ");
            e.printStackTrace();
        }
    }

    public void shLb(String id) {
        try {
            if (isGooglePlayAvailable()) {
                GameCenter.getInstance().showLeaderboards();
            }
        } catch (Exception e) {
            LogUtil.logDebug("Exception: showLeaderboard?? ");
            e.printStackTrace();
        }
    }

    /**
     * Needs isLocalVideo to be true and an activity to exist. The video size comes from itLlV.
     */
    public void swLV() {
        if (isLocalVideo && MJSDK.currentActivity != null) {
            Intent intent = new Intent(MJSDK.currentActivity.getApplicationContext(), VideoActivity.class);
            intent.putExtra("LocalVideo", true);
            intent.putExtra("videowidth", videoWidth);
            intent.putExtra("videoheight", videoHeight);
            startActivitySafe(MJSDK.currentActivity, intent);
        }
    }

    // total memory in MB, read from the first line of /proc/meminfo
    public static long getTotalMemoryMb() {
        // Only the first line of /proc/meminfo is read, so the result depends on MemTotal being
        // that line.
        String firstLine = null;
        // When /proc/meminfo cannot be read, firstLine stays null, and the parse at the end throws
        // a NullPointerException to the caller. The 8 passed to BufferedReader is its buffer size
        // in chars.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
            String line = reader.readLine();
            if (line != null) {
                firstLine = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Takes the text between the first ':' (char 58) and the first 'k' (char 107) and turns kB
        // into MB. For example, "MemTotal:  3867648 kB" gives 3867648 / 1024 = 3777.
        return Long.parseLong(firstLine.substring(firstLine.indexOf(58) + 1, firstLine.indexOf(107)).trim()) / 1024L;
    }

    public final void notifyTjInstallId(String id) {
        // Native code receives the id only after sdkInitDone is set. Until then the call is
        // reposted every second.
        if (getInstance().gsLdLbS()) {
            HandlerUtil.instance.postDelayed(() -> nTjIaaId(id), 0L);
        } else {
            HandlerUtil.instance.postDelayed(() -> retryNotifyTjInstallId(id), 1000L);
        }
    }

    /**
     * Writes the given instance's field without checking the old value, unlike setReferrerTimeout,
     * which only fills an empty field.
     */
    public static void setInstallReferrer(h_2 bridge, String referrer) {
        bridge.installReferrer = referrer;
    }

    public static void setFbUserName(h_2 bridge, String name) {
        bridge.fbUserName = name;
    }

    public static void setFbUserId(h_2 bridge, String id) {
        bridge.fbUserId = id;
    }

    public static void dispatchFriendsSuccess(h_2 bridge, String friendsInfo) {
        notifyFacebookFriendsSuccess(friendsInfo);
    }

    public final void checkTenjinReady() {
        if (MJSDK.getIsUseT()) {
            // Uses the same three-way native state as iiAsFSk but gates Tenjin, and only while
            // Tenjin is enabled.
            int state = ckNITjAf();
            if (state == 0) {
                HandlerUtil.instance.postDelayed(() -> retryTenjinCheck(), 2000L);
            } else if (1 == state) {
                e_2.getInstance().setOTjAfEt(true);
                startTenjinInit();
            } else {
                e_2.getInstance().setOTjAfEt(false);
            }
        }
    }

    public static void dispatchFacebookLoginSuccess(h_2 bridge) {
        notifyFacebookLoginSuccess();
    }

    /**
     * The same /me request as fhFUIN, bound to the given instance.
     */
    public static void requestFacebookMe(h_2 bridge) {
        if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", null, HttpMethod.GET, new GraphMeCallback(bridge)).executeAsync();
        }
    }

    public static void dispatchFacebookLoginFailed(h_2 bridge) {
        notifyFacebookLoginFailed();
    }

    public static void dispatchFriendsFailed(h_2 bridge) {
        notifyFacebookFriendsFailed();
    }

    public final void initAdsOnce(String tgAppId, String tgSubAppId) {
        // Same wait as cacheAdvertisingId: it retries every second until the preference store is
        // ready. The native ad setup runs only after that.
        if (PreferenceStore.getInstance().ready) {
            // nIOs receives getIsInit as read at this moment, which is true when this runs as a
            // retry after initSdk has finished.
            nIOs(tgAppId, tgSubAppId, MJSDK.getIsInit());
            u_2.getInstance().initSet();
            e_2.getInstance().rfiEBt();
        } else {
            HandlerUtil.instance.postDelayed(() -> retryInitAds(tgAppId, tgSubAppId), 1000L);
        }
    }

    public static void notifyNewIntent(String url) {
        HandlerUtil.instance.postDelayed(() -> {
            long lStart = System.currentTimeMillis();
            int callType = MJSDK.callType;
            // Cocos gets no new-intent callback; only Unity is told.
            if (callType != 2) {
                if (callType == 3) {
                    CallBackInterfaceForUnity cb = MJSDK.callbackUnity;
                    if (cb != null) {
                        cb.onNewIntentCallback(url);
                    } else {
                        LogUtil.logError("MJSDK.callbackUnity == null");
                    }
                } else {
                    LogUtil.logError("NO CALL TYPE");
                }
            }
            e_2.tgFiTCBPE(lStart, "onNewIntentCallback");
        }, 0L);
    }

    public static int loadGoogleAccount() {
        if (MJSDK.currentActivity == null) {
            return 0;
        }
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId()
                .requestEmail().requestProfile().build();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(MJSDK.currentActivity.getApplicationContext());
        // Returns 1 only when the last signed-in account holds every scope these options request.
        // Only then are the static user id and name set.
        if (account != null && GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            f_2.getInstance().setSnTe(3);
            googleUserId = account.getId();
            googleUserName = account.getDisplayName();
            return 1;
        }
        return 0;
    }

    // report whether the app was opened from a notification
    public static void reportNotifyParams() {
        if (MJSDK.currentActivity == null) {
            return;
        }
        HandlerUtil.instance.postDelayed(() -> {
            try {
                JSONObject object = new JSONObject();
                object.put("message", 0);
                // message 0 is stored on every launch. message 1 is added only when the intent
                // carried params_notify.
                e_2.setTGUPO(object.toString());
                Intent intent = MJSDK.currentActivity.getIntent();
                if (intent != null && intent.getBundleExtra("params_notify") != null) {
                    Calendar now = Calendar.getInstance();
                    // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so 14:35 gives 14 *
                    // 60 + 35 = 875.
                    long minuteOfDay = now.get(11) * 60 + now.get(12);
                    // The gga_message event is sent only when analytics is on and e_2.iTGESVD()
                    // returns true. The message value 1 is added either way.
                    if (MJSDK.getIsUseTG() && e_2.iTGESVD()) {
                        JSONObject loginObject = new JSONObject();
                        loginObject.put("message_login", minuteOfDay);
                        MJSDK.TGE("gga_message", loginObject.toString());
                    }
                    object.put("message", 1);
                    e_2.addTGUP(object.toString());
                }
            } catch (Exception e) {}
        }, 0L);
    }

    /**
     * Generic share without the store link. An image path that names an existing file is
     * re-encoded as PNG under fileName plus .png, so score gives score.png, and attached. An empty
     * or null path sends text/plain.
     */
    public final void shareWithoutLink(String text, String imagePath, String appId, String fileName) {
        if (MJSDK.currentActivity == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            if (imagePath != null && !imagePath.equals("")) {
                File file = new File(imagePath);
                if (file.exists() && file.isFile()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 1, bitmap.getHeight() / 1,
                            true);
                    String pngName = fileName + ".png";
                    int sdkInt = Build.VERSION.SDK_INT;
                    Uri uri;
                    // Below API 29 the PNG goes to /screenshoot/ under external storage. A write
                    // failure jumps to the catch below, which keeps the share for oMJRPR.
                    if (sdkInt < 29) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        File dir = new File(externalStorageDirectory.getAbsolutePath() + "/screenshoot/");
                        dir.mkdirs();
                        File imageFile = new File(dir, pngName);
                        OutputStream stream = FacebookFilesBridge.fileOutputStreamCtor(imageFile);
                        scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        uri = sdkInt < 24 ? Uri.fromFile(imageFile)
                                : FileProvider.getUriForFile(MJSDK.currentActivity.getApplicationContext(),
                                MJSDK.currentActivity.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
                    } else {
                        // From API 29 the image goes through saveImageToGallery into MediaStore
                        // under Pictures.
                        uri = saveImageToGallery(scaled, pngName, Bitmap.CompressFormat.PNG);
                    }
                    // If the image path is not an existing file, neither the type nor the stream
                    // is set, and only the text is sent.
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                }
            } else {
                intent.setType("text/plain");
            }
            intent.putExtra("android.intent.extra.TEXT", text);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000).
            intent.setFlags(268435456);
            startActivitySafe(MJSDK.currentActivity, Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            // keep the request to retry after the storage permission result
            pendingShareType = 2;
            pendingShareText = text;
            pendingShareImage = imagePath;
            pendingShareAppId = appId;
            pendingShareName = fileName;
        }
    }

    public final void shareWithLink(String text, String imagePath, String appId, String fileName) {
        if (MJSDK.currentActivity == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // Image handling matches shareWithoutLink; only the text differs.
            if (imagePath != null && !imagePath.equals("")) {
                File file = new File(imagePath);
                if (file.exists() && file.isFile()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 1, bitmap.getHeight() / 1,
                            true);
                    String pngName = fileName + ".png";
                    int sdkInt = Build.VERSION.SDK_INT;
                    Uri uri;
                    if (sdkInt < 29) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        File dir = new File(externalStorageDirectory.getAbsolutePath() + "/screenshoot/");
                        dir.mkdirs();
                        File imageFile = new File(dir, pngName);
                        OutputStream stream = FacebookFilesBridge.fileOutputStreamCtor(imageFile);
                        scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        uri = sdkInt < 24 ? Uri.fromFile(imageFile)
                                : FileProvider.getUriForFile(MJSDK.currentActivity.getApplicationContext(),
                                MJSDK.currentActivity.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
                    } else {
                        uri = saveImageToGallery(scaled, pngName, Bitmap.CompressFormat.PNG);
                    }
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                }
            } else {
                intent.setType("text/plain");
            }
            // The store link is appended with no separator. Text "Play now " and appId "a.b" give
            // "Play now " followed directly by the store url ending in id=a.b.
            intent.putExtra("android.intent.extra.TEXT",
                    text + String.format("https://play.google.com/store/apps/details?id=%s", appId));
            // 268435456 again sets FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(268435456);
            startActivitySafe(MJSDK.currentActivity, Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            // keep the request to retry after the storage permission result
            pendingShareType = 1;
            pendingShareText = text;
            pendingShareImage = imagePath;
            pendingShareAppId = appId;
            pendingShareName = fileName;
        }
    }

    // tries the given urls in turn until the country check succeeds
    public static void fetchCountryFromUrls(String[] urls, int index) {
        HttpURLConnection connection = null;
        try {
            // An index at or past the end falls back to urls[0] instead of wrapping by remainder.
            // With three urls, indexes 3, 4, 5 and on all go to urls[0].
            int current = index >= urls.length ? 0 : index;
            connection = (HttpURLConnection) new URL(urls[current]).openConnection();
            connection.connect();
            StringBuilder builder = new StringBuilder();
            // Lines are appended without their line breaks, so a body with a and b on two lines
            // reaches nFCBIPFS as ab.
            BufferedReader reader = new BufferedReader(new InputStreamReader(FacebookNetworkBridge.urlConnectionGetInputStream(connection)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            reader.close();
            String data = builder.toString();
            // The response is handed to native code on the handler. fhValue becomes 1 only when
            // nFCBIPFS accepts it; otherwise fhValue keeps its old value.
            HandlerUtil.instance.postDelayed(() -> {
                if (nFCBIPFS(data)) {
                    getInstance().fhValue = 1L;
                    LogUtil.logDebug("get fetchCountryByIP success!" + data);
                    // CountryCache receives whatever ncValue holds at the moment the check
                    // succeeds.
                    CountryCache.instance.update(getInstance().ncValue);
                }
            }, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("get fetchCountryByIP failed!");
            // The fail count lives on the singleton and is not reset here. It counts failures
            // across every call of this method, not only the current chain.
            getInstance().ipFetchFailCount++;
            // The cached country is cleared exactly once, when the failures equal the number of
            // urls. With 3 urls that is the third failure.
            if (urls.length == getInstance().ipFetchFailCount) {
                CountryCache.instance.update("");
            }
            short failCount = getInstance().ipFetchFailCount;
            // The recursion stops at the tenth recorded failure and sets fhValue to 0 to mark the
            // lookup as given up. Each retry runs on the same thread as a nested call.
            if (failCount < 10) {
                fetchCountryFromUrls(urls, index + 1);
            } else {
                getInstance().fhValue = 0L;
            }
        } finally {
            if (connection != null) {
                FacebookNetworkBridge.httpUrlConnectionDisconnect(connection);
            }
        }
    }

    public static void handleLaunchParamsNow() {
        if (MJSDK.currentActivity == null) {
            return;
        }
        HandlerUtil.instance.postDelayed(() -> {
            try {
                Intent intent = MJSDK.currentActivity.getIntent();
                if (intent != null) {
                    // getString returns null when pg_n is missing, and that null is passed on to
                    // nSLE.
                    BaseBundle bundleExtra = intent.getBundleExtra("params_l");
                    if (bundleExtra != null) {
                        // Only pg_n from the params_l bundle is passed to native code.
                        nSLE(bundleExtra.getString("pg_n"));
                    }
                }
            } catch (Exception e) {}
        }, 0L);
    }

    public static long getAvailableMemoryMb(Context context) {
        if (context == null) {
            return 0L;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // availMem is in bytes, so 2147483648 / 1024 / 1024 = 2048 MB. Integer division drops any
        // remainder.
        return info.availMem / 1024L / 1024L;
    }

    /**
     * Posts initFacebookSdk only when Facebook is in use. Otherwise setIsFIS is not set here, and
     * the methods that check getIsFIS skip their Facebook work.
     */
    public final void initFacebookDelayed(Context context, boolean initBack) {
        if (MJSDK.getIsUseF()) {
            HandlerUtil.instance.postDelayed(() -> initFacebookSdk(context, initBack), 0L);
        }
    }

    public static void handleGoogleSignInResult(Intent intent) {
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            // getResult throws ApiException when sign-in failed or was cancelled.
            GoogleSignInAccount result = signedInAccountFromIntent.getResult(ApiException.class);
            googleUserId = result.getId();
            // email is read into a local for the background task. JSONObject.put with a null value
            // removes the key, so a null email is left out of the uploaded profile.
            String email = result.getEmail();
            googleUserName = result.getDisplayName();
            // The profile upload runs in the background and does not delay the success callback.
            HandlerUtil.background().execute(() -> {
                try {
                    JSONObject object = new JSONObject();
                    object.put("id", googleUserId);
                    object.put("name", googleUserName);
                    object.put("email", email);
                    e_2.sTaGgUP(object.toString());
                } catch (Exception e) {}
            });
            notifyGoogleLoginSuccess();
        } catch (ApiException e) {
            LogUtil.logError("google login failed:" + e.getMessage());
            e.printStackTrace();
            notifyGoogleLoginFailed();
        }
    }

    public final void cropImage(Uri uri) {
        if (MJSDK.currentActivity == null) {
            return;
        }
        // The crop target is fixed: crop_image.png in the external cache directory.
        File tempFile = new File(MJSDK.currentActivity.getApplicationContext().getExternalCacheDir(), "crop_image.png");
        try {
            // Any old crop file is deleted and an empty one created, so a stale crop cannot be
            // read back at code 104.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
            cropImagePath = tempFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri outPutUri = Uri.fromFile(tempFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the crop app read the picked uri on
            // API 24 and later.
            intent.addFlags(1);
        }
        // uri is the image picked at request code 103.
        intent.setDataAndType(uri, "image/*");
        // Aspect 1 to 1 requests a square crop.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", outPutUri);
        // Set to PNG, try to keep transparent
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResultSafe(MJSDK.currentActivity, intent, 104);
    }

    public static Uri saveImageToGallery(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", fileName);
        // The MIME type is always image/png, whatever format the caller passes.
        values.put("mime_type", "image/png");
        int sdkInt = Build.VERSION.SDK_INT;
        String dirPath;
        // API 29 and later store the image under Pictures through relative_path. Below that, the
        // directory is created and the absolute path goes into _data.
        if (sdkInt < 29) {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/screenshoot/";
        } else {
            dirPath = Environment.DIRECTORY_PICTURES;
        }
        if (sdkInt >= 29) {
            values.put("relative_path", dirPath);
        } else {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
            values.put("_data", dirPath + fileName);
        }
        Context currentActivity = MJSDK.currentActivity;
        // Returns null when there is no activity, and the values built above are not used.
        if (currentActivity == null) {
            return null;
        }
        ContentResolver contentResolver = currentActivity.getApplicationContext().getContentResolver();
        // If insert returns null, openOutputStream throws. The exception reaches the share
        // method's catch, which keeps the share for oMJRPR.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream stream = contentResolver.openOutputStream(uri);
        bitmap.compress(format, 100, stream);
        stream.flush();
        stream.close();
        return uri;
    }

    // share to the first installed app whose package or activity name matches appName
    public final void shareToApp(String appName, String text, String imagePath, String appId, String fileName) {
        if (MJSDK.currentActivity == null) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/png");
            // Lists the activities that accept SEND with image/png. The loop below uses the first
            // one whose names match.
            List<ResolveInfo> resolveInfos = MJSDK.currentActivity.getApplicationContext().getPackageManager()
                    .queryIntentActivities(intent, 0);
            ArrayList<Intent> matched = new ArrayList<>();
            for (ResolveInfo info : resolveInfos) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/png");
                ActivityInfo activityInfo = info.activityInfo;
                // appName is matched as given, lowercased or uppercased, in either the package or
                // the activity name. "Facebook" matches a package containing "facebook". Only the
                // first match is used.
                if (!activityInfo.packageName.contains(appName) && !activityInfo.name.contains(appName)
                        && !activityInfo.packageName.contains(appName.toLowerCase())
                        && !activityInfo.name.contains(appName.toLowerCase())
                        && !activityInfo.packageName.contains(appName.toUpperCase())
                        && !activityInfo.name.contains(appName.toUpperCase())) {
                    continue;
                }
                if (imagePath != null && !imagePath.equals("")) {
                    // The image path is not checked for existence here. For a path that cannot be
                    // decoded, decodeFile returns null, the next line throws, and the catch falls
                    // back to shareWithLink.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 1, bitmap.getHeight() / 1,
                            true);
                    // This path always writes under /screenshoot/ on external storage, whatever
                    // the API level.
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    File dir = new File(externalStorageDirectory.getAbsolutePath() + "/screenshoot/");
                    dir.mkdirs();
                    String pngName = fileName + ".png";
                    File imageFile = new File(dir, pngName);
                    OutputStream stream = FacebookFilesBridge.fileOutputStreamCtor(imageFile);
                    scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                    if (imageFile.exists() && imageFile.isFile()) {
                        Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(imageFile)
                                : FileProvider.getUriForFile(MJSDK.currentActivity.getApplicationContext(),
                                MJSDK.currentActivity.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    }
                } else {
                    shareIntent.setType("text/plain");
                }
                // The intent is added before the break, so matched is non-empty whenever a share
                // started. The fallback below therefore runs only when nothing matched.
                matched.add(shareIntent);
                shareIntent.setPackage(activityInfo.packageName);
                shareIntent.putExtra("android.intent.extra.TEXT",
                        text + String.format("https://play.google.com/store/apps/details?id=%s", appId));
                shareIntent.setFlags(268435456);
                startActivitySafe(MJSDK.currentActivity, Intent.createChooser(shareIntent, "Share"));
                break;
            }
            if (matched.isEmpty()) {
                shareWithLink(text, imagePath, appId, fileName);
            }
            return;
        } catch (Exception e) {
            // Any failure, including the image write, falls back to the generic share with the
            // store link.
            shareWithLink(text, imagePath, appId, fileName);
        }
    }

    public static native void a(Context p0, String p1, String p2, String p3, String p4, String p5, int p6, boolean p7);

    public static native int ckNITjAf();

    public static native int ckNITjFi();

    public static native void coCPL(int p0);

    public static native void dFhFiCgS(String p0);

    public static native String gEtDeTeSFRV();

    public static native String gFNsL();

    /**
     * The same version string that gElBd writes after sdk=.
     */
    public static String gMJSDVN() {
        return "v2.7.0.8";
    }

    public static String gMbI() {
        return "";
    }

    public static native String gMvCKy();

    public static native int gSAs();

    public static void gTjDplk() {}

    public static native boolean iAnGp(String p0);

    public static native void nAfDLE(String p0);

    public static native void nCkFiT(String p0);

    public static native boolean nFCBIPFS(String p0);

    public static native void nFRNUT(long p0, String p1, String p2);

    public static native void nHeVPEil(String p0);

    public static native void nIOs(String p0, String p1, boolean p2);

    public static native void nISDE();

    public static native void nOAEt();

    public static native void nRyClMhdS(String p0, String p1, int p2);

    public static native void nSAII(int p0, String p1);

    public static native void nSLE(String p0);

    public static native void nSPSE(int p0);

    public static native void nSPSE1(int p0);

    public static native void nTjAtrCk(String p0);

    public static native void nTjDLE(String p0);

    public static native void nTjIaaId(String p0);

    public static native boolean neIPsUs();

    public static native void ngTjDplk(String p0, String p1);

    public static native boolean niIARUeEAP();

    public static native void nsnIlRrr(String p0);

    public static native void ntestClick(long p0);

    public static native boolean ntjsnIlRrr();

    public static native void oBC();

    public static native boolean oBF(int p0);

    public static native void oBL(int p0);

    public static native void oIC();

    public static native void oID();

    public static native void oIS();

    public static native void oRVCk();

    public static native void oRVCs(boolean p0);

    public static native void oRVStd();

    public static native void sRAR(String p0, long p1);

    public static native void sTGUASD(String p0, int p1);

    public static native void sTGUIA(String p0);

    public static void startActivityForResultSafe(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is ignored after logging. Otherwise the intent passes through ad-click
        // detection before it is launched.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.facebook");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same logging, null check and ad-click detection as startActivityForResultSafe, then a plain
     * startActivity.
     */
    public static void startActivitySafe(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.facebook");
        activity.startActivity(intent);
    }

    public static native String sdSCPL();

    public int MJIPAG() {
        return 1;
    }

    public void MJIvFb(String appLinkUrl, String previewImageUrl) {}

    public void MJRqAm() {}

    /**
     * Wraps the single title and text in one-element arrays, so the random pick always takes index
     * 0.
     */
    public void MJStNca(int id, int delay, int repeat, int type, String title, String content) {
        MJStNcaN(id, delay, repeat, type, new String[]{title}, new String[]{content});
    }

    // Local notifications go through AdPlugIn's NotificationScheduler: fired delay seconds from
    // now, with a text picked at random; a non-zero repeat repeats it weekly.
    public void MJStNcaN(int id, int delay, int repeat, int type, String[] titles, String[] contents) {
        // delay * 1000L is computed as a long, so large delays do not overflow int. A delay of
        // 3600 triggers one hour from now.
        scheduleLocalNotification(id, System.currentTimeMillis() + delay * 1000L, repeat != 0, titles, contents);
    }

    // As MJStNcaN, moved on to the next given weekday (Calendar.SUNDAY = 1 ... SATURDAY = 7).
    public void MJStNcaWk(int id, int delay, int repeat, int type, String[] titles, String[] contents, int weekday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + delay * 1000L);
        // Moves forward at most seven days. If the time lands on a Wednesday (4) and weekday is 6,
        // two days are added. A weekday outside 1 to 7 never matches, so the loop stops after
        // seven days, on the same weekday one week later.
        for (int i = 0; i < 7 && calendar.get(Calendar.DAY_OF_WEEK) != weekday; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        scheduleLocalNotification(id, calendar.getTimeInMillis(), repeat != 0, titles, contents);
    }

    /**
     * Returns without scheduling when there is no activity, when either array is null, when titles
     * is empty, or when the lengths differ, for example two titles with three texts.
     */
    private void scheduleLocalNotification(int id, long triggerTime, boolean repeating, String[] titles, String[] contents) {
        Activity activity = MJSDK.currentActivity;
        if (activity == null || titles == null || contents == null || titles.length == 0
                || titles.length != contents.length) {
            return;
        }
        // One random index picks both the title and the text, so they stay paired. With three
        // entries the index is 0, 1 or 2.
        int index = new java.util.Random().nextInt(contents.length);
        NotificationData data = new NotificationData();
        data.id = id;
        data.title = titles[index];
        data.text = contents[index];
        data.titles = titles;
        data.texts = contents;
        // The tag is the id as text, so id 7 gives "7".
        data.tag = String.valueOf(id);
        data.triggerTime = triggerTime;
        data.repeating = repeating;
        // The notification targets the current activity's class and uses the app icon.
        data.targetActivity = activity.getClass();
        data.iconRes = activity.getApplicationInfo().icon;
        // A new one-entry map is passed to scheduleAll on each call.
        java.util.Map<Integer, NotificationData> notifications = new java.util.HashMap<>();
        notifications.put(id, data);
        NotificationScheduler.scheduleAll(activity, notifications);
    }

    /**
     * Cancels through NotificationScheduler. Without an activity, nothing happens.
     */
    public void ccANca() {
        if (MJSDK.currentActivity != null) {
            NotificationScheduler.cancelAllNotifications(MJSDK.currentActivity);
        }
    }

    /**
     * Cancels by the same id that MJStNca and its related methods use when scheduling.
     */
    public void ccNcaBI(int id) {
        if (MJSDK.currentActivity != null) {
            NotificationScheduler.cancelNotification(id, MJSDK.currentActivity);
        }
    }

    /**
     * The same userinfo_local name also appears as a literal in isTestTmp and sdShArDg.
     */
    public String gUILFN() {
        return "userinfo_local";
    }
}
