package com.calvonia.adplugin;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.solbevio.puzzlegame.fc.StringDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.Lock;

public class AdPlugIn {
    static FirebaseAuth firebaseAuth;
    static Boolean firebaseLoggedIn;
    private static AdvertisingIdClient.Info advertisingInfo;
    public static Map<Integer, UnitySubscription> unitysubscribemap;
    public static UnityCallback callbackinterfaceforunity;

    private static AdView bannerView;
    private static boolean bannerLoaded;
    private static boolean adsEnabled = true;
    private static boolean firebaseEnabled = false;
    private static boolean facebookEnabled = true;
    private static boolean firestoreEnabled;
    private static boolean databaseEnabled;
    private static boolean facebookInitialized;

    static Activity activity;
    public static CallType call_type;

    private static CallbackManager facebookCallbackManager;
    public static int notifyIcon;
    private static Lock eventLock;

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
        return selectPackage();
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
                .t(appName)
                .s(appCaption)
                .build();

        FacebookDialogBase fbGUI = new com.facebook.share.widget.b(activity);

        fbGUI.registerCallback(facebookCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                dispatchFacebookShareFailed();
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                dispatchFacebookShareSuccess();
            }

            @Override
            public void onError(FacebookException e) {
                dispatchFacebookShareFailed();
            }
        });

        if (com.facebook.share.widget.b.h(ShareLinkContent.class)) {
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
        com.calvonia.adplugincore.PromotionManager.getInstance().showAppWallIfReady();
    }

    public static void showPushAd(){
        com.calvonia.adplugincore.PromotionManager.getInstance().showPromotionReady();
    }

    public static void showRateApp(String msg, String title){
        try{
            com.calvonia.adplugincore.PromotionManager.getInstance().openPromotionPage(msg);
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
        com.calvonia.adplugincore.PromotionManager.getInstance().showPromotionWithTitle(title, content, interval);
    }

    public static void showLocalVideo(){
        com.calvonia.adplugincore.PromotionManager.getInstance().showVideo();
    }

    public static void showCrossPromotionLocalVideo(){
        com.calvonia.adplugincore.PromotionManager.getInstance().replayVideo();
    }

    public static void showExitAppWall(){
        com.calvonia.adplugincore.PromotionManager.getInstance().showExitWall();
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
        if (firebaseAuth.e() != null) {
            firebaseLoggedIn = Boolean.TRUE;
            sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
            return;
        }

        if (facebookEnabled && facebookInitialized) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                firebaseAuth.signInWithCredential(com.google.firebase.auth.a_2.a(token.p()))
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                firebaseLoggedIn = task.v();
                                if (firebaseLoggedIn) {
                                    sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                                } else {
                                    firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(Task<AuthResult> anonymousTask) {
                                            firebaseLoggedIn = anonymousTask.v();
                                            if (firebaseLoggedIn) {
                                                sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                                            }
                                        }
                                    });
                                }
                            }
                        });
            } else {
                firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        firebaseLoggedIn = task.v();
                        if (firebaseLoggedIn) {
                            sendFirebaseValue(userScoreName, getFirebaseRankID(), score);
                        }
                    }
                });
            }
        } else {
            firebaseAuth.f().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    firebaseLoggedIn = task.v();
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
        fsc.gameObject = go;
        fsc.methodName = func;
        unitysubscribemap.put(funcId, fsc);
    }
}
