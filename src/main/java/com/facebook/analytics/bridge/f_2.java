package com.facebook.analytics.bridge;

import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.parser.Feature;

import account.AccountManager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.DownloadCallback;
import callback.MetadataCallback;

import com.calratec.sdk.base.CallBackInterfaceForCocos;
import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.AccessToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageTask;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.CachedConfigListener;
import tasks.CommonConfigSuccessListener;
import app.callbacks.ConditionalTaskListener;
import app.callbacks.ConditionalTaskListenerTwo;
import app.callbacks.ConfigSaveListener;
import app.callbacks.CountryDetectThread;
import app.callbacks.CrashUploadThread;
import app.callbacks.DocumentSnapshotListener;
import app.callbacks.UploadFallbackListener;
import app.callbacks.DownloadFailureListener;
import app.callbacks.DownloadSuccessListener;
import app.callbacks.EmptyFailureListener;
import app.callbacks.EmptyFailureListenerThree;
import app.callbacks.EmptyFailureListenerTwo;
import app.callbacks.FileTaskCompleteListener;
import tasks.ForceDownloadCredentialListener;
import app.callbacks.GameFileUploadThread;
import app.callbacks.GameTaskCompleteListener;
import tasks.InfoboxVersionCredentialListener;
import app.callbacks.IntTaskCompleteListener;
import app.callbacks.ChainedRegisterListener;
import app.callbacks.MultiArgTaskCompleteListener;
import app.callbacks.MultiArgTaskListenerTwo;
import app.callbacks.RemoteFetchThread;
import app.callbacks.ReportFailureListener;
import app.callbacks.ReportListener;
import app.callbacks.ReportLogListener;
import app.callbacks.ReportRetryListener;
import app.callbacks.RetryLoginListener;
import app.callbacks.RetryRegisterListener;
import tasks.ScoreAuthListener;
import app.callbacks.SimpleLoginListener;
import app.callbacks.LoginResultListener;
import app.callbacks.TokenLoginListener;
import app.callbacks.SingleRetryListener;
import tasks.StorageAssetLoader;
import app.callbacks.StringOrZeroTaskListener;
import app.callbacks.StringTaskCompleteListener;
import app.callbacks.SuccessFlagListener;
import app.callbacks.TaskLogListener;
import app.callbacks.TaskResultListener;
import app.callbacks.TaskResults;
import app.callbacks.UploadFallbackRetryListener;
import app.callbacks.UploadListener;
import app.callbacks.UploadRetryListener;
import app.callbacks.UploadSuccessListener;
import tasks.UserDataWriteSuccessListener;
import app.callbacks.TwoValueLoginListener;
import app.callbacks.StorageTaskCompleteListener;
import app.callbacks.ChainedLoginListener;

import util.HandlerUtil;
import util.HashUtil;
import util.PreferenceStore;
import util.StringUtil;

/**
 * Holds every piece of state in public mutable fields. The static wrappers always resolve the
 * instance through getInstance(), so a second f_2 built with the public constructor would not
 * share state with them, and setFiCE writes to the shared instance whichever object it is called
 * on.
 */
public class f_2 {

    /**
     * Created eagerly when the class loads. getInstance returns this field, so every static entry
     * point and every listener that receives f_2.this ends up working on this one object.
     */
    public static f_2 sharedInstance = new f_2();

    /**
     * Set true by checkInitState once h_2.ckNITjFi() reports a stage other than 0. It stays false
     * while the stage is still 0, and setFiIS can overwrite it directly.
     */
    public boolean fiReady = false;

    /**
     * Starts true and is read next to the MJSDK feature flags by the remote-config reads and the
     * storage, score and infobox paths. While it is false those paths return "" or 0, report
     * failure, or do nothing, depending on the method.
     */
    public boolean enabled = true;

    /**
     * Holds the most recent getFile task started by downloadIfNewerVersion, and each new download
     * overwrites it. It stays null until the first download of the process, which is the case
     * where clDlFiF returns 1.
     */
    public com.google.firebase.storage.FileDownloadTask downloadTask;

    /**
     * Only setFLTFFi writes this. Any nonzero value opens remote-config reads in getFiCL and
     * getFiCS whatever fetchStatus holds, so setting it to 0 puts the reads back under the
     * fetchStatus rule.
     */
    public long fetchInterval = 0;

    /**
     * Starts at -1. Init failures set it to 0, and only 1 lets getFiCL and getFiCS read remote
     * values without a fetchInterval.
     */
    public short fetchStatus = -1;

    /**
     * Comma-separated key,value pairs that gFiTV1 and gFiTV2 split on every read, with no caching.
     * The string is replaced as a whole by setFiTCg, so a partial update is not possible.
     */
    public String configValues = "";

    /**
     * Comma-separated pair whose field 0 is returned by gFiTGId and field 1 by gFiTTId. It is
     * split again on each read, so changes made through setFiTGD are seen at once.
     */
    public String gameIds = "";

    /**
     * Seconds handed to fetchRemoteConfig; 3600 is one hour. setFiCE replaces it.
     */
    public long cacheExpiration = 3600;

    /**
     * Auth handle for the default app. initAuthAndAnalytics assigns it, and each entry point that
     * finds signedIn false assigns it again before checking for a current user. Listeners that run
     * later read whichever instance is stored at that time.
     */
    public FirebaseAuth firebaseAuth;

    /**
     * Boxed flag that lets entry points skip the sign-in step and go straight to the storage,
     * score or infobox work. It is set true when the default app already has a current user, and
     * the sign-in listeners update it through setSignedIn or the listener classes.
     */
    public Boolean signedIn = false;

    /**
     * The "livefirestore" app, built once in initFirebaseServices from nGFiLP().
     * fetchFirestoreGameDoc, fetchCommonConfigDoc, initLiveFirestore and sFisUD all do nothing
     * while it is null.
     */
    public FirebaseApp liveApp = null;

    /**
     * Becomes true when the livefirestore app has a user, either at once or after its anonymous
     * sign-in succeeds. It is the second condition, after the FiFL flag, that every livefirestore
     * read and write checks.
     */
    public Boolean appReady = false;

    /**
     * Last remote infobox version read by checkInfoboxVersionDb, cut to an int. It is written
     * before the comparison with h_2.getInstance().MJgVe(), so it reflects the remote value even
     * when no update is reported.
     */
    public int ibVersion = 0;

    /**
     * needsRefresh, cachedUid and lastOpenDate form the once-per-day cache of gtFiDBD.
     * needsRefresh starts true, so the first signed-in call starts a fetch.
     */
    public Boolean needsRefresh = true;
    /**
     * Value that gtFiDBD returns when lastOpenDate falls on today. An empty string makes gtFiDBD
     * fall through to the refresh branch instead of returning it.
     */
    public String cachedUid = "";
    /**
     * sFiRpDC writes this value as the storage version and then resets it to 0.
     */
    public long versionCache = 0;

    /**
     * Compared by calendar day in gtFiDBD. While it is null the cached value is never treated as
     * today's, and needsRefresh is left as it is.
     */
    public Date lastOpenDate;

    /**
     * The "metajoyma" app behind fetchStorageMetadata and downloadStorageFile.
     * runDownloadWhenReady builds it lazily on first use and never resets it, since a second
     * initializeApp with the same name is rejected.
     */
    public FirebaseApp metaApp = null;

    /**
     * Once true, runDownloadWhenReady runs queued tasks immediately and does not touch auth again.
     * A failed sign-in sets it false, and the next caller then starts a new sign-in.
     */
    public Boolean metaAuthReady = false;

    /**
     * True while a metajoyma sign-in is in flight. Callers that arrive in the meantime re-queue
     * themselves every 1000 ms instead of starting a second sign-in on the same app.
     */
    public Boolean metaPending = false;

    /**
     * Firestore of the "fsemjact" app, set by itFSeMjAct. readFirestoreDoc reports (false, "")
     * while it is null, and setFirestoreData and mergeFirestoreData return without doing anything.
     */
    public FirebaseFirestore actFirestore = null;
    /**
     * Firestore of the "fsemjcon" app, set by itFSeMJCon and read only by
     * fetchFromConfigFirestore, which sends ("", "") to the native side while it is null.
     */
    public FirebaseFirestore conFirestore = null;

    /**
     * Chooses the source getStorageUserId reads from: 1, 2 or 3, any other value giving "". The
     * default 2 reads AccountManager. It also decides whether the disabled branches of the storage
     * methods call h_2.fhFUIN(), which they do only under type 1.
     */
    public int loginType = 2;

    public f_2() { }

    /**
     * Every static wrapper below goes through this method, so all of them read and write the same
     * fields as the listeners that were handed f_2.this.
     */
    public static f_2 getInstance() {
        return f_2.sharedInstance;
    }

