package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AdManager;
import java.util.concurrent.locks.Lock;

public class AdPlugIn {
    
    private static CallbackManager facebookCallbackManager;
    static FirebaseAuth firebaseAuth;
    static Activity activity;
    private static boolean adsEnabled2 = true;
    private static AdView bannerView;
    private static boolean bannerLoaded = false;
    private static boolean facebookInitialized2;
    private static boolean facebookEnabled = true;
    static Boolean firebaseLoggedIn;
    static private boolean storageEnabled;
    static private boolean firebaseEnabled;
    private static String facebookUserId;
    private static String facebookUserName;
    private static String accountId;
    private static String accountEmail;
    private static short bannerPosition;
    static private short retryCount;
    static private String interstitialIdsOverride;
    private static String campaignId;
    
    private static String rewardVideoIdsOverride;
    private static int loginState;
    
    private static Lock eventLock2;

    public static void initLocalVideo(String fileUrl, int introSkipTime, int outroSkipTime) {
        AdManager.getInstance().playVideoAsset(fileUrl, introSkipTime, outroSkipTime);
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
        bannerView.setAdSize(AdSize.k);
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
            builder.g(appLinkUrl);
            if (!previewImageUrl.isEmpty()) {
                builder.h(previewImageUrl);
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
        AdManager.getInstance().preloadPromotion();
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
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.p);
        builder.c();
        builder.b();
        builder.d();
        GoogleSignInOptions options = builder.build();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null && GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            setSyncType(3);
            accountId = account.getId();
            accountEmail = account.x();
            return 1;
        } 
        return 0;
    }

    public static void isNeedDownloadFirebaseFile(String fileKey, String filePath) {
        if (firebaseEnabled && !getStorageUrl().isEmpty() && storageEnabled) {
            if (firebaseLoggedIn) {
                downloadFirebaseFile(fileKey, filePath);
            } else {
                firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.h();
                if (firebaseAuth.e() == null) {
                    if (facebookEnabled && facebookInitialized2) {
                        AccessToken token = AccessToken.getCurrentAccessToken();
                        if (token != null) {
                            // Sign in to Firebase with the Facebook access token.
                            firebaseAuth.g(com.google.firebase.auth.a_2.a(token.p()))
                                    .addOnCompleteListener(new FirebaseSignInListener(fileKey, filePath));
                        } else {
                            firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
                                @Override
                                public void onComplete(Task<Object> task) {
                                    firebaseLoggedIn = task.v();
                                    if (firebaseLoggedIn) {
                                        downloadFirebaseFile(fileKey, filePath);
                                    } else {
                                        notifyFirebaseFileStatus(2);
                                    }
                                }
                            });
                        }
                    } else {
                        firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                firebaseLoggedIn = task.v();
                                if (firebaseLoggedIn) {
                                    downloadFirebaseFile(fileKey, filePath);
                                } else {
                                    notifyFirebaseFileStatus(2);
                                }
                            }
                        });
                    }
                } else {
                    firebaseLoggedIn = Boolean.TRUE;
                    downloadFirebaseFile(fileKey, filePath);
                }
            }
            return;
        }
        if (1 == loginState && isFacebookAlreadyLogin() != 0 && facebookUserId.isEmpty()) {
            fetchFacebookUserInfo();
        }
        notifyFirebaseFileStatus(2);
    }

    public static int isNotificationEnabled() {
        NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 1;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return hasAppOpPermission(activity) ? 1 : 0;
        }
        return areNotificationsEnabled(activity) ? 1 : 0;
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
        return SystemRootChecker.isRootSystem() ? 1 : 0;
    }

    public static int isSucFetchAppWall() {
        
        if (AdManager.getInstance().isAppWallReady()) {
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
    
}
