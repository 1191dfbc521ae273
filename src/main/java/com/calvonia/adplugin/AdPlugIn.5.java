package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.tenjin.android.Callback;
import com.tenjin.android.TenjinSDK;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {
    private static boolean tgaEnabled = true;
    private static boolean initialized;
    private static boolean loginPending;
    private static Date cachedDate;
    static Activity activity;
    private static boolean tenjinEnabled = true;
    private static boolean tenjinReady;
    private static boolean firebaseEnabled;
    private static boolean sharePending;
    private static boolean databaseEnabled;
    private static boolean storageEnabled;
    private static boolean useFiA = true;
    private static boolean verboseLog = true;
    private static com.google.firebase.d firebaseHandle;
    private static Boolean consentState;
    private static String facebookUserId;
    private static String displayName;
    private static boolean advertisingIdReady;
    private static String configText;
    private static long startTime;
    private static String cachedId;
    private static String cachedToken;
    private static String pendingKey;
    private static String pendingValue;
    private static int loginState;
    private static ArrayList<JSONObject> jsonObjects;
    private static boolean flushStarted;
    private static boolean sendUtc;
    private static Lock eventLock2;
    public static CallMode call_type;
    public static UnityCallback callbackinterfaceforunity;
    public static JsCallback callbackinterfaceforjs;
    public static Map<String, String> jssubscribemap;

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
        if (call_type == CallMode.NATIVE) {
            nativefirebaseGetMetaDataFailed();
        } else  if (call_type == CallMode.UNITY) {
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
            if (hasTrackingConsent()){
                instance.C0();
            } else {
                instance.D0();
            }
            instance.W();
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
        if (call_type == CallMode.NATIVE) {
            nativefirebaseInfoboxIsNeedUpdate(updateType);
        } else  if (call_type == CallMode.UNITY) {
            if (null != callbackinterfaceforunity) {
                callbackinterfaceforunity.onFirebaseInfoboxIsNeedUpdate(updateType);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (call_type == CallMode.JS) {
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
        if (call_type == CallMode.NATIVE) {
            nativeFacebookShareSuccess();
        } else  if (call_type == CallMode.UNITY) {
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
        if (call_type == CallMode.NATIVE) {
            nativefirebaseGetMetaDataSuccess(metaData);
        } else  if (call_type == CallMode.UNITY) {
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
        applyDefaultData(key);
    }

    private static void notifyTenjinDeeplink(String deeplinkUrl) {
        if (call_type == CallMode.NATIVE) {
            nativeTenjinDeeplink(deeplinkUrl);
        } else  if (call_type == CallMode.UNITY) {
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
}
