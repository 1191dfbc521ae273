package com.calvonia.adplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.state.GAState;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AdManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;
import org.json.JSONObject;

public class AdPlugIn {
    public static final int REQUEST_PICTURE_CUT = 103;
    public static final int REQUEST_PICTURE_FROM_ALBUM = 104;

    private static String imagePath;

    private static int launchCount = 0;

    static Activity activity;

    public static final int RC_SIGN_IN = 106;

    static private boolean gameAnalyticsEnabled = false;
    static private boolean adsEnabled = false;
    static private boolean useFiC = true;
    static private boolean firebaseEnabled = false;
    static private boolean cdiEnabled = true;

    static private boolean facebookInitialized = false;
    static private boolean facebookInitialized2 = false;
    static private boolean facebookEnabled = true;
    static private boolean facebookLoginEnabled = true;

    static private boolean storageEnabled = false;


    private static String facebookUserName;
    private static String facebookUserId;


    /**
     * Facebook
     */
    private static CallbackManager facebookCallbackManager;

    /*
     * Device Info
     * */
    private static String deviceModel;
    private static String osVersion;
    private static String appVersion;
    private static String networkType;

    public static CallType call_type;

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
        AdManager.getInstance().openOfferWall();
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

    // CloudSave{

    private static int loginState;

    private static FileDownloadTask downloadTask;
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

    // }CloudSave

    private static ArrayList<JSONObject> eventQueue = null;

    public static UnityCallback callbackinterfaceforunity;

}
