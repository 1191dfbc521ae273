package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.content.FileProvider;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn
{
    private static boolean tgaEnabled = true;
    private static boolean faEnabled;
    private static boolean isDebug = true;
    private static boolean isDebugGDPR;
    private static boolean isUsePPS;
    private static boolean useRVHP;
    private static boolean cdiEnabled = true;
    private static boolean bannerEnabled = true;
    private static boolean facebookLoginEnabled = true;
    private static boolean isDebugTAMode;
    private static boolean isNewAdFetch;
    static Activity activity;
    private static boolean isUseAF;
    private static boolean tenjinEnabled = true;
    private static boolean facebookInitialized;
    private static boolean isUseM;
    private static boolean gameAnalyticsEnabled;
    private static boolean isGASNoEnd;
    private static boolean useFiC = true;
    private static boolean isUseFiDB;
    private static boolean isUseFiS;
    private static boolean useFiA = true;
    private static boolean isUseFiDBI;
    private static boolean isFiDBIDebugMode;
    private static boolean rankEnabled;
    private static boolean firestoreEnabled;
    private static boolean firebaseEnabled = true;
    private static boolean loadingViewEnabled = true;
    private static boolean appWallEnabled = true;
    private static boolean useIn = true;
    private static boolean facebookEnabled = true;
    private static boolean debugPurchaseWithServer;
    private static int launchCount;
    private static String defaultAccountId;
    private static String roiAccountId;
    // Arguments of the last share that failed; the type is 1 for shareApp and 2 for shareAppAllUrl
    private static int pendingShareType;
    private static String pendingShareText;
    private static String pendingShareImagePath;
    private static String pendingShareArea;
    private static String pendingShareUrl;
    private static int newUserFlag;
    private static String campaignId;
    private static long cacheExpiry;
    private static long configCacheTime;
    private static String cachedUserId;
    private static int syncType;
    private static ArrayList<JSONObject> pendingEvents;
    private static Lock cacheLock;
    private static Lock eventLock;
    public static CallType call_type;
    public static UnityCallback callbackinterfaceforunity;
    public static JsCallback callbackinterfaceforjs;
    public static Map<Integer, UnitySubscription> unitysubscribemap;
    public static Map<String, String> jssubscribemap;

    public static void setFiTestLS(String campaignId)
    {
        AdPlugIn.campaignId = campaignId;
    }

    public static void setFiCE(long cacheExpiry)
    {
        AdPlugIn.cacheExpiry = cacheExpiry;
    }

    public static void setGCUID(String cachedUserId)
    {
        AdPlugIn.cachedUserId = cachedUserId;
    }

    public static void setIsNewUser(int newUser)
    {
        newUserFlag = newUser;
    }

    public static void setMainActivity(Activity activity, CallType callType, String appId, String trackingId, String serverUrl, String extraId)
    {
        setMainActivity(activity, callType, appId, "", "", "", trackingId, serverUrl, extraId);
    }

    public static void setUnityListener(UnityCallback unitysubscriber)
    {
        if (AdPlugIn.call_type == CallType.UNITY)
        {
            callbackinterfaceforunity = unitysubscriber;
            if (unitysubscribemap == null)
            {
                unitysubscribemap = new HashMap<Integer, UnitySubscription>();
            }
        }
    }

    public static void setJSListener(JsCallback webbackinterfaceforjs)
    {
        if (AdPlugIn.call_type == CallType.JS)
        {
            callbackinterfaceforjs = webbackinterfaceforjs;
            if (jssubscribemap == null)
            {
                jssubscribemap = new HashMap<String, String>();
            }
        }
    }

    public static void setLoadingViewText(String text)
    {
        AdManager.getInstance().setLoadingViewText(text);
    }

    public static void setIsUseUW(boolean isUW)
    {
        AdManager.getInstance().setIsUseUW(isUW);
    }

    public static void setisDebugTAMode(boolean tamode)
    {
        isDebugTAMode = tamode;
    }

    public static void setisNewAdFetch(boolean newAdFetch)
    {
        isNewAdFetch = newAdFetch;
    }

    public static void setIsFiDBIDebugMode(boolean debugMode)
    {
        isFiDBIDebugMode = debugMode;
    }

    public static void setIsUseFa(boolean useFA)
    {
        faEnabled = useFA;
    }

    public static void setIsUsePPS(boolean useppm)
    {
        isUsePPS = useppm;
    }

    public static void setIsGASNoEnd(boolean isgask)
    {
        isGASNoEnd = isgask;
    }

    public static void setIsUseAF(boolean isuseaf)
    {
        isUseAF = isuseaf;
    }

    // The argument is ignored; this feature is always switched off
    public static void setIsUseM(boolean useM)
    {
        AdPlugIn.isUseM = false;
    }

    public static void setIsUseFiFL(boolean isFirestoreEnabled)
    {
        firestoreEnabled = isFirestoreEnabled;
    }

    public static void setIsUseFiCM(boolean isUseFiCM)
    {
        firebaseEnabled = isUseFiCM;
    }

    public static void setIsUseFiC(boolean isUseFiC)
    {
        useFiC = isUseFiC;
    }

    public static void setIsUseFiA(boolean isUseFiA)
    {
        useFiA = isUseFiA;
    }

    public static void setIsUseFiDB(boolean isUseFiDB)
    {
        AdPlugIn.isUseFiDB = isUseFiDB;
    }

    public static void setIsUseIn(boolean isUseIn)
    {
        useIn = isUseIn;
    }

    public static void setIsUseFiS(boolean isUseFiS)
    {
        AdPlugIn.isUseFiS = isUseFiS;
    }

    public static void setIsUseFiDBI(boolean isUseFiDBI)
    {
        AdPlugIn.isUseFiDBI = isUseFiDBI;
    }

    public static void setIsUseFiCF(boolean isUseFiCF)
    {
        rankEnabled = isUseFiCF;
    }

    public static void setIsSIAN(boolean isUseBanner)
    {
        bannerEnabled = isUseBanner;
    }

    public static void setIsCDI(boolean useCDI)
    {
        cdiEnabled = useCDI;
    }

    public static void setIsUseLoadingView(boolean isUseLoadingView)
    {
        loadingViewEnabled = isUseLoadingView;
    }

    public static void setIsUseAL(boolean isUseAppLovin) { appWallEnabled = isUseAppLovin; }
    public static void setIsUseF(boolean isUseF) { facebookEnabled = isUseF; }
    public static void setIsTGSWLB(boolean isTGSWLB) { facebookLoginEnabled = isTGSWLB; }
    public static void setIsUseRVHP(boolean isUseRVHP) { useRVHP = isUseRVHP; }

    public static void setIsUseT(boolean isUseTenjin)
    {
        tenjinEnabled = isUseTenjin;
    }

    public static void setIsUseTG(boolean isUseTgame)
    {
        tgaEnabled = isUseTgame;
    }

    public static void setIsUseGA(boolean isUseGameAnalytics)
    {
        gameAnalyticsEnabled = isUseGameAnalytics;
    }

    public static void setIsUseOwnGDPRDialog(boolean useGDPR)
    {
        isDebug = useGDPR;
    }

    public static void setIsUseOwnGDPRDialogTestMode(boolean useTestModel)
    {
        isDebugGDPR = useTestModel;
    }

    public static void setUWLR(int uwlr) { AdManager.getInstance().setUWLR(uwlr); }

    public static void setGDPRResult(int result)
    {
        if (isDebug) {
            boolean gdpr = result != 0;
            AdManager.getInstance().setGDPRConsent(gdpr);
        }
    }

    public static void setInfoboxCallbackForJS(String imageck, String clickck, String closeck) {
        if (jssubscribemap != null) {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), imageck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), clickck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), closeck);
        }
    }

    public static void setFetchNativeAdsInterval(long interval) {
        AdManager.getInstance().setFetchNativeAdsInterval(interval);
    }

    public static void setShowGDPRDialogCallBackForJS(String showck) {
        if (jssubscribemap != null) {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), showck);
        }
    }

    public static void setGetGameCenterScoresForJS(String GCck) {
        if (jssubscribemap != null) {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), GCck);
        }
    }

    public static void setIsDebugPurchaseWithServer(boolean debugPurchase)
    {
        debugPurchaseWithServer = debugPurchase;
    }

    public static void setShowBannerInterval(long showInterval)
    {
        AdManager.getInstance().setShowBannerInterval(showInterval);
    }

    public static void setShowInterstitialInterval(long showInterval)
    {
        AdManager.getInstance().setShowInterstitialInterval(showInterval);
    }

    public static void setBackFillAdmobInterstitial(String isBackFill)
    {
        AdManager.getInstance().setBackFillAdmobInterstitial(isBackFill);
    }

    public static void setBannerShowCallBackForJS(String bannerShowck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), bannerShowck);
        }
    }

    public static void setBannerClickCallBackForJS(String bannerClickck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), bannerClickck);
        }
    }

    public static void setBannerFailedCallBackForJS(String bannerFailedck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), bannerFailedck);
        }
    }

    public static void setIncentivizedVedioCallBackForJS(String videoCompleteck, String videoFailedck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), videoCompleteck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), videoFailedck);
        }
    }

    public static void setPurchaseCallback(String amountck, String purchaseck)
    {
        if (jssubscribemap != null)
        {
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), amountck);
            jssubscribemap.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), purchaseck);
        }
    }

    // -------- Facebook analytics --------

    public static void setFacebookUserProperties(final Bundle properties)
    {
        if (properties == null)
        {
            return;
        }

        if (facebookInitialized)
        {
            AppEventsLogger.updateUserProperties(properties, new GraphRequest.Callback()
            {
                @Override
                public void onCompleted(GraphResponse response) {}
            });
        }
        else
        {
            // Queued until Facebook is initialized
            JSONObject recordObj = new JSONObject();
            try
            {
                recordObj.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
                recordObj.put(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), properties);
                cacheLock.lock();
                pendingEvents.add(recordObj);
                cacheLock.unlock();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    // -------- ThinkingAnalytics (TGA) --------

    public static void setTGAUserProperties(String jsonStr)
    {
        if (!tgaEnabled || !isCountryAllowed()) return;
        try
        {
            if (jsonStr != null && !jsonStr.isEmpty())
            {
                JSONObject props = new JSONObject(jsonStr);
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.user_set(props);
            }
            else
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.user_delete();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void setTGAUserPropertiesOnce(String jsonStr)
    {
        if (!tgaEnabled || !isCountryAllowed()) return;
        if (jsonStr == null) return;
        try
        {
            if (!jsonStr.isEmpty())
            {
                if (!AdManager.getInstance().hasSetOnceProperties(jsonStr))
                {
                    JSONObject props = new JSONObject(jsonStr);
                    ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                    sa.user_setOnce(props);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void setTGAEventPublicProperties(String jsonStr)
    {
        if (!tgaEnabled || !isCountryAllowed()) return;
        try
        {
            if (jsonStr != null && !jsonStr.isEmpty())
            {
                JSONObject props = new JSONObject(jsonStr);
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.setSuperProperties(props);
            }
            else
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId);
                sa.clearSuperProperties();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static void setTGARoiUserProperties(JSONObject props)
    {
        if (!tgaEnabled || !isCountryAllowed()) return;
        if (!roiAccountId.isEmpty())
        {
            if (props != null)
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, roiAccountId);
                sa.user_set(props);
            }
        }
    }

    public static void setTGARoiUserPropertiesOnce(JSONObject props)
    {
        if (!tgaEnabled || !isCountryAllowed()) return;
        if (!roiAccountId.isEmpty() && props != null)
        {
            if (!AdManager.getInstance().hasSetOnceProperties(props.toString()))
            {
                ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, roiAccountId);
                sa.user_setOnce(props);
            }
        }
    }

    public static void setTGARoiAdUserProperties(JSONObject props)
    {
        String useName = defaultAccountId;
        // When the ROI account is set, send the properties to it instead.
        if (!roiAccountId.isEmpty()) {
            useName = roiAccountId;
        }
        if (tgaEnabled && isCountryAllowed() && props != null) {
            ThinkingAnalyticsSDK sa = ThinkingAnalyticsSDK.sharedInstance(activity, useName);
            sa.user_set(props);
        }
    }

    public static void setSyncType(int porefer) { syncType = porefer; }

    public static void setTestFunc2(String url)
    {
        String[] urlArray = url.split(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));

        if (urlArray[0].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
        {
            Uri uri = Uri.parse(com.solbevio.puzzlegame.fc.StringDecoder.decode("") + urlArray[1]);
            Intent it = new Intent(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), uri);
            activity.startActivity(it);
        }
        else if (urlArray[0].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
        {
            if (!urlArray[1].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
            {
                AdPlugIn.dianZan();
            }
        }
        else if (urlArray[0].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
        {
            if (urlArray[1].equals(com.solbevio.puzzlegame.fc.StringDecoder.decode("")))
            {
                AdPlugIn.dianZan();
            }
            else
            {
                AdPlugIn.dianZan();
            }
        }
    }

    public static void shareApp(String txtContent, String imgName, String areaName, String url)
    {
        if (activity == null) return;

        try
        {
            float WIDTH_f = (float) 1;
            float HEIGHT_f = (float) 1;
            String imagePath = imgName;
            Intent intent = new Intent(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            if (imagePath == null || imagePath.equals(""))
            {
                intent.setType(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
            else
            {
                File file = new File(imagePath);
                if (file.exists() && file.isFile())
                {
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);
                    Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOrg,
                            bitmapOrg.getWidth() / (int) WIDTH_f, bitmapOrg.getHeight() / (int) HEIGHT_f, true);
                    String imageType = com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                    String imageName = url + com.solbevio.puzzlegame.fc.StringDecoder.decode("");

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        uri = saveBitmapForShare(bitmap, imageName, imageType, Bitmap.CompressFormat.PNG);
                    }
                    else
                    {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                        File dir = new File(path);
                        dir.mkdirs();
                        File saveFile = new File(dir, imageName);
                        OutputStream out = new FileOutputStream(saveFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        {
                            uri = Uri.fromFile(saveFile);
                        }
                        else
                        {
                            uri = FileProvider.getUriForFile(activity,
                                    activity.getApplicationContext().getPackageName() + com.solbevio.puzzlegame.fc.StringDecoder.decode(""), saveFile);
                        }
                    }

                    intent.setType(imageType);
                    intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), uri);
                }
            }
            String textContent = String.format(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), areaName);
            intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent + textContent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            pendingShareType = 1;
            pendingShareText = txtContent;
            pendingShareImagePath = imgName;
            pendingShareArea = areaName;
            pendingShareUrl = url;
        }
    }

    public static void shareAppAllUrl(String txtContent, String imgName, String areaName, String url)
    {
        if (activity == null) return;

        try
        {
            float WIDTH_f = (float) 1;
            float HEIGHT_f = (float) 1;
            String imagePath = imgName;
            Intent intent = new Intent(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            if (imagePath == null || imagePath.equals(""))
            {
                intent.setType(com.solbevio.puzzlegame.fc.StringDecoder.decode(""));
            }
            else
            {
                File file = new File(imagePath);
                if (file.exists() && file.isFile())
                {
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(imagePath);
                    Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOrg,
                            bitmapOrg.getWidth() / (int) WIDTH_f, bitmapOrg.getHeight() / (int) HEIGHT_f, true);
                    String imageType = com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                    String imageName = url + com.solbevio.puzzlegame.fc.StringDecoder.decode("");

                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        uri = saveBitmapForShare(bitmap, imageName, imageType, Bitmap.CompressFormat.PNG);
                    }
                    else
                    {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + com.solbevio.puzzlegame.fc.StringDecoder.decode("");
                        File dir = new File(path);
                        dir.mkdirs();
                        File saveFile = new File(dir, imageName);
                        OutputStream out = new FileOutputStream(saveFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        {
                            uri = Uri.fromFile(saveFile);
                        }
                        else
                        {
                            uri = FileProvider.getUriForFile(activity,
                                    activity.getApplicationContext().getPackageName() + com.solbevio.puzzlegame.fc.StringDecoder.decode(""), saveFile);
                        }
                    }

                    intent.setType(imageType);
                    intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), uri);
                }
            }
            intent.putExtra(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, com.solbevio.puzzlegame.fc.StringDecoder.decode("")));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            pendingShareType = 2;
            pendingShareText = txtContent;
            pendingShareImagePath = imgName;
            pendingShareArea = areaName;
            pendingShareUrl = url;
        }
    }

    public static void shareAppFacebook(String txtContent, String imgName, String areaName, String url)
    {
        shareWithChooser(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent, imgName, areaName, url);
    }

    public static void shareAppInstagram(String txtContent, String imgName, String areaName, String url)
    {
        shareWithChooser(com.solbevio.puzzlegame.fc.StringDecoder.decode(""), txtContent, imgName, areaName, url);
    }

}
