package com.calvonia.adplugin;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AppWallManager;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class AdPlugIn {
    private static boolean isUseTGA = true;
    private static boolean isUseA = true;
    static FirebaseAuth mAuth;
    static Activity activity;
    private static com.google.firebase.storage.c task_downLoad;
    private static boolean isFireBaseInited;
    private static boolean isFacebookInited;
    private static boolean isSetCPL;
    private static boolean isUseFS;
    private static boolean isUseFirestore;
    private static boolean isUseFiA = true;
    private static boolean isUseA0 = true;
    private static boolean isUseF = true;
    static Boolean logined;
    private static FirebaseApp fireStoreApp;
    private static Boolean isFireStoreSetDone;
    private static String facebookUserId;
    private static long savedFileTime;
    private static int facebookRetryCount;
    private static String thinkingAppId;
    private static String thinkingRoiAppId;
    private static int retryCount;
    private static Map<String, Object> documentDatas;
    private static Map<String, Object> countDatas;
    private static String selectedImagePath;
    private static int loginStatus;
    private static Set<String> filterCountries;

    public static CallMode call_type;
    public static UnityCallback callbackinterfaceforunity;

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
        if (isUseTGA && isInFilterCountry() && !thinkingRoiAppId.isEmpty() && object != null) {
            ThinkingAnalyticsSDK.sharedInstance(activity, thinkingRoiAppId).user_add(object);
        }
    }

    public static void addTGAUserProperties(String properties) {
        if (isUseTGA && isInFilterCountry()) {
            try {
                if (properties != null && !properties.isEmpty()) {
                    JSONObject object = new JSONObject(properties);
                    ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAppId).user_add(object);
                } else {
                    ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAppId).user_delete();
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
                    GameServicesManager.getInstance().signIn();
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
        if (isUseF && isFacebookInited) {
            GraphRequest request = new GraphRequest(
                    AccessToken.f(),
                    graphPath,
                    null,
                    com.facebook.r.GET,
                    new GraphRequest.e() {
                        @Override
                        public void onCompleted(
                                com.facebook.q response)
                        {
                            if (response.g() == null)
                            {
                                AdPlugIn.onFriendsScoreSuccess(response.h().toString());
                            }
                            else
                            {
                                AdPlugIn.onFriendsScoreFailed();
                            }
                        }
                    });
            request.i();
        }
    }

    static void notifyAppWallExit() {
        dispatchAppWallExit();
    }

    private static void dispatchAppWallExit() {
        if (call_type == CallMode.NATIVE) {
            nativeAppWallExitApplication();
        } else if (call_type == CallMode.UNITY) {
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
        if (call_type == CallMode.NATIVE) {
            nativeFacebookReqPublishPermissionFailed();
        } else if (call_type == CallMode.UNITY) {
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
            return task_downLoad.K() ? 1 : 0;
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
        closePushCPL(id);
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
        if (!isUseFS || getValueByType().isEmpty() || !isFireBaseInited) {
            if (1 == loginStatus && isFacebookAlreadyLogin() != 0 && facebookUserId.isEmpty()) {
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
        if (mAuth.e() == null) {
            if (isUseF && isFacebookInited) {
                final AccessToken token = AccessToken.f();
                if (token != null) {
                    mAuth.g(com.google.firebase.auth.a_2.a(token.p())).e(
                            new AdPlugIn.FirebaseLoginListener(filePath, fileName, apkName));
                } else {
                    mAuth.f().e(
                            new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(
                                        Task<Object> task)
                                {
                                    AdPlugIn.logined = task.v();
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
                mAuth.f().e(
                        new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task)
                            {
                                AdPlugIn.logined = task.v();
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
        if (isUseFS && !getValueByType().isEmpty() && isFireBaseInited) {
            final com.google.firebase.storage.k baseStorage = com.google.firebase.storage.d.d().i();
            File localFile = new File(fileName);
            Uri fileUri = Uri.fromFile(localFile);
            baseStorage.a(filePath + StringDecoder.decode("") + getValueByType()
                    + StringDecoder.decode("") + fileUri.getLastPathSegment()).h()
                    .k(new OnSuccessListener<com.google.firebase.storage.j>() {
                @Override
                public void onSuccess(com.google.firebase.storage.j metadata)
                {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    final long savedTime = activity.getSharedPreferences(StringDecoder.decode(""), 0)
                            .getLong(getValueByType() + StringDecoder.decode(""), 0L);
                    if (Long.parseLong(metadata.w(StringDecoder.decode(""))) <= savedTime) {
                        dispatchIntCallback(0);
                    } else {
                        dispatchIntCallback(1);
                    }
                }
            }).h(new OnFailureListener() {
                @Override
                public void onFailure(Exception e)
                {
                    String message = e.getMessage();
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + message);
                    dispatchIntCallback(2);
                }
            });
        } else {
            if (1 == loginStatus && isFacebookAlreadyLogin() != 0 && facebookUserId.isEmpty()) {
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
            if (isUseFirestore && isFireStoreSetDone && fireStoreApp != null
                    && collectionName != null && !collectionName.isEmpty()) {
                FirebaseFirestore firestore = FirebaseFirestore.getInstance(fireStoreApp);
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
}
