package com.calvonia.adplugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.facebook.AccessToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.tenjin.android.TenjinSDK;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {
    private static Date cachedDate;
    static FirebaseAuth firebaseAuth;
    static Activity activity;
    private static boolean tenjinEnabled = true;
    private static boolean tenjinReady;
    private static boolean firebaseEnabled;
    private static boolean facebookInitialized2;
    private static boolean storageEnabled;
    private static boolean firestoreEnabled;
    private static boolean useIn = true;
    private static boolean inMode = true;
    private static boolean facebookEnabled = true;
    static Boolean firebaseLoggedIn;
    private static FirebaseApp firebaseApp;
    private static Boolean firestoreReady;
    private static String facebookUserId;
    private static long lastFileTime;
    private static int pendingStatus;
    private static String cachedConfigA;
    private static String cachedConfigB;
    private static int adSlotIndex;
    private static String campaignId;
    private static Map<String, Object> firestoreData;
    private static String pendingPackage;
    private static int loginState;
    private static ArrayList<JSONObject> eventQueue;
    private static Lock eventQueueLock;
    public static CallMode call_type;
    public static UnityCallback callbackinterfaceforunity;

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
        if (call_type == CallMode.NATIVE) {
            AdPlugIn.nativeFacebookLoginFailed();
        } else if (call_type == CallMode.UNITY) {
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
                if (firebaseAuth.e() == null) {
                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (accessToken != null) {
                            firebaseAuth.g(FacebookAuthProvider.getCredential(accessToken.getToken())).addOnCompleteListener(new FacebookSignInListener(path, bucket, remotePath));
                        } else {
                            firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>(){

                                @Override
                                public void onComplete(Task<Object> result) {
                                    firebaseLoggedIn = result.v();
                                    if (firebaseLoggedIn.booleanValue()) {
                                        AdPlugIn.uploadFile2(path, bucket, remotePath, false);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>(){

                            @Override
                            public void onComplete(Task<Object> result) {
                                firebaseLoggedIn = result.v();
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
        if (call_type == CallMode.NATIVE) {
            AdPlugIn.nativePushAdVideoClickNameN(pushId);
        } else if (call_type == CallMode.UNITY) {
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
        if (call_type == CallMode.NATIVE) {
            AdPlugIn.nativeFacebookReqPublishPermissionSuccess();
        } else if (call_type == CallMode.UNITY) {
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
        if (call_type == CallMode.NATIVE) {
            AdPlugIn.nativeFacebookLoginSuccess();
        } else if (call_type == CallMode.UNITY) {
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
        if (call_type == CallMode.NATIVE) {
            AdPlugIn.nativePushAdVideoClose();
        } else if (call_type == CallMode.UNITY) {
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
        if (call_type == CallMode.NATIVE) {
            AdPlugIn.nativePushAdVideoStartNameN(pushId);
        } else if (call_type == CallMode.UNITY) {
            if (callbackinterfaceforunity != null) {
                callbackinterfaceforunity.onPushAdVideoStart(pushId);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
