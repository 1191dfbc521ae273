package com.calvonia.adplugin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn {
    public static CallType call_type;
    public static UnityCallback callbackinterfaceforunity;

    private static boolean storageEnabled;
    private static boolean appWallEnabled = true;
    private static boolean databaseEnabled;
    private static boolean facebookEnabled = true;

    private static boolean useFiC = true;

    private static boolean adFreeStarEnabled = true;

    private static int loginState;

    private static boolean facebookInitialized;
    private static boolean facebookInitialized2;
    private static ArrayList<JSONObject> pendingEvents;
    private static Lock cacheLock;
    private static boolean firebaseEnabled;
    private static boolean firestoreEnabled;
    private static boolean analyticsEnabled;
    private static Boolean firestoreReady;
    private static String facebookUserId;
    private static String accountName;
    private static String accountEmail;
    private static String cachedUserId;
    private static String cachedValue;
    private static int adSlotId;

    private static String advertisingId2;
    private static AdvertisingIdClient.Info advertisingInfo;

    static Activity activity;
    private static com.google.firebase.d firebaseApp;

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
            final com.google.firebase.storage.k firbaseStorage = com.google.firebase.storage.d.d().i();
            com.google.firebase.storage.k fileRef = firbaseStorage.a(arg1 + com.solbevio.puzzlegame.fc.StringDecoder.decode("")
                    + getValueByType() + com.solbevio.puzzlegame.fc.StringDecoder.decode("")
                    + Uri.fromFile(new File(arg2)).getLastPathSegment());

            fileRef.h().k(new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.j>() {
                @Override
                public void onSuccess(com.google.firebase.storage.j storageMetadata) {
                    Log.i(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    String s = storageMetadata.w(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                    long l = Long.parseLong(s);
                    downloadCloudSave(arg1, arg2, uniqueID, l, arg3);
                }
            }).h(new com.google.android.gms.tasks.OnFailureListener() {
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
                    com.facebook.appevents.g logger = com.facebook.appevents.g.k(activity);
                    logger.h(selector);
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
                    com.facebook.appevents.g logger = com.facebook.appevents.g.k(activity);
                    logger.i(selector, data);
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
                    com.facebook.appevents.g logger = com.facebook.appevents.g.k(activity);

                    if (!currency.isEmpty()) {
                        if (!currency.contentEquals(com.solbevio.puzzlegame.fc.StringDecoder.decode(""))) {
                            logger.j(BigDecimal.valueOf(amount), Currency.getInstance(currency));
                        } else {
                            logger.j(BigDecimal.valueOf(amount),
                                    Currency.getInstance(com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
                        }
                    } else {
                        logger.j(BigDecimal.valueOf(amount),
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

}