    /**
     * Static entry point that queues initAuthAndAnalytics on the handler through initFirebase. An
     * exception thrown while posting is printed and swallowed, so the caller never sees a failure.
     */
    public static void iFiND() {
        try {
            f_2.getInstance().initFirebase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns MJSDK.GInPth() with a trailing separator so callers can append a file name directly.
     * A path that already ends in "/" is returned unchanged.
     */
    public static String fiStDdRtDy() {
        String slash = MJSDK.GInPth();
        // A path without a trailing slash gets one, so "a/b" becomes "a/b/".
        if ( !slash.endsWith("/") ) {
            slash = slash + "/";
        }
        return slash;
    }

    /**
     * Exposes fetchStatus: -1 before any outcome and 0 after an init failure in
     * initFirebaseServices or initAuthAndAnalytics. Any other value comes from setFFiT.
     */
    public static short getFFiT() {
        return f_2.getInstance().fetchStatus;
    }

    /**
     * The first guard returns 0 without touching FirebaseRemoteConfig when FiC is off or enabled
     * is false. An exception from the remote-config call is printed and also gives 0, so a zero
     * result never signals an error.
     */
    public static long getFiCL(String key) {
        try {
            if (!MJSDK.getIsUseFiC() || !f_2.getInstance().enabled) {
                return 0;
            }
            long refPoint = f_2.getFLTFFi();
            // Remote config is read once fetchInterval is nonzero or fetchStatus is 1. Before that
            // the result is 0, which the caller cannot tell apart from a stored 0.
            if ( 0 != refPoint ) {
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
            }
            short refPoint2 = f_2.getFFiT();
            if ( 1 == refPoint2 ) {
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * String version of getFiCL, with the same three exits: disabled, not yet allowed by
     * fetchInterval or fetchStatus, or exception. All three give "".
     */
    public static String getFiCS(String key) {
        try {
            if (!MJSDK.getIsUseFiC() || !f_2.getInstance().enabled) {
                return "";
            }
            long refPoint = f_2.getFLTFFi();
            // Same gate as getFiCL, with "" as the fallback value.
            if ( 0 != refPoint ) {
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key);
            }
            short refPoint2 = f_2.getFFiT();
            if ( 1 == refPoint2 ) {
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key);
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Native source of the options string for the metajoyma app. runDownloadWhenReady splits it on
     * commas and needs at least six fields.
     */
    public static native String nGFiMaP();

    /**
     * Native source of the options string for the livefirestore app, parsed in
     * initFirebaseServices with the same six-field rule.
     */
    public static native String nGFiLP();

    /**
     * Native sink for the results of the activity collection. Every failure path in this class
     * passes (false, ""), while the success values come from the listener classes.
     */
    public static native void nRdFSeMjAct(boolean flag, String jsonoutput);

    /**
     * Native sink for config-Firestore reads. The failure and skip paths shown here pass ("", "").
     */
    public static native void nRdFSeMjCon(String key, String outjsonval );

    public static native void sFiCMTn(String inParams);

    public static native void iFiTCDFF();

    public static native void iFiTGDFF();

    public static native void sFiIID(String inId);

    public static native void sFisLB( String inApiInfo );

    public static native void sFisLGC( String inData );

    public static native void sFisLUD( String inData );

    public static native void fisLUUI();

    public static String getFiTCg() {
        return f_2.getInstance().configValues;
    }

    public static String getFiTGD() {
        return f_2.getInstance().gameIds;
    }

    /**
     * Setting any nonzero value unlocks getFiCL and getFiCS even when fetchStatus is not 1.
     * Setting 0 makes them depend on fetchStatus again.
     */
    public static void setFLTFFi(long p0) {
        f_2.getInstance().fetchInterval = p0;
    }

    public static long getFLTFFi() {
        return f_2.getInstance().fetchInterval;
    }

    /**
     * Only the value 1 unlocks remote-config reads through fetchStatus. Writing 0 or -1 keeps them
     * locked unless fetchInterval is nonzero.
     */
    public static void setFFiT(short p0) {
        f_2.getInstance().fetchStatus = p0;
    }

    /**
     * Turns on analytics collection on the application context of the current activity. It does
     * nothing when FiC is off, and with a null activity it returns quietly without touching
     * analytics.
     */
    public static void rlOnFibEe() {
        if ( MJSDK.getIsUseFiC() ) {
            try {
                if ( MJSDK.currentActivity == null ) {
                    return;
                }
                // getInstance and setAnalyticsCollectionEnabled are reached by reflection. A
                // missing method surfaces as NoSuchMethodException and goes down the kill path
                // below.
                Object analytics = FirebaseAnalytics.class.getMethod("getInstance", Context.class)
                        .invoke(FirebaseAnalytics.class, MJSDK.currentActivity.getApplicationContext());
                FirebaseAnalytics.class.getMethod("setAnalyticsCollectionEnabled", boolean.class)
                        .invoke(analytics, true);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logErrorFormat("*****init firebase error*****");
                LogUtil.logErrorFormat("init firebase error:" + e.getMessage());
                LogUtil.logErrorFormat("*****init firebase error*****");
                // Any failure while enabling analytics collection ends the whole process: the pid
                // is killed and System.exit(0) follows. An exception from this reflective lookup
                // is therefore fatal, not recoverable.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

        }
    }

    /**
     * Only stores the string. It is split on commas each time gFiTGId or gFiTTId reads it, so a
     * malformed value shows up only as empty results there.
     */
    public static void setFiTGD(String p0) {
        f_2.getInstance().gameIds = p0;
    }

    /**
     * Only stores the string. gFiTV1 and gFiTV2 split it on every call, so pairs are counted from
     * the value current at read time.
     */
    public static void setFiTCg(String p0) {
        f_2.getInstance().configValues = p0;
    }

    /**
     * Public alias of getOrCreateDeviceId. It returns "" when a malformed stored value makes
     * UUID.fromString throw, and it persists a newly derived id as a side effect.
     */
    public static String gDID() {
        return f_2.getOrCreateDeviceId();
    }

    /**
     * backup is used as the collection name and score as the document id in
     * fetchFromConfigFirestore. The result goes to the native side, not back to the caller.
     */
    public static void raFeseEVSS(String backup, String score) {
        f_2.getInstance().fetchFromConfigFirestore(backup, score);
    }

    /**
     * Writes a JSON object string as a whole document in the livefirestore app. The write only
     * happens when FiFL is on, appReady is true and liveApp exists.
     */
    public static void sFisUD(String collectionPath, String documentId, String jsonData) {
        f_2 mgr = f_2.getInstance();
        String docPath = "";
        // Firestore paths use '/' as the separator, so "a/b" becomes "a_b". A null or empty
        // document id, a blank collection or empty data skips the write, and failures are
        // swallowed.
        if ( documentId != null && !documentId.isEmpty() ) {
            docPath = documentId.replaceAll("/", "_");
        }
        // The JSON is converted before the gate checks, so the conversion runs even when the write
        // is skipped. A null or empty map leaves the document untouched.
        Map data = c_2.getInstance().jsonStringToMap(jsonData);
        try {
            if (MJSDK.getIsUseFiFL() && mgr.appReady && mgr.liveApp != null) {
                if (collectionPath != null && !collectionPath.isEmpty()) {
                    if (!docPath.isEmpty()) {
                        if (data != null && data.size() > 0) {
                            // set without merge options replaces the whole document, so fields not
                            // present in jsonData are removed. Success goes to
                            // UserDataWriteSuccessListener and failure to
                            // EmptyFailureListenerThree.
                            FirebaseFirestore.getInstance(mgr.liveApp).document(collectionPath + "/" + docPath).set(data)
                                    .addOnSuccessListener(new UserDataWriteSuccessListener())
                                    .addOnFailureListener(new EmptyFailureListenerThree());
                        }
                    }
                }
            }
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Starts the activity read with retry count 0. The first argument and the comma-separated
     * second argument go unchanged to readFirestoreDoc through scheduleMjActCheck.
     */
    public static void rdFSeMjAct(String backup, String key) {
        f_2.getInstance().scheduleMjActCheck(0, backup, key);
    }

    /**
     * Starts a full-document set in the activity collection through scheduleMjActDownload, with
     * backup naming the document and key holding the JSON.
     */
    public static void adFSeMjAct(String backup, String key) {
        f_2.getInstance().scheduleMjActDownload(0, backup, key);
    }

    /**
     * Collects the available ids first. Depending on the id checks it may wait up to five rounds
     * of 2000 ms before the read is scheduled.
     */
    public static void trdFSeMjAct(String backup) {
        f_2.getInstance().checkMjActUpload(0, backup);
    }

    /**
     * Starts a field update on the document named backup, with the fields parsed from the JSON in
     * key. A blank argument or a null actFirestore ends the call silently.
     */
    public static void uatFSeMjAct(String backup, String key) {
        f_2.getInstance().scheduleWriteFirestore(0, backup, key);
    }

    /**
     * Builds the config Firestore from a comma-separated options string. A blank string leaves
     * conFirestore unchanged, and no MJSDK flag is checked here.
     */
    public static void itFSeMJCon(String configKey) {
        f_2 mgr = f_2.getInstance();
        if ( !StringUtil.isBlank(configKey) ) {
            com.google.firebase.FirebaseOptions.Builder builder = new com.google.firebase.FirebaseOptions.Builder();
            String firestoreConfig = configKey;
            // Needs at least six comma-separated fields; field 5 is dbUrl, and anything after it
            // is ignored. There is no catch here, so fewer fields throw
            // ArrayIndexOutOfBoundsException to the caller.
            String[] parts = firestoreConfig.split(",");
            String apiKey = parts[0];
            builder.setApiKey(apiKey);
            String appId = parts[1];
            builder.setApplicationId(appId);
            String projectId = parts[2];
            builder.d(projectId);
            String storageBucket = parts[3];
            builder.g(storageBucket);
            String messagingSenderId = parts[4];
            builder.h(messagingSenderId);
            builder.setGaTrackingId((String)null);
            String dbUrl = parts[5];
            builder.f(dbUrl);

            Context activity = MJSDK.currentActivity;
            if (activity != null) {
                // "fsemjcon" can be registered once per process; a second call throws
                // IllegalStateException from initializeApp. Without an activity, conFirestore
                // stays null and fetchFromConfigFirestore reports an empty result.
                FirebaseApp app = FirebaseApp.initializeApp(activity.getApplicationContext(), builder.build(), "fsemjcon");
                mgr.conFirestore = FirebaseFirestore.getInstance(app);
            }
        }
    }

    /**
     * Same construction as itFSeMJCon for the activity Firestore, but it also requires the MJAct
     * flag. The argument is parsed as the options list; it is not used as an id.
     */
    public static void itFSeMjAct(String deviceId) {
        f_2 mgr = f_2.getInstance();
        if ( StringUtil.isBlank(deviceId) ) {
            return;
        }
        if ( !MJSDK.getIsUseMJAct() ) {
            return;
        }

        com.google.firebase.FirebaseOptions.Builder builder = new com.google.firebase.FirebaseOptions.Builder();
        String firestoreConfig = deviceId;
        // Same six-field rule as itFSeMJCon, again with no catch around it.
        String[] parts = firestoreConfig.split(",");
        String apiKey = parts[0];
        builder.setApiKey(apiKey);
        String appId = parts[1];
        builder.setApplicationId(appId);
        String projectId = parts[2];
        builder.d(projectId);
        String storageBucket = parts[3];
        builder.g(storageBucket);
        String messagingSenderId = parts[4];
        builder.h(messagingSenderId);
        builder.setGaTrackingId((String)null);
        String dbUrl = parts[5];
        builder.f(dbUrl);

        Context activity = MJSDK.currentActivity;
        if (activity != null) {
            // "fsemjact" can be registered once per process. Without an activity, actFirestore
            // stays null and every activity read or write ends early.
            FirebaseApp app = FirebaseApp.initializeApp(activity.getApplicationContext(), builder.build(), "fsemjact");
            mgr.actFirestore = FirebaseFirestore.getInstance(app);
        }
    }

    /**
     * These static setters and getters take the instance explicitly so that the anonymous
     * listeners and the separate listener classes can write the flags when their task completes.
     */
    public static void setAppReady(f_2 mgr, Boolean isReady) {
        mgr.appReady = isReady;
    }

    public static void setSignedIn(f_2 mgr, Boolean isSignedIn) {
        mgr.signedIn = isSignedIn;
    }

    public static void setMetaAuthReady(f_2 mgr, Boolean isReady) {
        mgr.metaAuthReady = isReady;
    }

    public static void setMetaPending(f_2 mgr, Boolean pending) {
        mgr.metaPending = pending;
    }

    public static void setIbVersion(f_2 mgr, int version) {
        mgr.ibVersion = version;
    }

    /**
     * Always writes to the shared instance. The new value applies to the next fetchRemoteConfig
     * started by initAuthAndAnalytics, retryFetchConfig or retryFetchConfigLater.
     */
    public void setFiCE(long p0) {
        f_2.getInstance().cacheExpiration = p0;
    }

    /**
     * Changes the source of the storage user id at once. Later storage paths and version keys use
     * the new id, so files stored under the old id are no longer addressed.
     */
    public void setSnTe(int type) {
        loginType = type;
    }

    public static Boolean isMetaAuthReady(f_2 mgr) {
        return mgr.metaAuthReady;
    }

    public static Boolean getSignedInStatic(f_2 mgr) {
        return mgr.signedIn;
    }

    public static FirebaseAuth getFirebaseAuth(f_2 mgr) {
        return mgr.firebaseAuth;
    }

    /**
     * Does nothing unless the live app exists, its sign-in succeeded and FiFL is on;
     * initLiveFirestore checks all three.
     */
    public static void syncDeviceIdentityIfReady(f_2 mgr) {
        mgr.initLiveFirestore();
    }

    /**
     * Ignores mgr and reports download failure code 0, the same code used for disabled storage and
     * for metadata failures.
     */
    public static void reportDownloadFileFailedNow(f_2 mgr) {
        reportDownloadFileFailed(0);
    }

    public static String getRankKeyStatic(f_2 mgr) {
        return getRankKeyValue();
    }

    /**
     * Static wrappers like this one let the listener classes resume an instance method on the
     * given f_2 once a sign-in has completed. They add no checks of their own.
     */
    public static void deleteGameFileStaticWithPath(f_2 mgr, String remotePath, String localPath) {
        mgr.deleteGameFile(remotePath, localPath);
    }

    public static void checkRemoteVersionMetaStatic(f_2 mgr, String storage, String filename) {
        mgr.checkRemoteVersionMeta(storage, filename);
    }

    /**
     * Applies the same gate as ulFiEF but does not look at signedIn. The thread starts even when
     * the default app has no user.
     */
    public static void startSaveThreadStatic(f_2 mgr, String backup, String key) {
        if (MJSDK.getIsUseFiS() && mgr.enabled) {
            new CrashUploadThread(backup, key).start();
        }
    }

    public static void readUserScoresStatic(f_2 mgr, String gameId, String userId) {
        mgr.readUserScoresDb(gameId, userId);
    }

    public static void readScoresStatic(f_2 mgr, String gameId) {
        mgr.readScoresDb(gameId);
    }

    public static void syncInfoboxStatic(f_2 mgr, String gameId) {
        mgr.checkInfoboxVersionDb(gameId);
    }

    public static void infoboxDocStatic(f_2 mgr, String gameId, String key) {
        mgr.checkInfoboxEntry(gameId, key);
    }

    public static void downloadGameFileStatic(f_2 mgr, String storage, String filename, String localPath, boolean forceDownload) {
        mgr.downloadGameFile(storage, filename, localPath, forceDownload);
    }

    public static void uploadGameFileStatic(f_2 mgr, String storage, String filename, String localPath, boolean forceUpload) {
        mgr.uploadGameFile(storage, filename, localPath, forceUpload);
    }

    public static void downloadGameFileWithMetaStatic(f_2 mgr, String storage, String filename, String meta) {
        mgr.writeGameFileWithMeta(storage, filename, meta);
    }

    /**
     * The score comes first and mgr second here, unlike the instance method writeScoresDb, which
     * takes the score first and has no mgr argument.
     */
    public static void writeScoresStatic(int gameScore, f_2 mgr, String gameId, String userId) {
        mgr.writeScoresDb(gameScore, gameId, userId);
    }

    public static void reportGetScoresFailedStatic(f_2 mgr, String userId) {
        reportGetScoresFailed(userId);
    }

    public static void reportGetScoresSuccessStatic(f_2 mgr, String userId, String scores) {
        reportGetScoresSuccess(userId, scores);
    }

    public static void reportInfoboxGetUpdateFailedStatic(f_2 mgr) {
        reportInfoboxGetUpdateFailed();
    }

    public static void reportInfoboxGetUpdateSuccessStatic(f_2 mgr, String info) {
        reportInfoboxGetUpdateSuccess(info);
    }

    public static void reportInfoboxIsNeedUpdateStatic(f_2 mgr, int needUpdate) {
        reportInfoboxIsNeedUpdate(needUpdate);
    }

    public static void reportGetMetaDataFailedStatic(f_2 mgr) {
        reportGetMetaDataFailed();
    }

    public static void reportGetMetaDataSuccessStatic(f_2 mgr, String meta) {
        reportGetMetaDataSuccess(meta);
    }

    public static void reportIsNeedDownloadFileStatic(f_2 mgr, int state) {
        reportIsNeedDownloadFile(state);
    }

    /**
     * Only schedules the delayed setup through startInit. Auth and remote config are set up
     * separately through initFirebase.
     */
    public void iFi() {
        startInit();
    }

    public final void startInit() {
        // Firebase service setup starts 5000 ms after iFi().
        HandlerUtil.instance.postDelayed(() -> f_2.this.initFirebaseServices(), 5000);
    }

    /**
     * Runs on the handler 5000 ms after iFi(). The FiC block checks the native init stage and
     * requests the app instance id; the FiFL block builds and signs in the livefirestore app. A
     * null activity in the FiC block returns from the whole method, so the FiFL block is skipped
     * too.
     */
    private void initFirebaseServices() {
        if (MJSDK.getIsUseFiC()) {
            try {
                // Called with false, so no remote-config fetch is scheduled from here. It only
                // enables analytics and sets fiReady once the stage allows, and it can still end
                // the process through rlOnFibEe.
                checkInitState(false);
                Context activity = MJSDK.currentActivity;
                if (activity == null) {
                    return;
                }
                // The app instance id arrives asynchronously in f_2$h. No failure listener is
                // attached, so a failed task has no effect here.
                FirebaseAnalytics.getInstance(activity.getApplicationContext()).getAppInstanceId()
                        .addOnSuccessListener(new f_2$h());
            } catch (Exception e) {
                // Turning FiC off and zeroing fetchStatus makes getFiCL and getFiCS return 0 and
                // "" instead of touching remote config.
                MJSDK.setIsUseFiC(false);
                fetchStatus = 0;
            }
        }
        if (MJSDK.getIsUseFiFL()) {
            try {
                // liveApp is created only once, under the name "livefirestore", because
                // initializeApp rejects a name already in use.
                if (liveApp == null) {
                    com.google.firebase.FirebaseOptions.Builder builder = new com.google.firebase.FirebaseOptions.Builder();
                    String firestoreConfig = f_2.nGFiLP();
                    // The native string needs at least six comma-separated fields, read in the
                    // order the local names give; extra fields are ignored. Fewer fields throw
                    // ArrayIndexOutOfBoundsException, which the catch below swallows, leaving
                    // liveApp unset.
                    String[] parts = firestoreConfig.split(",");
                    String apiKey = parts[0];
                    builder.setApiKey(apiKey);
                    String appId = parts[1];
                    builder.setApplicationId(appId);
                    String projectId = parts[2];
                    builder.d(projectId);
                    String storageBucket = parts[3];
                    builder.g(storageBucket);
                    String messagingSenderId = parts[4];
                    builder.h(messagingSenderId);
                    builder.setGaTrackingId((String)null);
                    String dbUrl = parts[5];
                    builder.f(dbUrl);
                    Context activity = MJSDK.currentActivity;
                    if (activity == null) {
                        // Returning here leaves liveApp null, so a later call rebuilds the options
                        // and tries initializeApp again with the same name.
                        return;
                    }
                    liveApp = FirebaseApp.initializeApp(activity.getApplicationContext(), builder.build(), "livefirestore");
                }
                // Auth is taken from liveApp, not the default app, so this user is separate from
                // the one held in firebaseAuth.
                FirebaseAuth auth = FirebaseAuth.getInstance(liveApp);
                auth.j();
                // When auth.getCurrentUser() is null, a sign-in starts and appReady follows its outcome;
                // otherwise the app is ready at once. Either way initLiveFirestore runs, and it
                // does nothing unless appReady is true.
                if (auth.getCurrentUser() == null) {
                    auth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                        @Override
                        public void onComplete(@NonNull Task<Object> task) {
                            // appReady takes the sign-in result. On failure it is false,
                            // initLiveFirestore then does nothing, and nothing here schedules
                            // another attempt.
                            f_2.setAppReady(f_2.this, task.isSuccessful());
                            f_2.syncDeviceIdentityIfReady(f_2.this);
                        }
                    });

                } else {
                    appReady = true;
                    initLiveFirestore();
                }
            } catch (Exception e) {
                //ignored
            }

        }
    }

    /**
     * Fetches the "commoncfg" collection and the "userandroid" document keyed by a hash of
     * c_2.getgAID(). Both reads go through the livefirestore app.
     */
    private void syncDeviceIdentity() {
        // An empty id gets one more try after 5000 ms. If it is still empty then, neither document
        // is fetched and nothing reschedules.
        if (c_2.getgAID().isEmpty()) {
            HandlerUtil.instance.postDelayed(() -> {
                // The literal zero UUID skips both lookups, just like an empty id.
                if (!c_2.getgAID().isEmpty() && !c_2.getgAID().contentEquals("00000000-0000-0000-0000-000000000000")) {
                    // The collection read is started before the document read, but the two do not
                    // wait on each other, and their results arrive in separate listeners.
                    f_2.this.fetchCommonConfigDoc();
                    String hash = HashUtil.hash(c_2.getgAID());
                    String sanitizedDocId = "";
                    // Firestore paths use '/' as the separator, so any '/' in the hash becomes '_'
                    // to keep the id a single document name. A null or empty hash leaves "", and
                    // fetchFirestoreGameDoc ignores that.
                    if ( hash != null && !hash.isEmpty() ) {
                        sanitizedDocId = hash.replaceAll("/", "_");
                    }
                    f_2.this.fetchFirestoreGameDoc(sanitizedDocId);
                }
            }, 5000);
        } else {
            if (!c_2.getgAID().contentEquals("00000000-0000-0000-0000-000000000000")) {
                f_2.this.fetchCommonConfigDoc();
                String hash = HashUtil.hash(c_2.getgAID());
                String sanitizedDocId = "";
                if ( hash != null && !hash.isEmpty() ) {
                    sanitizedDocId = hash.replaceAll("/", "_");
                }
                f_2.this.fetchFirestoreGameDoc(sanitizedDocId);
            }
        }
    }

    // Waits until the native side reports its init stage, then enables analytics and optionally fetches remote config.
    public final void checkInitState(boolean fetchConfig) {
        // Only three cases are told apart: 0, 1 and any other value. Every value other than 0
        // finishes the check and sets fiReady.
        int stage = h_2.ckNITjFi();

        // Stage 0 repeats the check every 2000 ms, with no upper bound, until h_2.ckNITjFi()
        // returns something else.
        if (stage == 0) {
            HandlerUtil.instance.postDelayed(() -> f_2.this.runInitCheckLater(fetchConfig), 2000);
        } else if (1 == stage) {
            // Only stage 1 turns on analytics collection. Other non-zero stages skip that step but
            // still schedule the fetch and mark the instance ready.
            f_2.rlOnFibEe();
            if (fetchConfig) {
                // The 10000 ms delay applies to the fetch alone, so fiReady is already true while
                // the fetch is still pending.
                HandlerUtil.instance.postDelayed(() -> f_2.this.retryFetchConfig(), 10000);
            }
            fiReady = true;
        } else {
            if (fetchConfig) {
                HandlerUtil.instance.postDelayed(() -> f_2.this.retryFetchConfigLater(), 10000);
            }
            fiReady = true;
        }
    }

    private void runInitCheckLater(boolean fetchConfig) {
        checkInitState(fetchConfig);
    }

    /**
     * Sets the minimum fetch interval and starts fetchAndActivate. attempt is not used here; it is
     * passed only to the failure listener f_2$k, together with expirationSeconds and this.
     */
    public final void fetchRemoteConfig(long expirationSeconds, int attempt) {
        long fetchDelay = expirationSeconds;

        // With getIsUseFiCDM() on, the settings value is forced to 0 whatever expirationSeconds
        // holds.
        if (MJSDK.getIsUseFiCDM()) {
            fetchDelay = 0;
        }

        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(fetchDelay).build();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings);
        // The failure listener keeps attempt and expirationSeconds, so a retry reuses the same
        // expiration.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnSuccessListener(new f_2$l())
                .addOnFailureListener(new f_2$k(attempt, expirationSeconds, this));
    }

    /**
     * Uses cacheExpiration as it stands when the delayed runnable fires, so a setFiCE call made
     * during the 10000 ms wait takes effect.
     */
    private void retryFetchConfig() {
        f_2.this.fetchRemoteConfig(f_2.this.cacheExpiration, 0);
    }

    /**
     * Same body as retryFetchConfig; it is the target used for stages other than 0 and 1 in
     * checkInitState.
     */
    private void retryFetchConfigLater() {
        f_2.this.fetchRemoteConfig(f_2.this.cacheExpiration, 0);
    }

    /**
     * Runs on the handler through initFirebase. It sets up the default app and remote config,
     * signs the default app in when the database, storage, infobox or FiCF feature needs it, and
     * then starts StorageAssetLoader.
     */
    private void initAuthAndAnalytics() {
        if (MJSDK.getIsUseFiC()) {
            try {
                Context activity = MJSDK.currentActivity;
                if (activity == null) {
                    return;
                }
                // The default app must exist before FirebaseAuth.getInstance() below.
                FirebaseApp.initializeApp(activity.getApplicationContext());
                // With first-open-time on, the fetch waits on checkInitState. Otherwise it starts
                // immediately.
                if (MJSDK.getIsUseFirebaseFirstOpenTime()) {
                    checkInitState(true);
                } else {
                    fetchRemoteConfig(f_2.this.cacheExpiration, 0);
                }
            } catch (Exception e) {
                MJSDK.setIsUseFiC(false);
                fetchStatus = 0;
            }
        }
        // Auth on the default app is needed if any of the database, storage, infobox or FiCF
        // features is on.
        if (MJSDK.getIsUseFiDB() || MJSDK.getIsUseFiS() || MJSDK.getIsUseFiDBI() || MJSDK.getIsUseFiCF()) {
            // firebaseAuth is replaced here and again by later entry points. The fallback listener
            // below reads it through getFirebaseAuth when the failure arrives, not when the
            // sign-in starts.
            f_2.this.firebaseAuth = FirebaseAuth.getInstance();
            f_2.this.firebaseAuth.j();
            if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                if (MJSDK.getIsUseF()) {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    if (accessToken != null) {
                        // The Facebook token path runs first. On failure setSignedIn stores false,
                        // and an anonymous sign-in follows whose result goes to
                        // TaskResults.handleSignIn.
                        f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(accessToken.getToken()))
                                .addOnCompleteListener(new OnCompleteListener<Object>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Object> task) {
                                        f_2.setSignedIn(f_2.this, task.isSuccessful());
                                        if (!task.isSuccessful()) {
                                            // The fallback is a second, separate task. Its
                                            // completion goes to TaskResults.handleSignIn, the
                                            // same handler used by the plain anonymous branches.
                                            f_2.getFirebaseAuth(f_2.this).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Object> task) {
                                                    TaskResults.handleSignIn(task, f_2.this);
                                                }
                                            });
                                        }
                                    }
                                });

                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(@NonNull Task<Object> task) {
                                TaskResults.handleSignIn(task, f_2.this);
                            }
                        });
                    }
                } else {
                    f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                        @Override
                        public void onComplete(@NonNull Task<Object> task) {
                            TaskResults.handleSignIn(task, f_2.this);
                        }
                    });
                }
            } else {
                // An existing user counts as signed in without any new sign-in call, so later
                // entry points go straight to their work.
                f_2.this.signedIn = true;
            }
        }
        // StorageAssetLoader starts even when FiC setup failed or auth was skipped.
        StorageAssetLoader.Companion.start();
    }

    /**
     * Starts CrashUploadThread with backup and key once the default app has a user. Each sign-in
     * path hands both values to its own listener class: ReportRetryListener for the token, and
     * ReportListener or ReportLogListener for anonymous sign-in.
     */
    public void ulFiEF(String backup, String key) {
        if (MJSDK.getIsUseFiS() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                if (MJSDK.getIsUseFiS() && f_2.this.enabled) {
                    new CrashUploadThread(backup, key).start();
                }
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    // Unlike initAuthAndAnalytics, the token path here also needs e_2.getIsFIS().
                    // Without it the anonymous branch is taken even when a token exists.
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(accessToken.getToken()))
                                    .addOnCompleteListener(new ReportRetryListener(f_2.this, backup, key));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ReportListener(f_2.this, backup, key));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ReportLogListener(f_2.this, backup, key));
                    }
                } else {
                    f_2.this.signedIn = true;
                    if (MJSDK.getIsUseFiS() && f_2.this.enabled) {
                        new CrashUploadThread(backup, key).start();
                    }
                }
            }
        }
    }

    /**
     * Posting with 0 delay moves syncDeviceIdentity onto the handler. An exception while posting
     * is ignored, so a caller cannot tell whether the sync was queued.
     */
    public final void initLiveFirestore() {
        try {
            if (MJSDK.getIsUseFiFL() && appReady && liveApp != null) {
                HandlerUtil.instance.postDelayed(() -> f_2.this.syncDeviceIdentity(), 0);
            }
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Reads one document from "userandroid" in the livefirestore app. The snapshot goes to
     * DocumentSnapshotListener, and failures go to EmptyFailureListenerTwo.
     */
    public final void fetchFirestoreGameDoc(String backup) {
        try {
            if (MJSDK.getIsUseFiFL() && appReady && liveApp != null) {
                // A blank id skips the read; otherwise the document is "userandroid/<id>".
                if (backup != null && !backup.isEmpty()) {
                    FirebaseFirestore db = FirebaseFirestore.getInstance(liveApp);
                    db.document("userandroid/" + backup).get().addOnSuccessListener(new DocumentSnapshotListener())
                            .addOnFailureListener(new EmptyFailureListenerTwo());
                }
            }
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Reads the whole "commoncfg" collection, not a single document. The query result goes to
     * CommonConfigSuccessListener, and failures go to EmptyFailureListener.
     */
    public final void fetchCommonConfigDoc() {
        try {
            if (MJSDK.getIsUseFiFL() && appReady && liveApp != null) {
                FirebaseFirestore db = FirebaseFirestore.getInstance(liveApp);
                db.collection("commoncfg").get().addOnSuccessListener(new CommonConfigSuccessListener())
                        .addOnFailureListener(new EmptyFailureListener());
            }

        } catch (Exception e) {
            //ignored
        }
    }

    public final void initFirebase() {
        // Posting with 0 delay runs the setup on the handler thread instead of inline in the
        // caller.
        HandlerUtil.instance.postDelayed(() -> f_2.this.initAuthAndAnalytics(), 0);
    }

    public static String getOrCreateDeviceId() {
        // Resolution order is the stored UUID first. Next comes a name-based UUID from getAddD(),
        // getgAID() and getgApsID(), the first non-empty one winning, and finally a random UUID.
        // Name-based UUIDs are deterministic, so the same seed gives the same id again after the
        // preference file is cleared.
        String storedUuid = PreferenceStore.getInstance().getString("device_id.xml", "device_id", null);
        // getAddD() is read before the stored value is checked, so it runs on every call,
        // including calls that return the stored id.
        String androidId = c_2.getAddD();
        try {
            UUID deviceUuid = null;

            if (storedUuid != null) {
                String uuidStr = storedUuid;
                // A stored value that is not a valid UUID makes fromString throw
                // IllegalArgumentException. The catch then returns "" and leaves that value
                // stored, so every later call also returns "".
                deviceUuid = UUID.fromString(uuidStr);
                return deviceUuid.toString();
            }
            String seed = androidId;
            if (!StringUtil.isEmpty(seed)) {
                byte[] seedBytes = seed.getBytes("utf8");
                deviceUuid = UUID.nameUUIDFromBytes(seedBytes);
            } else {
                String fallbackId = c_2.getgAID();
                if (!StringUtil.isEmpty(fallbackId)) {
                    byte[] seedBytes = fallbackId.getBytes("utf8");
                    deviceUuid = UUID.nameUUIDFromBytes(seedBytes);
                } else {
                    String backupId = c_2.getgApsID();
                    if (!StringUtil.isEmpty(backupId)) {
                        byte[] seedBytes = backupId.getBytes("utf8");
                        deviceUuid = UUID.nameUUIDFromBytes(seedBytes);
                    } else {
                        // The random UUID is stored below, so later calls return the same value
                        // until the preference file is cleared.
                        deviceUuid = UUID.randomUUID();
                    }
                }
            }
            // Only a newly derived id is written. A stored id is returned without being rewritten.
            PreferenceStore.getInstance().putString("device_id.xml", "device_id", deviceUuid.toString());
            return deviceUuid.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each call that finds the store ready starts a new CountryDetectThread, so two calls made
     * after readiness start two threads.
     */
    public void ThCFiT() {
        // Polls every 1000 ms, with no limit, until PreferenceStore is ready, then starts a single
        // CountryDetectThread.
        if (PreferenceStore.getInstance().ready) {
            (new CountryDetectThread()).start();
        } else {
            HandlerUtil.instance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    f_2.this.ThCFiT();
                }
            }, 1000);
        }
    }

    /**
     * Uploads the game file, unforced, once signed in. ulFiF reaches it through
     * postDownloadIfNeeded.
     */
    private void uploadGameFileWhenSignedIn(final String storage, final String filename, final String localPath) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.uploadGameFile(storage, filename, localPath, false);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF()) {
                        if (e_2.getIsFIS()) {
                            AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                            if (_accessToken != null) {
                                // f_2$k0 receives the three file arguments so the upload can
                                // resume after the token sign-in completes.
                                f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                        .addOnCompleteListener(new f_2$k0(f_2.this, storage, filename, localPath));
                            } else {
                                f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Object> task) {
                                        // Each anonymous branch uploads only when signedIn is true
                                        // after handleSignIn runs, and it always passes
                                        // forceUpload false.
                                        TaskResults.handleSignIn(task, f_2.this);
                                        if (f_2.getSignedInStatic(f_2.this)) {
                                            f_2.uploadGameFileStatic(f_2.this, storage, filename, localPath, false);
                                        }
                                    }
                                });
                            }
                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(@NonNull Task<Object> task) {
                                    TaskResults.handleSignIn(task, f_2.this);
                                    if (f_2.getSignedInStatic(f_2.this)) {
                                        f_2.uploadGameFileStatic(f_2.this, storage, filename, localPath, false);
                                    }
                                }
                            });
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(@NonNull Task<Object> task) {
                                TaskResults.handleSignIn(task, f_2.this);
                                if (f_2.getSignedInStatic(f_2.this)) {
                                    f_2.uploadGameFileStatic(f_2.this, storage, filename, localPath, false);
                                }
                            }
                        });
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.uploadGameFile(storage, filename, localPath, false);
                }
            }
        } else {
            // Nothing is reported on this branch. Under login type 1, with iFAlL() nonzero and an
            // empty gFbUId(), fhFUIN() is called.
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
        }
    }

    /**
     * Compares the remote "version" metadata with the locally stored version and reports a state
     * through reportIsNeedDownloadFile. Nothing is downloaded here.
     */
    public final void checkRemoteVersionMeta(String storage, String filename) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            com.google.firebase.storage.StorageReference storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            Uri fileToUpload = Uri.fromFile(new File(filename));
            storageRef.child(storage + "/files/" + f_2.this.getStorageUserId() + "/" + fileToUpload.getLastPathSegment()).getMetadata()
                    .addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object STORAGEMETA) {
                    com.google.firebase.storage.StorageMetadata storageMeta = (com.google.firebase.storage.StorageMetadata) STORAGEMETA;
                    LogUtil.logDebug("downloadGameFile get metadata version success");
                    // The key comes from getScoresKey, which returns the storage user id used in
                    // the path, so each user keeps a separate local version.
                    long localVersion = PreferenceStore.getInstance().getLong("firebase_storage", f_2.getScoresKey(f_2.this) + "version", 0L);
                    // Reports 0 when the local copy is current and 1 when the remote version is
                    // newer. Failures report 3 for the code checked below and 2 otherwise.
                    // Disabled storage also reports 2.
                    if (Long.parseLong(storageMeta.getCustomMetadata("version")) <= localVersion) {
                        f_2.reportIsNeedDownloadFileStatic(f_2.this, 0);
                    } else {
                        f_2.reportIsNeedDownloadFileStatic(f_2.this, 1);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    LogUtil.logError("downloadGameFile get metadata version failed:" + e.getMessage());
                    int errorCode = ((StorageException) e).getErrorCode();
                    // -13010: object not found
                    if (errorCode == -13010) {
                        f_2.reportIsNeedDownloadFileStatic(f_2.this, 3);
                    } else {
                        f_2.reportIsNeedDownloadFileStatic(f_2.this, 2);
                    }
                }
            });
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            f_2.reportIsNeedDownloadFile(2);
        }
    }

    /**
     * Entry point for the metadata of any path in the metajoyma bucket. It starts with retry count
     * 0, and the result goes to callback.
     */
    public void fiStRSMd(@NonNull String remotePath, @Nullable MetadataCallback callback) {
        this.fetchStorageMetadataRetry(remotePath, callback, 0);
    }

    /**
     * The retry path re-enters here with retries increased, so the feature and path checks run
     * again on every attempt.
     */
    public final void fetchStorageMetadataRetry(@NonNull String remotePath, @Nullable MetadataCallback callback, int retries) {
        if (!MJSDK.getIsUseFiS() || StringUtil.isBlank(remotePath)) {
            if (callback != null) {
                callback.onResult(false, null);
            }

            return;
        }
        // With storage off or a blank path, the callback gets (false, null) at once.
        this.runDownloadWhenReady(() -> f_2.this.fetchStorageMetadata(remotePath, callback, retries));
    }

    /**
     * FirebaseStorage.getInstance(metaApp) needs metaApp set, which is why this runs only through
     * runDownloadWhenReady. Success goes to f_2$u together with the callback.
     */
    private void fetchStorageMetadata(String remotePath, MetadataCallback callback, int retries) {
        com.google.firebase.storage.FirebaseStorage.getInstance(metaApp).getReference().child(remotePath).getMetadata().addOnSuccessListener(new f_2$u(callback))
                .addOnFailureListener(new OnFailureListener() {
                    // Goes back through fetchStorageMetadataRetry, so every retry also waits for
                    // the metajoyma sign-in state again.
                    private void retry(String path, MetadataCallback metadataCallback, int attempt) {
                        f_2.this.fetchStorageMetadataRetry(path, metadataCallback, attempt + 1);
                    }

                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The code checked here ends with (false, null) at once. Other failures
                        // retry every 10000 ms while retries is below 5, so there are at most six
                        // attempts.
                        if (((StorageException) e).getErrorCode() == -13010) {
                            if (callback != null) {
                                callback.onResult(false, null);
                            }
                        } else if (retries < 5) {
                            HandlerUtil.shared().runDelayed(() -> retry(remotePath, callback, retries), 10000);
                        } else if (callback != null) {
                            callback.onResult(false, null);
                        }
                    }
                });
    }

    /**
     * Returns 1 when no download has started in this process; otherwise it returns the result of
     * the task's cancel().
     */
    public int clDlFiF() {
        StorageTask task = this.downloadTask;
        if (task != null) {
            return task.cancel() ? 1 : 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns getStorageUserId(). checkRemoteVersionMeta uses it to build the local version key
     * "<id>version".
     */
    public static String getScoresKey(f_2 mgr) {
        return mgr.getStorageUserId();
    }

    /**
     * Deletes the remote copy of a game file once the default app has a user. The outcome is
     * handled by f_2$t and f_2$s, and nothing is reported when storage is off.
     */
    public void deFiFe(String remotePath, String localPath) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.deleteGameFile(remotePath, localPath);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new ReportFailureListener(f_2.this, remotePath, localPath));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ConditionalTaskListener(f_2.this, remotePath, localPath));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ConditionalTaskListenerTwo(f_2.this, remotePath, localPath));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.deleteGameFile(remotePath, localPath);
                }
            }
        }
    }

    /**
     * localPath only supplies the object name through its last segment. The local file itself is
     * left as it is.
     */
    public final void deleteGameFile(String remotePath, String localPath) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            com.google.firebase.storage.StorageReference storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            Uri fileToUpload = Uri.fromFile(new File(localPath));
            // Uses the same layout as the other storage calls: <remotePath>/files/<user id>/<last
            // segment of localPath>.
            storageRef.child(remotePath + "/files/" + f_2.this.getStorageUserId() + "/" + fileToUpload.getLastPathSegment())
                    .delete().addOnSuccessListener(new f_2$t())
                    .addOnFailureListener(new f_2$s());
        }
    }

    /**
     * Runs the download now if signedIn is set. Otherwise it starts a sign-in on the default app,
     * then the listener resumes the download. With getIsUseF(), e_2.getIsFIS() and an AccessToken
     * present, the credential comes from that token; otherwise signInAnonymously() is used. When auth.getCurrentUser() is not
     * null, signedIn is set and the download runs at once.
     */
    public void dlFiF(String storage, String filename, String localPath) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.downloadGameFile(storage, filename, localPath, false);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new UploadFallbackListener(f_2.this, storage, filename, localPath));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new UploadListener(f_2.this, storage, filename, localPath));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new UploadFallbackRetryListener(f_2.this, storage, filename, localPath));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.downloadGameFile(storage, filename, localPath, false);
                }
            }
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            // Disabled storage or an empty storage user id reports code 0.
            reportDownloadFileFailed(0);
        }
    }

    /**
     * Same flow as dlFiF, but with forceDownload set, so the version check cannot skip the
     * transfer.
     */
    public void fDlFiF(String storage, String filename, String localPath) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.downloadGameFile(storage, filename, localPath, true);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new ForceDownloadCredentialListener(f_2.this, storage, filename, localPath));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ConfigSaveListener(f_2.this, storage, filename, localPath));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new CachedConfigListener(f_2.this, storage, filename, localPath));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.downloadGameFile(storage, filename, localPath, true);
                }
            }
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            reportDownloadFileFailed(0);
        }
    }

    /**
     * Reads the remote metadata first. Whether the file is actually transferred is decided in
     * downloadIfNewerVersion from the "version" value.
     */
    public final void downloadGameFile(final String storage, final String filename, final String localPath, final boolean forceDownload) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            final com.google.firebase.storage.StorageReference storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            // Only the last path segment of filename is used. With storage "saves", user id "u1"
            // and filename "/data/a/save.dat", the remote object is "saves/files/u1/save.dat".
            Uri fileToUpload = Uri.fromFile(new File(filename));
            storageRef.child(storage + "/files/" + f_2.this.getStorageUserId() + "/" + fileToUpload.getLastPathSegment()).getMetadata()
                    .addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object STORAGEMETA) {
                    com.google.firebase.storage.StorageMetadata storageMeta = (com.google.firebase.storage.StorageMetadata) STORAGEMETA;
                    LogUtil.logDebug("downloadGameFile get metadata success");
                    // The "version" custom metadata must parse as a long. A missing or non-numeric
                    // value throws inside this listener, and no result is reported.
                    f_2.downloadIfNewerVersion(Long.parseLong(storageMeta.getCustomMetadata("version")), f_2.this, storage, filename, localPath, forceDownload);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    LogUtil.logError("downloadGameFile get metadata failed:" + e.getMessage());
                    // Every metadata failure reports code 0, including a missing object, unlike
                    // checkRemoteVersionMeta, which reports 3 for a missing object.
                    f_2.reportDownloadFileFailed(0);
                }
            });
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            f_2.reportDownloadFileFailed(0);
        }
    }

    // Downloads the stored game file unless the local copy is already at the remote version.
    public static void downloadIfNewerVersion(long remoteVersion, f_2 mgr, String storage, String filename, String localPath, boolean forceDownload) {
        // The gate is checked again because this runs when the metadata reply arrives, by which
        // time the flags or the login type may have changed.
        if (MJSDK.getIsUseFiS() && !mgr.getStorageUserId().isEmpty() && mgr.enabled) {
            // A transfer is skipped when remoteVersion is at most the stored local version and not
            // forced. Remote 5 with local 5 reports code 1 and nothing is fetched; remote 6
            // downloads. The local version lives in "firebase_storage" under getStorageUserId() +
            // "version".
            if (remoteVersion <= PreferenceStore.getInstance().getLong("firebase_storage", mgr.getStorageUserId() + "version", 0L) && !forceDownload) {
                reportDownloadFileFailed(1);
            } else {
                com.google.firebase.storage.StorageReference storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
                try {
                    Uri fileToDownload = Uri.fromFile(new File(filename));
                    com.google.firebase.storage.StorageReference storageFileRef = storageRef.child(storage + "/files/" + mgr.getStorageUserId() + "/"
                            + fileToDownload.getLastPathSegment());
                    // The local file is created first if missing. downloadTask keeps the running
                    // task so clDlFiF can query it, and each new download replaces it.
                    File localFile = new File(localPath);
                    if (!localFile.exists()) {
                        localFile.createNewFile();
                    }
                    (mgr.downloadTask = storageFileRef.getFile(localFile))
                            .addOnSuccessListener(new DownloadSuccessListener(mgr, remoteVersion))
                            .addOnFailureListener(new DownloadFailureListener(mgr));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while preparing the download reports code 0, the same code
                    // used for disabled storage and metadata failures.
                    reportDownloadFileFailed(0);
                }
            }
        } else {
            if ((1 == mgr.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            reportDownloadFileFailed(0);
        }
    }

    /**
     * Reports, through reportGetMetaDataSuccess, the remote custom metadata values for the keys
     * named in meta, after making sure the default app has a user.
     */
    public void gtFiMD(String storage, String filename, String meta) {
        // meta must be non-empty, valid JSON. It is parsed before any sign-in, so bad input fails
        // at once through reportGetMetaDataFailed.
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && !meta.isEmpty() && f_2.this.enabled) {
            try {
                new JSONObject(meta);
            } catch (JSONException e) {
                e.printStackTrace();
                reportGetMetaDataFailed();
                return;
            }
            if (f_2.this.signedIn) {
                f_2.this.writeGameFileWithMeta(storage, filename, meta);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new ChainedRegisterListener(f_2.this, storage, filename, meta));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new MultiArgTaskCompleteListener(f_2.this, storage, filename, meta));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new MultiArgTaskListenerTwo(f_2.this, storage, filename, meta));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.writeGameFileWithMeta(storage, filename, meta);
                }
            }
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            reportGetMetaDataFailed();
        }
    }

    /**
     * Only reads the object's metadata and reports the requested keys. Nothing is written to
     * storage, whatever the method name suggests.
     */
    public final void writeGameFileWithMeta(String storage, String filename, String meta) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && !meta.isEmpty() && f_2.this.enabled) {
            com.google.firebase.storage.StorageReference storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            Uri fileToUpload = Uri.fromFile(new File(filename));
            com.google.firebase.storage.StorageReference storageFileRef = storageRef.child(storage + "/files/" + f_2.this.getStorageUserId() + "/" + fileToUpload.getLastPathSegment());

            storageFileRef.getMetadata().addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object STORAGEMETA) {

                    com.google.firebase.storage.StorageMetadata storageMeta = (com.google.firebase.storage.StorageMetadata) STORAGEMETA;
                    LogUtil.logDebug("getmatadata get metadata success");
                    try {
                        JSONObject jsonMeta = new JSONObject();
                        JSONObject jsonObject = new JSONObject(meta);
                        // The result has exactly the keys of meta, each holding the remote
                        // metadata value or "0"; values in meta are ignored. Meta
                        // {"version":"","t":""} with remote version 3 gives
                        // {"version":"3","t":"0"}.
                        Iterator<String> keysToReturn = jsonObject.keys();
                        while (keysToReturn.hasNext()) {
                            String keyName = keysToReturn.next();
                            // Custom metadata values are strings, so every value in the reported
                            // JSON is a string, including the "0" used for absent keys.
                            if (null != storageMeta.getCustomMetadata(keyName)) {
                                jsonMeta.put(keyName, storageMeta.getCustomMetadata(keyName));
                            } else {
                                jsonMeta.put(keyName, String.valueOf(0));
                            }

                        }
                        f_2.reportGetMetaDataSuccessStatic(f_2.this, jsonMeta.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        f_2.reportGetMetaDataFailedStatic(f_2.this);
                    }
                }
            })

            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    LogUtil.logError("getmatadata get metadata failed:" + e.getMessage());
                    int errorCode = ((StorageException) e).getErrorCode();
                    // When the remote object does not exist, every requested key is reported as
                    // "0" through the success callback, not the failure one.
                    if (errorCode == -13010) {
                        try {
                            JSONObject jsonMeta = new JSONObject();
                            JSONObject jsonObject = new JSONObject(meta);
                            Iterator<String> keysToReturn = jsonObject.keys();
                            while (keysToReturn.hasNext()) {
                                jsonMeta.put(keysToReturn.next(), String.valueOf(0));
                            }
                            f_2.reportGetMetaDataSuccessStatic(f_2.this, jsonMeta.toString());
                        } catch (JSONException er) {
                            er.printStackTrace();
                            f_2.reportGetMetaDataFailedStatic(f_2.this);
                        }

                    } else {
                        f_2.reportGetMetaDataFailedStatic(f_2.this);
                    }
                }
            });
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            f_2.reportGetMetaDataFailed();
        }
    }

    /**
     * Same flow with forceUpload set. No callback fires on the disabled branch.
     */
    public void fUlFiF(String storage, String filename, String localPath) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.uploadGameFile(storage, filename, localPath, true);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new UploadRetryListener(f_2.this, storage, filename, localPath));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new UploadSuccessListener(f_2.this, storage, filename, localPath));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new UploadSuccessListener(f_2.this, storage, filename, localPath));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.uploadGameFile(storage, filename, localPath, true);
                }
            }
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
        }
    }

    /**
     * Reads the remote "version" before uploadIfVersionAllows decides. The existence check is made
     * on filename, while localPath is only passed on to the upload thread.
     */
    public final void uploadGameFile(final String storage, final String filename, final String localPath, final boolean forceUpload) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            com.google.firebase.storage.StorageReference storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
            File gameFile = new File(filename);
            // A missing local file only logs and returns; no callback fires.
            if (!gameFile.exists()) {
                LogUtil.logError("uploadGameFile failed, file not exist");
                return;
            }
            Uri fileToUpload = Uri.fromFile(gameFile);
            storageRef.child(storage + "/files/" + f_2.this.getStorageUserId() + "/" + fileToUpload.getLastPathSegment()).getMetadata()
                    .addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object STORAGEMETA) {
                    com.google.firebase.storage.StorageMetadata storageMeta = (com.google.firebase.storage.StorageMetadata) STORAGEMETA;
                    LogUtil.logDebug("uploadGameFile get metadata success");
                    // A missing or non-numeric remote version makes parseLong throw inside the
                    // listener, so no upload starts and nothing is reported.
                    f_2.uploadIfVersionAllows(Long.parseLong(storageMeta.getCustomMetadata("version")), f_2.this, storage, filename, localPath, forceUpload);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (((StorageException) e).getErrorCode() == -13010) {
                        // A missing remote object counts as version 0. Since the local version
                        // defaults to 0, the first upload always passes the check.
                        f_2.uploadIfVersionAllows(0L, f_2.this, storage, filename, localPath, forceUpload);
                    } else {
                        // Other metadata failures are only logged, so the caller hears nothing
                        // back.
                        LogUtil.logError("uploadGameFile get metadata failed:" + e.getMessage());
                    }
                }
            });
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
        }
    }

    // Uploads only when the local version is at least the remote one, unless forced.
    public static void uploadIfVersionAllows(long remoteVersion, f_2 mgr, String storage, String filename, String localPath, boolean forceUpload) {
        if (MJSDK.getIsUseFiS() && !mgr.getStorageUserId().isEmpty() && mgr.enabled) {
            long localVersion = PreferenceStore.getInstance().getLong("firebase_storage", mgr.getStorageUserId() + "version", 0L);
            // Uploads when the remote version is at most the local one, or when forced. Local 3
            // with remote 3 uploads; remote 4 is skipped with no callback.
            if (remoteVersion <= localVersion || forceUpload) {
                // GameFileUploadThread receives both versions and the force flag. The transfer
                // itself runs on that thread, not on the handler.
                new GameFileUploadThread(mgr, localPath, filename, storage, forceUpload, localVersion, remoteVersion).start();
            }
        } else {
            if ((1 == mgr.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
        }
    }

    /**
     * Entry point for downloading any path from the metajoyma bucket to localPath. Retries start
     * at 0, and extra is null.
     */
    public void fiStDdFe(@NonNull String remotePath, @NonNull String localPath, @NonNull String storagePath, @Nullable DownloadCallback callback) {
        this.downloadStorageFileChecked(remotePath, localPath, storagePath, callback, 0, null);
    }

    public final void downloadStorageFileChecked(@NonNull String remotePath, @NonNull String localPath, @NonNull String storagePath, @Nullable DownloadCallback callback, int retries, @Nullable String extra) {
        // With storage off or any blank path, the callback gets false at once. Retries start at 0.
        if (!MJSDK.getIsUseFiS() || StringUtil.isBlank(remotePath) || StringUtil.isBlank(localPath) || StringUtil.isBlank(storagePath)) {
            if (callback != null) {
                callback.onResult(false);
            }

            return;
        }
        this.runDownloadWhenReady(() -> f_2.this.downloadStorageFile(remotePath, localPath, storagePath, callback, extra, retries));
    }

    /**
     * f_2$y and f_2$v both receive every argument, retries and extra included, along with the
     * callback.
     */
    private void downloadStorageFile(String remotePath, String localPath, String storagePath, DownloadCallback callback, String extra, int retries) {
        com.google.firebase.storage.StorageReference fileRef = com.google.firebase.storage.FirebaseStorage.getInstance(metaApp).getReference().child(remotePath);
        File localFile = new File(localPath);
        // An IOException here is only printed; the download is still attempted.
        if (!localFile.exists()) {
            try {
                localFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fileRef.getFile(localFile).addOnSuccessListener(new f_2$y(retries, callback, f_2.this, remotePath, localPath, storagePath, extra))
                .addOnFailureListener(new f_2$v(retries, callback, f_2.this, remotePath, localPath, storagePath, extra));
    }

    /**
     * Target of the 1000 ms poll. It simply re-enters runDownloadWhenReady, so both flags are read
     * fresh on each pass.
     */
    private void runWhenReady(Runnable pendingTask) {
        runDownloadWhenReady(pendingTask);
    }

    // Runs the task once the secondary storage app is signed in, initializing it on first use.
    public final void runDownloadWhenReady(@NonNull Runnable pendingTask) {
        // With storage off the task is dropped and no callback fires. The public entry points
        // check this flag first and answer false themselves.
        if (!MJSDK.getIsUseFiS()) {
            return;
        }
        if (metaAuthReady) {
            pendingTask.run();
            return;
        }
        // While a sign-in is in flight, the task is re-queued every 1000 ms and runs once
        // metaAuthReady turns true. If that sign-in fails, the next poll finds both flags false
        // and starts a fresh sign-in.
        if (metaPending) {
            HandlerUtil.shared().runDelayed(() -> f_2.this.runWhenReady(pendingTask), 1000);
            return;
        }
        try {
            // The app named "metajoyma" is built only once. FirebaseApp rejects a second
            // initializeApp with a name already in use, so metaApp must not be reset while that
            // app exists.
            if (metaApp == null) {
                com.google.firebase.FirebaseOptions.Builder builder = new com.google.firebase.FirebaseOptions.Builder();
                String firestoreConfig = f_2.nGFiMaP();
                // Same six-field format as the other option strings. Fewer fields throw inside the
                // try and are ignored, which leaves metaApp null, metaPending false and the task
                // not run.
                String[] parts = firestoreConfig.split(",");
                String apiKey = parts[0];
                builder.setApiKey(apiKey);
                String appId = parts[1];
                builder.setApplicationId(appId);
                String projectId = parts[2];
                builder.d(projectId);
                String storageBucket = parts[3];
                builder.g(storageBucket);
                String messagingSenderId = parts[4];
                builder.h(messagingSenderId);
                builder.setGaTrackingId((String)null);
                String dbUrl = parts[5];
                builder.f(dbUrl);
                Context activity = MJSDK.currentActivity;
                // With no current activity the method returns without running the task, and a
                // callback held by that task is never invoked.
                if (activity == null) {
                    return;
                }
                metaApp = FirebaseApp.initializeApp(activity.getApplicationContext(), builder.build(), "metajoyma");
            }

            FirebaseAuth auth = FirebaseAuth.getInstance(metaApp);
            // metaPending is raised before sign-in starts. Other callers arriving meanwhile then
            // poll instead of starting a second sign-in on the same app. The completion listener
            // clears it.
            metaPending = true;
            auth.j();
            if (auth.getCurrentUser() == null) {
                auth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(@NonNull Task<Object> task) {
                        f_2.setMetaPending(f_2.this, false);
                        f_2.setMetaAuthReady(f_2.this, task.isSuccessful());
                        // After a failed sign-in the task is dropped, not queued, so callers get
                        // no result through this path.
                        if (f_2.isMetaAuthReady(f_2.this)) {
                            pendingTask.run();
                        }
                    }
                });
            } else {
                // An existing user on metaApp marks it ready and clears metaPending without any
                // network call, and the task runs inline.
                metaAuthReady = true;
                metaPending = false;
                pendingTask.run();
            }
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Same sign-in flow, ending in checkRemoteVersionMeta. Disabled storage reports state 2.
     */
    public void iNDlFiF(String storage, String filename) {
        if (MJSDK.getIsUseFiS() && !f_2.this.getStorageUserId().isEmpty() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.checkRemoteVersionMeta(storage, filename);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new RetryLoginListener(f_2.this, storage, filename));
                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new RetryRegisterListener(f_2.this, storage, filename));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new SingleRetryListener(f_2.this, storage, filename));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.checkRemoteVersionMeta(storage, filename);
                }
            }
        } else {
            if ((1 == f_2.this.loginType))
                if (0 != h_2.getInstance().iFAlL())
                    if (h_2.getInstance().gFbUId().isEmpty())
                        h_2.getInstance().fhFUIN();
            reportIsNeedDownloadFile(2);
        }
    }

    public String gFiTGId() {
        String gameId = "";

        // For "g,t", gFiTGId gives "g" and gFiTTId gives "t". An empty string gives "".
        if (gameIds != null && gameIds.length() > 0) {
            // split drops trailing empty strings, so "g," gives one element: gFiTGId returns "g"
            // and gFiTTId returns "".
            String[] strArray = gameIds.split(",");
            if (strArray.length > 0) {
                gameId = strArray[0];
            }
        }
        return gameId;
    }

    public String gFiTTId() {
        String gameTypeId = "";

        if (gameIds != null && gameIds.length() > 0) {
            String[] strArray = gameIds.split(",");
            if (1 < strArray.length) {
                gameTypeId = strArray[1];
            }
        }
        return gameTypeId;
    }

    public String gFiTV1(int index) {
        String keyId = "";

        // index counts pairs from 1. For "k1,v1,k2,v2", index 2 gives "k2" here and "v2" from
        // gFiTV2. An index of 0 or less, or past the end, gives "".
        if (configValues != null && configValues.length() > 0 && index >= 1) {
            // Leading fields may be empty. For ",v1", gFiTV1(1) returns "" and gFiTV2(1) returns
            // "v1".
            String[] strArray = configValues.split(",");
            if ((index - 1) * 2 < strArray.length) {
                keyId = strArray[(index - 1) * 2];
            }
        }
        return keyId;
    }

    public String gFiTV2(int index) {
        String valueId = "";

        if (configValues != null && configValues.length() > 0 && index >= 1) {
            String[] strArray = configValues.split(",");
            // For "k1,v1,k2", gFiTV2(2) checks 3 < 3, which fails, so it returns "" even though
            // gFiTV1(2) returns "k2".
            if ((index - 1) * 2 + 1 < strArray.length) {
                valueId = strArray[(index - 1) * 2 + 1];
            }
        }
        return valueId;
    }

    public int gIbVe() {
        return ibVersion;
    }

    public boolean getFiIS() {
        return f_2.this.fiReady;
    }

    public void setFiIS(boolean ready) {
        fiReady = ready;
    }

    /**
     * Returns at most a cached value and never a fresh one. The fresh read happens on
     * RemoteFetchThread, which receives this instance and key.
     */
    public String gtFiDBD(String key) {
        boolean isUseFiDB = MJSDK.getIsUseFiDB();
        String result = "";
        if (isUseFiDB && f_2.this.enabled) {
            // A call made while not signed in only starts a sign-in and returns "". It neither
            // reads the cache nor fetches.
            if (!f_2.this.signedIn) {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.j();
                if (firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new SuccessFlagListener(f_2.this));

                        } else {
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new TaskLogListener(f_2.this));
                        }
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(new TaskResultListener(f_2.this));
                    }
                } else {
                    f_2.this.signedIn = true;
                }
            } else {
                Date todayDate = new Date();
                // Dates compare as yyyy-MM-dd in the default time zone, so "today" means the local
                // calendar day.
                DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                String thisDate = dateFormatter.format(todayDate);
                Boolean isToday = false;
                if (lastOpenDate != null) {
                    if (dateFormatter.format(lastOpenDate).equalsIgnoreCase(thisDate)) {
                        isToday = true;
                    } else {
                        // A change of day re-arms needsRefresh, so at most one RemoteFetchThread
                        // starts per day. When lastOpenDate is null, the flag keeps its current
                        // value.
                        needsRefresh = true;
                    }
                }
                // Returns cachedUid only on the same day as lastOpenDate. Every other path returns
                // "", and the fetch thread started below gives nothing back to this call.
                if ( !cachedUid.isEmpty() && isToday ) {
                    result = cachedUid;
                } else if (needsRefresh) {
                    needsRefresh = false;
                    RemoteFetchThread fetchThread = new RemoteFetchThread(f_2.this, key);
                    fetchThread.start();
                }
            }
        }
        return result;
    }

    /**
     * Reads one infobox entry after making sure the default app has a user. With the infobox
     * feature off or enabled false it reports failure at once.
     */
    public void gtFiIbU(String gameId, String key) {
        if (MJSDK.getIsUseFiDBI() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.checkInfoboxEntry(gameId, key);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new GameTaskCompleteListener(f_2.this, gameId, key));
                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new FileTaskCompleteListener(f_2.this, gameId, key));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new FileTaskCompleteListener(f_2.this, gameId, key));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.checkInfoboxEntry(gameId, key);
                }
            }
        } else {
            reportInfoboxGetUpdateFailed();
        }
    }

    public final void checkInfoboxEntry(final String gameId, final String key) {
        if (MJSDK.getIsUseFiDBI() && f_2.this.enabled) {
            final com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
            // For gameId "g1" and key "news" the path is "/g1/infobox/android/news". Debug mode
            // uses "android_debug" instead of "android".
            String preParam = "/" + gameId + "/infobox";
            if (MJSDK.getIsFiDBIDebugMode()) {
                preParam += "/android_debug";
            } else {
                preParam += "/android";
            }
            database.getReference(preParam + "/" + key)
                    .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    LogUtil.logWarn("box Failed to read value." + error.getMessage());
                    // Every outcome calls the static goOffline, which takes the Realtime Database
                    // client offline after this single read.
                    com.google.firebase.database.DatabaseReference.goOffline();
                    f_2.reportInfoboxGetUpdateFailedStatic(f_2.this);
                }

                @Override
                public void onDataChange(com.google.firebase.database.DataSnapshot entryData) {
                    LogUtil.logWarn("box success to read value.");
                    JSONObject jsonObject = new JSONObject();
                    for (com.google.firebase.database.DataSnapshot child : entryData.getChildren()) {
                        try {
                            // Each direct child becomes one key, and its value is whatever
                            // getValue returns, so nested data appears as maps.
                            jsonObject.put(child.getKey(), child.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            com.google.firebase.database.DatabaseReference.goOffline();
                            f_2.reportInfoboxGetUpdateFailedStatic(f_2.this);
                            return;
                        }
                    }
                    com.google.firebase.database.DatabaseReference.goOffline();
                    f_2.reportInfoboxGetUpdateSuccessStatic(f_2.this, jsonObject.toString());
                }
            });
            return;
        }
        reportInfoboxGetUpdateFailed();
    }

    /**
     * With the infobox feature off it reports 0, meaning no update, rather than a failure.
     */
    public void gtFiIbV(String gameId) {
        if (MJSDK.getIsUseFiDBI() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.checkInfoboxVersionDb(gameId);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new InfoboxVersionCredentialListener(f_2.this, gameId));
                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new StringTaskCompleteListener(f_2.this, gameId));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new StringOrZeroTaskListener(f_2.this, gameId));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.checkInfoboxVersionDb(gameId);
                }
            }
        } else {
            reportInfoboxIsNeedUpdate(0);
        }
    }

    public final void checkInfoboxVersionDb(String gameId) {
        if (MJSDK.getIsUseFiDBI() && f_2.this.enabled) {
            final com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
            String preParam = "/" + gameId + "/infobox";
            if (MJSDK.getIsFiDBIDebugMode()) {
                preParam += "/android_debug";
            } else {
                preParam += "/android";
            }
            database.getReference(preParam + "/version")
                    .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    LogUtil.logWarn("box Failed to read value." + error.getMessage());
                    com.google.firebase.database.DatabaseReference.goOffline();
                    f_2.reportInfoboxIsNeedUpdateStatic(f_2.this, 0);
                }

                @Override
                public void onDataChange(com.google.firebase.database.DataSnapshot entryData) {
                    Object versionValue = entryData.getValue();
                    // A missing or non-numeric version counts as no update, so a remote version
                    // stored as the string "3" reports 0.
                    if (!(versionValue instanceof Number)) {
                        com.google.firebase.database.DatabaseReference.goOffline();
                        f_2.reportInfoboxIsNeedUpdateStatic(f_2.this, 0);
                        return;
                    }
                    // intValue keeps only the low 32 bits, and both the comparison and ibVersion
                    // use that value.
                    Long version = ((Number) versionValue).longValue();
                    int localVersion = h_2.getInstance().MJgVe();
                    f_2.setIbVersion(f_2.this, version.intValue());
                    int refPoint;
                    // Reports 1 only when the remote version exceeds h_2.getInstance().MJgVe();
                    // equal or lower gives 0. ibVersion takes the remote value either way.
                    if (version.intValue() > localVersion) {
                        refPoint = 1;
                    } else {
                        refPoint = 0;
                    }
                    if (0 == refPoint) {
                        // Only the no-update outcome goes offline here. When 1 is reported, the
                        // database is left connected.
                        com.google.firebase.database.DatabaseReference.goOffline();
                    }

                    LogUtil.logDebug("box version " + refPoint);

                    f_2.reportInfoboxIsNeedUpdateStatic(f_2.this, refPoint);
                }
            });
            return;
        }
        reportInfoboxIsNeedUpdate(0);
    }

    /**
     * Reads /<gameId>/scores ordered by value and keeps the last 100 children in that order.
     */
    public final void readScoresDb(final String gameId) {
        if (MJSDK.getIsUseFiDB() && f_2.this.enabled) {
            // Both outcomes report with an empty user id.
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("/" + gameId + "/scores").orderByValue().limitToLast(100).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    LogUtil.logWarn("Failed to read value." + error.getMessage());
                    f_2.reportGetScoresFailedStatic(f_2.this, "");
                }

                @Override
                public void onDataChange(com.google.firebase.database.DataSnapshot entry) {
                    JSONObject scoresObject = new JSONObject();
                    for (com.google.firebase.database.DataSnapshot postSnapshot : entry.getChildren()) {
                        try {
                            scoresObject.put(postSnapshot.getKey(), postSnapshot.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            f_2.reportGetScoresFailedStatic(f_2.this, "");
                            return;
                        }
                    }

                    f_2.reportGetScoresSuccessStatic(f_2.this, "", scoresObject.toString());
                }
            });
        } else {
            reportGetScoresFailed("");
        }
    }

    /**
     * Reads the score list after making sure the default app has a user. The database feature
     * being off, or enabled being false, reports failure with an empty user id.
     */
    public void gtFiS(String gameId) {
        if (MJSDK.getIsUseFiDB() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                readScoresDb(gameId);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new TokenLoginListener(f_2.this, gameId));

                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new SimpleLoginListener(f_2.this, gameId));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new LoginResultListener(f_2.this, gameId));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.readScoresDb(gameId);
                }
            }
        } else {
            reportGetScoresFailed("");
        }
    }

    /**
     * For userId "fb42", the report is {"fb42":{...children...}}, and the callback later receives
     * "42" as the id.
     */
    public final void readUserScoresDb(final String gameId, final String userId) {
        if (MJSDK.getIsUseFiDB() && f_2.this.enabled) {
            final com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
            database.getReference("/" + gameId + "/scores/" + userId)
                    .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    LogUtil.logWarn("Failed to read value." + error.getMessage());
                    f_2.reportGetScoresFailedStatic(f_2.this, userId);
                }

                @Override
                public void onDataChange(com.google.firebase.database.DataSnapshot entry) {
                    JSONObject scoresObject = new JSONObject();
                    for (com.google.firebase.database.DataSnapshot postSnapshot : entry.getChildren()) {
                        try {
                            scoresObject.put(postSnapshot.getKey(), postSnapshot.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            f_2.reportGetScoresFailedStatic(f_2.this, userId);
                            return;
                        }
                    }

                    JSONObject fbScoresObject = new JSONObject();
                    try {
                        // The child map is wrapped one level under entry.getKey() before reporting.
                        fbScoresObject.put(entry.getKey(), scoresObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        f_2.reportGetScoresFailedStatic(f_2.this, userId);
                        return;
                    }
                    f_2.reportGetScoresSuccessStatic(f_2.this, userId, fbScoresObject.toString());
                }

            });
        } else {
            reportGetScoresFailed(userId);
        }
    }

    public void sFiSLV(long version) {
        // The key is getStorageUserId() + "version", for example "u1version". With storage off the
        // id is "", and the key is plain "version".
        PreferenceStore.getInstance().putLong("firebase_storage", f_2.this.getStorageUserId() + "version", version);
    }

    public void sFiRpDC() {
        // The clear must come before the write; in the other order the write would be wiped. Only
        // versionCache survives, filed under the current storage user id.
        PreferenceStore.getInstance().clearFile("firebase_storage");
        f_2.this.sFiSLV(f_2.this.versionCache);
        f_2.this.versionCache = 0;
    }

    /**
     * Writes the score under the key from getRankKeyValue. With the database off, or enabled
     * false, nothing is written and nothing is reported.
     */
    public void smFiS(final String gameId, final int gameScore) {
        if (MJSDK.getIsUseFiDB() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                // getRankKeyValue may call h_2.fhFUIN() and read the device ids, so the key can
                // change between calls as those values change.
                String scoreId = f_2.getRankKeyValue();
                writeScoresDb(gameScore, gameId, scoreId);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new IntTaskCompleteListener(f_2.this, gameId, gameScore));
                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ScoreAuthListener(f_2.this, gameId, gameScore));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new ScoreAuthListener(f_2.this, gameId, gameScore));
                    }
                } else {
                    f_2.this.signedIn = true;
                    String scoreId = f_2.getRankKeyValue();
                    f_2.this.writeScoresDb(gameScore, gameId, scoreId);
                }
            }
        }
    }

    public void gtFiSBFBUI(String gameId, String user) {
        // "fb" is prefixed, so "42" becomes "fb42". Callbacks later receive the id with "fb"
        // removed.
        String userId = "fb" + user;
        if (MJSDK.getIsUseFiDB() && f_2.this.enabled) {
            if (f_2.this.signedIn) {
                f_2.this.readUserScoresDb(gameId, userId);
            } else {
                f_2.this.firebaseAuth = FirebaseAuth.getInstance();
                f_2.this.firebaseAuth.j();
                if (f_2.this.firebaseAuth.getCurrentUser() == null) {
                    if (MJSDK.getIsUseF() && e_2.getIsFIS()) {
                        AccessToken _accessToken = AccessToken.getCurrentAccessToken();
                        if (_accessToken != null) {
                            f_2.this.firebaseAuth.signInWithCredential(com.google.firebase.auth.FacebookAuthProvider.getCredential(_accessToken.getToken()))
                                    .addOnCompleteListener(new ChainedLoginListener(f_2.this, gameId, userId));
                        } else {
                            f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new TwoValueLoginListener(f_2.this, gameId, userId));
                        }
                    } else {
                        f_2.this.firebaseAuth.signInAnonymously().addOnCompleteListener(new StorageTaskCompleteListener(f_2.this, gameId, userId));
                    }
                } else {
                    f_2.this.signedIn = true;
                    f_2.this.readUserScoresDb(gameId, userId);
                }
            }
        } else {
            reportGetScoresFailed(userId);
        }
    }

    public final void writeScoresDb(final int gameScore, String gameId, String userId) {
        if (MJSDK.getIsUseFiDB() && f_2.this.enabled) {
            // An empty userId writes nothing.
            if (userId.isEmpty()) {
                return;
            }
            com.google.firebase.database.DatabaseReference scoresRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("/" + gameId + "/scores");
            HashMap<String, Object> scoreData = new HashMap<>();
            String deviceName = "id" + f_2.getOrCreateDeviceId();
            // The stored name is gFbUNa() only for user ids starting with "fb" while that name is
            // non-empty. Otherwise it is "id" plus the device UUID.
            scoreData.put("name",
                    !userId.isEmpty() && userId.startsWith("fb") && !h_2.getInstance().gFbUNa().isEmpty()
                    ? h_2.getInstance().gFbUNa() : deviceName);
            scoreData.put("score", gameScore);
            // Writes name and score at /<gameId>/scores/<userId>, replacing what was there. For
            // gameId "g1" and userId "fb42" the node is /g1/scores/fb42.
            scoresRef.child(userId).setValue(scoreData);
        }
    }

    /**
     * Queues uploadGameFileWhenSignedIn on the handler, so the upload starts after the current
     * call returns, with forceUpload false.
     */
    public void ulFiF(String storage, String filename, String localPath) {
        f_2.this.postDownloadIfNeeded(storage, filename, localPath);
    }

    public static String getRankKeyValue() {
        String key = "";
        if (MJSDK.getIsUseFiDB() || MJSDK.getIsUseFiCF()) {
            // Precedence is "fb" plus the hash of gFbUId() when iFAlL() is nonzero and that id is
            // present. Next is "google" plus the hash of getgAID(), and last "id" plus the device
            // UUID. fhFUIN() runs first when the Facebook id is still empty, and both values are
            // read again after it.
            if (h_2.getInstance().iFAlL() != 0) {
                if (h_2.getInstance().gFbUId().isEmpty()) {
                    h_2.getInstance().fhFUIN();
                }
            }
            if (h_2.getInstance().iFAlL() != 0) {
                if (!h_2.getInstance().gFbUId().isEmpty()) {
                    // The hash is stored, not the raw id, so for a given id the key stays the same
                    // between calls.
                    key = "fb" + HashUtil.hash(h_2.getInstance().gFbUId());
                    return key;
                }
            }
            if (!c_2.getgAID().isEmpty()) {
                key = "google" + HashUtil.hash(c_2.getgAID());
            } else {
                key = "id" + getOrCreateDeviceId();
            }
        }
        // Returns "" whenever neither getIsUseFiDB() nor getIsUseFiCF() is on.
        return key;
    }

    public String gtFiRkI() {
        return f_2.getRankKeyValue();
    }

    // The storage user id depends on the login type: 1 Facebook, 2 account, 3 Google.
    public final String getStorageUserId() {
        if (!MJSDK.getIsUseFiS()) {
            return "";
        }
        int type = loginType;
        if (type == 1) {
            return h_2.getInstance().gFbUId();
        }
        if (type == 2) {
            // Login type 2 returns AccountManager's userId unchanged, with no prefix.
            return AccountManager.getInstance().userId;
        }
        if (type == 3) {
            // Login type 3 prefixes "gg_", so "123" becomes "gg_123". An empty Google id yields
            // "", and every storage call is then skipped.
            if (h_2.getInstance().gGgUId().isEmpty()) {
                return "";
            }
            return "gg_" + h_2.getInstance().gGgUId();
        }
        // Any other login type gives "", which sends every storage call into its disabled branch.
        return "";
    }

    /**
     * Posts rather than calls, so uploadGameFileWhenSignedIn runs on the handler thread.
     */
    public final void postDownloadIfNeeded(final String storage, final String filename, final String localPath) {
        HandlerUtil.instance.postDelayed(() -> f_2.this.uploadGameFileWhenSignedIn(storage, filename, localPath), 0);
    }

    /**
     * key names the collection and documentId the document. The result reaches the native side
     * through f_2$i on success or f_2$g on failure.
     */
    public final void fetchFromConfigFirestore(String key, String documentId) {
        if (!StringUtil.isBlank(key) && !StringUtil.isBlank(documentId) && conFirestore != null) {
            // iNCn() must be positive. Otherwise the native side receives ("", "") at once, just
            // as for blank arguments or a missing conFirestore.
            if (c_2.iNCn() > 0) {
                // Source.SERVER forces a server read, so this fails instead of returning cached
                // data when the server cannot be reached.
                conFirestore.collection(key).document(documentId).get(Source.SERVER)
                        .addOnSuccessListener(new f_2$i())
                        .addOnFailureListener(new f_2$g());
            } else {
                // runNow sends the empty result through the shared handler instead of returning
                // anything to the caller.
                HandlerUtil.shared().runNow(() -> f_2.nRdFSeMjCon("", ""));
            }
            return;
        }
        HandlerUtil.shared().runNow(() -> f_2.nRdFSeMjCon("", ""));
    }

    // Collects the available device ids and checks them against the activity collection.
    public final void checkMjActUpload(int retryPayload, final String slotName) {
        if (!MJSDK.getIsUseMJAct()) {
            // With MJAct off, the native side receives (false, "") without any Firestore access.
            HandlerUtil.instance.postDelayed(() -> f_2.nRdFSeMjAct(false, ""), 0);
            return;
        }
        // Proceeds once iNCn() is positive and both getIsGAID() and getIsGApsID() hold. After five
        // retries 2000 ms apart it proceeds regardless, with whichever ids exist by then.
        if ((c_2.iNCn() > 0 && c_2.getIsGAID() && c_2.getIsGApsID())
                || retryPayload >= 5) {
            // The list order is fixed: getAddD, getCmCmD, the hash of getgAID, then getgApsID,
            // keeping only non-empty values. With only getAddD "a" and getgApsID "p", the joined
            // value is "a,p".
            final ArrayList<String> cloudSaveArray = new ArrayList<>();
            String adidid = c_2.getAddD();
            if (!StringUtil.isEmpty(adidid)) {
                cloudSaveArray.add(adidid);
            }
            adidid = c_2.getCmCmD();
            if (!StringUtil.isEmpty(adidid)) {
                cloudSaveArray.add(adidid);
            }
            adidid = c_2.getgAID();
            if (!StringUtil.isEmpty(adidid)) {
                // Only the getgAID() value is hashed; the other ids are added as returned.
                cloudSaveArray.add(HashUtil.hash(adidid));
            }
            adidid = c_2.getgApsID();
            if (!StringUtil.isEmpty(adidid)) {
                cloudSaveArray.add(adidid);
            }
            // With no id at all, the native side receives (false, "") and no Firestore read is
            // made.
            if (cloudSaveArray.isEmpty()) {
                HandlerUtil.instance.postDelayed(() -> f_2.nRdFSeMjAct(false, ""), 0);
                return;
            }
            // Ids are joined with commas, so ["a", "b"] becomes "a,b". readFirestoreDoc splits the
            // string again on commas.
            f_2.this.scheduleMjActCheck(0, slotName, TextUtils.join(",", cloudSaveArray));
        } else {
            HandlerUtil.instance.postDelayed(() -> f_2.this.retryMjActUpload(slotName, retryPayload), 2000);
        }
    }

    /**
     * The first argument and the comma-split second argument go to the collection's x call.
     * Success goes to f_2$b, and failure goes to f_2$a with the retry count.
     */
    private void readFirestoreDoc(final String deviceHash, final String creditKey, final int recordErrorArgs) {
        if (actFirestore != null && !StringUtil.isBlank(deviceHash) && !StringUtil.isBlank(creditKey)) {
            if (c_2.iNCn() > 0) {
                // The collection is "amazon" when getIsAmaP() is positive, else "android".
                // Source.SERVER makes the read go to the server instead of being answered from the
                // local cache.
                actFirestore.collection(MJSDK.getIsAmaP() > 0 ? "amazon" : "android")
                        .x(deviceHash, Arrays.asList(creditKey.split(",")))
                        .get(Source.SERVER)
                        .addOnSuccessListener(new f_2$b(deviceHash, creditKey))
                        .addOnFailureListener(new f_2$a(recordErrorArgs, f_2.this, deviceHash, creditKey));
            } else if (recordErrorArgs < 5) {
                // While iNCn() is not positive, the read is retried every 10000 ms for counts 0
                // through 4, giving six attempts in all. After that the native side receives
                // (false, "").
                HandlerUtil.shared().runDelayed(() -> retryFetchVersion(deviceHash, creditKey, recordErrorArgs), 10000);
            } else {
                HandlerUtil.shared().runNow(() -> f_2.nRdFSeMjAct(false, ""));
            }
            return;
        }
        // Without actFirestore, or with a blank argument, the native side is told synchronously
        // instead of through a posted runnable.
        f_2.nRdFSeMjAct(false, "");
    }

    public final void scheduleWriteFirestore(int recordErrorArgs, final String gameData, final String keyInfo) {
        if (!MJSDK.getIsUseMJAct()) {
            return;
        }
        // recordErrorArgs counts retries. Public entry points start it at 0, and each retry adds
        // 1.
        HandlerUtil.instance.postDelayed(() -> f_2.this.setFirestoreData(gameData, keyInfo, recordErrorArgs), 0);
    }

    private void retryWriteFirestore(String gameData, String keyInfo, int recordErrorArgs) {
        f_2.this.scheduleWriteFirestore(recordErrorArgs + 1, gameData, keyInfo);
    }

    /**
     * update changes only the listed fields and fails when the document does not exist, whereas
     * mergeFirestoreData uses set. Failures go to f_2$e with the count and both arguments.
     */
    private void setFirestoreData(final String cfgDoc, final String ccid, final int recordErrorArgs) {
        if (actFirestore == null || StringUtil.isBlank(cfgDoc) || StringUtil.isBlank(ccid)) {
            return;
        }
        if (c_2.iNCn() > 0) {
            // The parse flags are the defaults with the UseBigDecimal bit cleared, and the
            // resulting map becomes the document body.
            actFirestore.collection(MJSDK.getIsAmaP() > 0 ? "amazon" : "android").document(cfgDoc)
                    .update((Map) JSON.parseObject(ccid, com.alibaba.fastjson.JSONObject.class, JSON.DEFAULT_PARSER_FEATURE & ~Feature.UseBigDecimal.getMask()))
                    .addOnSuccessListener(new f_2$f())
                    .addOnFailureListener(new f_2$e(recordErrorArgs, f_2.this, cfgDoc, ccid));
        } else {
            // At most five retries 10000 ms apart. After that the write is abandoned and nothing
            // is reported to the native side.
            if (recordErrorArgs < 5) {
                HandlerUtil.shared().runDelayed(() -> retryWriteFirestore(cfgDoc, ccid, recordErrorArgs), 10000);
            }
        }
    }

    /**
     * Adds 1 to the count and re-posts the read through scheduleMjActCheck, which checks the MJAct
     * flag again.
     */
    private void retryFetchVersion(String deviceHash, String creditKey, int recordErrorArgs) {
        f_2.this.scheduleMjActCheck(recordErrorArgs + 1, deviceHash, creditKey);
    }

    /**
     * Posts mergeFirestoreData. With MJAct off nothing happens and nothing is reported, unlike
     * scheduleMjActCheck, which reports (false, "").
     */
    public final void scheduleMjActDownload(int recordErrorArgs, final String deviceHash, final String creditKey) {
        if (MJSDK.getIsUseMJAct()) {
            HandlerUtil.instance.postDelayed(() -> f_2.this.mergeFirestoreData(deviceHash, creditKey, recordErrorArgs), 0);
        }

    }

    /**
     * Each call posts to the handler even with a retry count above 0, so the read never runs
     * inside the caller's frame.
     */
    public final void scheduleMjActCheck(final int recordErrorArgs, final String deviceHash, final String creditKey) {
        if (MJSDK.getIsUseMJAct()) {
            HandlerUtil.instance.postDelayed(() -> f_2.this.readFirestoreDoc(deviceHash, creditKey, recordErrorArgs), 0);
        } else {
            HandlerUtil.instance.postDelayed(() -> f_2.nRdFSeMjAct(false, ""), 0);
        }
    }

    /**
     * Each call adds 1 to the count, so after five posts 2000 ms apart checkMjActUpload takes its
     * forced pass.
     */
    private void retryMjActUpload(String deviceHash, int recordErrorArgs) {
        f_2.this.checkMjActUpload(recordErrorArgs + 1, deviceHash);
    }

    /**
     * set replaces the whole document with the parsed JSON, creating the document if needed.
     * Failures go to f_2$c with the count and both arguments.
     */
    private void mergeFirestoreData(final String cfgDoc, final String ccid, int recordErrorArgs) {
        if (actFirestore == null || StringUtil.isBlank(cfgDoc) || StringUtil.isBlank(ccid)) {
            return;
        }
        if (c_2.iNCn() > 0) {
            actFirestore.collection(MJSDK.getIsAmaP() > 0 ? "amazon" : "android").document(cfgDoc)
                    .set(JSON.parseObject(ccid, com.alibaba.fastjson.JSONObject.class, JSON.DEFAULT_PARSER_FEATURE & ~Feature.UseBigDecimal.getMask()))
                    .addOnSuccessListener(new f_2$d())
                    .addOnFailureListener(new f_2$c(recordErrorArgs, f_2.this, cfgDoc, ccid));
        } else {
            // Same bound as setFirestoreData: five retries 10000 ms apart, then the data is
            // dropped without a report.
            if (recordErrorArgs < 5) {
                HandlerUtil.shared().runDelayed(() -> f_2.this.retryMjActDownload(cfgDoc, ccid, recordErrorArgs), 10000);
            }
        }
    }

    private void retryMjActDownload(String cfgDoc, String ccid, int recordErrorArgs) {
        f_2.this.scheduleMjActDownload(recordErrorArgs + 1, cfgDoc, ccid);
    }

    /**
     * Every report* method posts with 0 delay, so the engine callback runs on the handler after
     * the caller returns. Each one ends by passing the timestamp and a fixed name to
     * e_2.tgFiTCBPE.
     */
    public static void reportDownloadFileSuccess() {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            // callType 2 goes to Cocos and 3 to Unity; any other value is only logged. The
            // timestamp is taken when the posted runnable runs, not when the report was requested.
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseDownloadFileSuccess();
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseDownloadFileSuccessListener();
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseDownloadFileSuccessCallback");
        }, 0);
    }

    /**
     * Codes used by callers here: 0 for disabled storage, a metadata failure or an exception while
     * preparing the download, and 1 when the local version is already current.
     */
    public static void reportDownloadFileFailed(int code) {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseDownloadFileFailed(code);
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseDownloadFileFailedListener(code);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseDownloadFileFailedCallback");
        }, 0);
    }

    /**
     * meta is the JSON built in writeGameFileWithMeta, with every value a string.
     */
    public static void reportGetMetaDataSuccess(String meta) {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseGetMetaDataSuccess(meta);
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseGetMetaDataSuccessListener(meta);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseGetMetaDataSuccessCallback");
        }, 0);
    }

    /**
     * Reached when meta is empty or not JSON, when storage is disabled, and when a metadata read
     * fails for any reason other than a missing object.
     */
    public static void reportGetMetaDataFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseGetMetaDataFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseGetMetaDataFailedListener();
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseGetMetaDataFailedCallback");
        }, 0);
    }

    public static void reportGetScoresSuccess(String userId, String scores) {
        HandlerUtil.instance.postDelayed(() -> {
            String plainUserId = userId;
            // replace removes every "fb" in the id, not only the prefix: "fb42" becomes "42", and
            // "fbfb1" becomes "1".
            if (plainUserId.startsWith("fb")) {
                plainUserId = plainUserId.replace("fb", "");
            }
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                // The Cocos callback receives only the scores; the Unity callback also receives
                // the user id.
                CallBackInterfaceForCocos.nativefirebaseGetScoresSuccess(scores);
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseGetScoresSuccessListener(plainUserId, scores);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseGetScoresSuccessCallback");
        }, 0);
    }

    /**
     * The Cocos failure callback takes no id. Only the Unity listener receives the user id, with
     * "fb" removed.
     */
    public static void reportGetScoresFailed(String userId) {
        HandlerUtil.instance.postDelayed(() -> {
            String plainUserId = userId;
            if (plainUserId.startsWith("fb")) {
                plainUserId = plainUserId.replace("fb", "");
            }
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseGetScoresFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseGetScoresFailedListener(plainUserId);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseGetScoresFaildCallback");
        }, 0);
    }

    /**
     * The infobox reports also handle callType 4, which looks up a registered name in
     * MJSDK.mapCallbackJS before calling MJSDK.callbackJS.
     */
    public static void reportInfoboxGetUpdateFailed() {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseInfoboxGetUpdateFailed();
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseInfoboxGetUpdateFailedListener();
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else if (callType == 4) {
                if (MJSDK.callbackJS != null) {
                    Map<String, String> mapCallbackJS = MJSDK.mapCallbackJS;
                    if (mapCallbackJS != null) {
                        String callbackName = mapCallbackJS.get("getUpdateInfoFail");
                        if (callbackName != null) {
                            MJSDK.callbackJS.getUpdateInfoFail(callbackName);
                        } else {
                            LogUtil.logWarn("firebase js not regist onClickAd");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseInfoboxGetUpdateFailedCallback");
        }, 0);
    }

    /**
     * needUpdate is 1 only when checkInfoboxVersionDb saw a newer remote version. Every other path
     * passes 0.
     */
    public static void reportInfoboxIsNeedUpdate(int needUpdate) {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseInfoboxIsNeedUpdate(needUpdate);
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseInfoboxIsNeedUpdateListener(needUpdate);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else if (callType == 4) {
                if (MJSDK.callbackJS != null) {
                    Map<String, String> mapCallbackJS = MJSDK.mapCallbackJS;
                    if (mapCallbackJS != null) {
                        String callbackName = mapCallbackJS.get("checkIsNeedUpdate");
                        if (callbackName != null) {
                            MJSDK.callbackJS.checkIsNeedUpdate(callbackName, needUpdate);
                        } else {
                            LogUtil.logWarn("firebase js not regist onClickAd");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseInfoboxIsNeedUpdateCallback");
        }, 0);
    }

    /**
     * info is the JSON object built from the entry's direct children.
     */
    public static void reportInfoboxGetUpdateSuccess(String info) {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseInfoboxGetUpdateSuccess(info);
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseInfoboxGetUpdateSuccessListener(info);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else if (callType == 4) {
                if (MJSDK.callbackJS != null) {
                    Map<String, String> mapCallbackJS = MJSDK.mapCallbackJS;
                    if (mapCallbackJS != null) {
                        String callbackName = mapCallbackJS.get("getUpdateInfoSuc");
                        if (callbackName != null) {
                            MJSDK.callbackJS.getUpdateInfoSuc(callbackName, info);
                        } else {
                            LogUtil.logWarn("firebase js not regist onClickAd");
                        }
                    } else {
                        LogUtil.logError("MJSDK.callbackJS == null");
                    }
                } else {
                    LogUtil.logError("MJSDK.callbackJS == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseInfoboxGetUpdateSuccessCallback");
        }, 0);
    }

    /**
     * Receives the states set by checkRemoteVersionMeta and iNDlFiF: 0 up to date, 1 newer remote,
     * 2 disabled or failed, 3 for a missing object.
     */
    public static void reportIsNeedDownloadFile(int state) {
        HandlerUtil.instance.postDelayed(() -> {
            long currentTimeMillis = System.currentTimeMillis();
            int callType = MJSDK.callType;
            if (callType == 2) {
                CallBackInterfaceForCocos.nativefirebaseIsNeedDownloadFile(state);
            } else if (callType == 3) {
                CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
                if (callbackUnity != null) {
                    callbackUnity.onFirebaseIsNeedDownloadFileListener(state);
                } else {
                    LogUtil.logDebug("MJSDK.callbackUnity == null");
                }
            } else {
                LogUtil.logDebug("NO CALL TYPE");
            }
            e_2.tgFiTCBPE(currentTimeMillis, "firebaseIsNeedDownloadFileCallback");
        }, 0);
    }

}
