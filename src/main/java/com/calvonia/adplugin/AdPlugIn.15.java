package com.calvonia.adplugin;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AppStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class AdPlugIn {
    // ========================================
    // Static Fields
    // ========================================

    private static Date cachedDate;
    static FirebaseAuth firebaseAuth;
    static Activity activity;
    private static CallbackManager facebookCallbackManager;
    private static boolean firebaseEnabled;
    private static boolean facebookInitialized;
    private static boolean initialized;
    private static boolean databaseEnabled;
    private static boolean storageEnabled;
    private static boolean adsEnabled = true;
    private static boolean useIn = true;
    private static boolean facebookEnabled = true;
    static Boolean firebaseLoggedIn;
    private static String facebookUserId;
    private static String accountName;
    private static short requestState;
    private static short remoteValueState;
    private static short retryCount;
    private static String remoteValue;
    private static String cachedUserId;
    private static int loginState;
    private static Set<String> filterCountries;
    private static ArrayList<JSONObject> jsonObjects;
    public static CallType call_type;
    public static UnityCallback callbackinterfaceforunity;
    public static Map<String, String> jssubscribemap;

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
            if (canReportAchievements()) {
                AchievementManager.getInstance().unlockAchievement(achievementId);
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    public static void reportAchievementIncrement(String achievementId, int steps) {
        try {
            if (canReportAchievements()) {
                AchievementManager.getInstance().incrementAchievement(achievementId, steps);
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
        if (Build.VERSION.SDK_INT < 29 && androidx.core.content.a_2.c(activity,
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
                    ((HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                            .openConnection())).disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void requestMicrophone() {
        if (androidx.core.content.a_2.c(activity,
                StringDecoder.decode("")) != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{StringDecoder.decode("")},
                    100);
        }
    }

    public static void requestPermission(String permission) {
        if (androidx.core.content.a_2.c(activity, permission) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 105);
        }
    }

    public static void requestPublishPermission() {
        if (facebookEnabled && facebookInitialized) {
            LoginManager.getInstance()
                    .j(activity, Arrays.asList(new String[]{StringDecoder.decode("")}));
            LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onCancel() {
                    AdPlugIn.onPublishPermissionFailed();
                }

                @Override
                public void onSuccess(LoginResult result) {
                    AdPlugIn.onPublishPermissionGranted();
                }

                @Override
                public void onError(FacebookException error) {
                    AdPlugIn.onPublishPermissionFailed();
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
            notifyMediaScanner(outputFile.getAbsolutePath(), activity);
        }
    }

    public static void selectFromAlbum() {
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode("")) != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{StringDecoder.decode("")},
                    102);
        } else {
            openAlbum();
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
                handleSignedIn(primary, secondary);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.e() == null) {
                    if (facebookEnabled && facebookInitialized) {
                        AccessToken token = AccessToken.f();
                        if (token != null) {
                            firebaseAuth.g(FacebookAuthProvider.getCredential(token.p()))
                                    .e(new FacebookSignInListener(primary, secondary));
                        } else {
                            firebaseAuth.f().e(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    AdPlugIn.firebaseLoggedIn = task.v();
                                    if (AdPlugIn.firebaseLoggedIn) {
                                        AdPlugIn.handleSignedIn(primary, secondary);
                                    } else {
                                        AdPlugIn.handleSignInFailed(secondary);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.f().e(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                AdPlugIn.firebaseLoggedIn = task.v();
                                if (AdPlugIn.firebaseLoggedIn) {
                                    AdPlugIn.handleSignedIn(primary, secondary);
                                } else {
                                    AdPlugIn.handleSignInFailed(secondary);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = Boolean.TRUE;
                    handleSignedIn(primary, secondary);
                }
            }
            return;
        }
        handleSignInFailed(secondary);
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
}
