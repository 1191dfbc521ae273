package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.AdView;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.mopub.common.MoPub;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONObject;

public class AdPlugIn {
 private static boolean useTG = true;
 private static boolean useFa;
 private static boolean useOwnGDPRDialog = true;
 private static boolean useOwnGDPRDialogTestMode;
 private static boolean usePPS;
 private static boolean useRVHP;
 private static boolean isCDI = true;
 private static boolean isSIAN = true;
 private static boolean isTGSWLB = true;
 private static boolean isNewAdFetch;
 static Activity activity;
 private static CallbackManager facebookCallbackManager;
 private static AdView bannerView;
 private static boolean bannerLoaded;
 private static boolean useAF;
 private static boolean useT = true;
 private static boolean isTIS;
 private static boolean facebookInitialized;
 private static boolean isUsM;
 private static boolean useGA;
 private static boolean isGASNoEnd;
 private static boolean useFiC = true;
 private static boolean useFiDB;
 private static boolean useFiS;
 private static boolean useFiA = true;
 private static boolean useFiDBI;
 private static boolean fiDbiDebugMode;
 private static boolean useFiCF;
 private static boolean useFiFL;
 private static boolean useFiCM = true;
 private static boolean useLoadingView = true;
 private static boolean useAL = true;
 private static boolean useIn = true;
 private static boolean useF = true;
 private static boolean debugPurchaseWithServer;
 private static String alternateAddress;
 private static String accountName;
 private static String accountEmail;
 private static long lastFileTime;
 private static long realNetUTCTimeSec;
 private static int errorCount;
 private static String thinkingAppId;
 private static String buildType;
 private static long firstLaunchTime;
 private static String countryOverride;
 private static String bannerIdsOverride;
 private static ArrayList<JSONObject> pendingEvents;
 public static CallType call_type;
 public static UnityCallback callbackinterfaceforunity;
 private static com.calvonia.adplugincore.AdListener2 coreCallback;

 public static String getGameanalyticsCfgString(String key) {
  if (!useGA || !GameAnalytics.isCommandCenterReady()) {
   return "";
  }
  return GameAnalytics.getCommandCenterValueAsString(key, "");
 }

 public static String getGoogleUserID() {
  return accountName;
 }

 public static String getGoogleUserName() {
  return accountEmail;
 }

 public static int getInfoboxVersion() {
  return errorCount;
 }

 public static int getInterstitialIndex() {
  return AdManager.getInstance().getInterstitialIndex();
 }

 public static boolean getIsCDI() {
  return isCDI;
 }

 public static boolean getIsDebugPurchaseWithServer() {
  return debugPurchaseWithServer;
 }

 public static boolean getIsFiDBIDebugMode() {
  return fiDbiDebugMode;
 }

 public static boolean getIsGASNoEnd() {
  return isGASNoEnd;
 }

 public static int getIsGDPROK() {
  return MoPub.canCollectPersonalInformation() ? 1 : 0;
 }

 public static boolean getIsSIAN() {
  return isSIAN;
 }

 public static boolean getIsTGSWLB() {
  return isTGSWLB;
 }

 public static boolean getIsTIS() {
  return isTIS;
 }

 public static boolean getIsUsM() {
  return isUsM;
 }

 public static boolean getIsUseAF() {
  return useAF;
 }

 public static boolean getIsUseAL() {
  return useAL;
 }

 public static boolean getIsUseF() {
  return useF;
 }

 public static boolean getIsUseFa() {
  return useFa;
 }

 public static boolean getIsUseFiA() {
  return useFiA;
 }

 public static boolean getIsUseFiC() {
  return useFiC;
 }

 public static boolean getIsUseFiCF() {
  return useFiCF;
 }

 public static boolean getIsUseFiCM() {
  return useFiCM;
 }

 public static boolean getIsUseFiDB() {
  return useFiDB;
 }

 public static boolean getIsUseFiDBI() {
  return useFiDBI;
 }

 public static boolean getIsUseFiFL() {
  return useFiFL;
 }

 public static boolean getIsUseFiS() {
  return useFiS;
 }

 public static boolean getIsUseGA() {
  return useGA;
 }

 public static boolean getIsUseIn() {
  return useIn;
 }

 public static boolean getIsUseLoadingView() {
  return useLoadingView;
 }

 public static boolean getIsUseOwnGDPRDialog() {
  return useOwnGDPRDialog;
 }

 public static boolean getIsUseOwnGDPRDialogTestMode() {
  return useOwnGDPRDialogTestMode;
 }

 public static boolean getIsUsePPS() {
  return usePPS;
 }

 public static boolean getIsUseRVHP() {
  return useRVHP;
 }

 public static boolean getIsUseT() {
  return useT;
 }

 public static boolean getIsUseTG() {
  return useTG;
 }

 public static String getLocalLanguage() {
  return Locale.getDefault().toString();
 }

 public static String getNetCountry() {
  return countryOverride;
 }

 public static long getNetUTCTimeSec() {
  return lastFileTime;
 }

 public static void getPlayerScore(final String leaderboardId) {
  GamesManager.getInstance().loadPlayerScore(leaderboardId);
 }

 public static long getRealNetUTCTimeSec() {
  return realNetUTCTimeSec;
 }

 public static int getRewardVideoIndex() {
  return AdManager.getInstance().getRewardVideoIndex();
 }

 public static String getSignatureMd5() {
  try {
   PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
           PackageManager.GET_SIGNATURES);
   Signature signatures = packageInfo.signatures[0];
   MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
   md.update(signatures.toByteArray(), 0, signatures.toByteArray().length);
   byte[] bytes = md.digest();

   int i;
   StringBuffer sBuffer = new StringBuffer();

   for (byte aByte : bytes) {
    i = aByte;

    if (i < 0)

     i += 256;

    if (i < 16)

     sBuffer.append(StringDecoder.decode(""));

    sBuffer.append(Integer.toHexString(i));

   }
   return sBuffer.toString();
  } catch (Exception e) {
   e.printStackTrace();
  }

  return "";
 }

 public static String getTGAMainAppID() {
  return thinkingAppId;
 }

 public static String getTGARoiAppID() {
  return buildType;
 }

 public static long getTotaoMemory() {
  String path = StringDecoder.decode("");
  String str = null;
  BufferedReader br = null;
  try {
   br = new BufferedReader(new FileReader(path), 8);
   str = br.readLine();
  } catch (FileNotFoundException e) {
   e.printStackTrace();
  } catch (IOException e) {
   e.printStackTrace();
  } finally {
   if (br != null) {
    try {
     br.close();
    } catch (IOException e) {
     e.printStackTrace();
    }
   }
  }
  int beginIndex = str.indexOf(':');
  int endIndex = str.indexOf('k');
  str = str.substring(beginIndex + 1, endIndex).trim();
  return Long.parseLong(str) / 1024;
 }

 public static int getVersion() {
  if (activity == null) {
   return 0;
  }
  try {
   return activity.getPackageManager()
           .getPackageInfo(activity.getPackageName(), 0).versionCode;
  } catch (Exception ex) {
   ex.printStackTrace();
  }
  return 0;
 }

 public static String getVersionName() {
  if (activity == null) {
   return "";
  }
  try {
   return activity.getPackageManager()
           .getPackageInfo(activity.getPackageName(), 0).versionName;
  } catch (Exception ex) {
   ex.printStackTrace();
  }
  return "";
 }

 public static boolean getisNewAdFetch() {
  return isNewAdFetch;
 }

 public static void goToSet() {
  int apiVersion = Build.VERSION.SDK_INT;
  if (apiVersion >= 1) {
   Intent intent = new Intent(StringDecoder.decode(""));
   activity.startActivity(intent);
  } else if (apiVersion >= 21) {
   Intent intent = new Intent(StringDecoder.decode(""));
   activity.startActivity(intent);
  }
 }

 private static void dispatchPushCallback() {
  if (call_type == CallType.NATIVE) {
   nativePushAdClick();
  } else if (call_type == CallType.UNITY) {
   if (callbackinterfaceforunity != null) {
    callbackinterfaceforunity.onPushAdClick();
   } else {
    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
   }
  } else {
   Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
  }
 }

 private static void startBackgroundInit() {
  new java.lang.Thread() {
   public void run() {
    fetchFromUrls(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")}, 0);
   }
  }.start();
 }

 public static void hideAndRefreshNativeAds() {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().hideAndRefreshNativeAds();
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void hideAndRefreshNativeAdsInterval(final int interval) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().hideAndRefreshNativeAdsInterval(interval);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void hideBanner() {
  try {
   AdManager.getInstance().hideBanner();
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
  }
 }

 public static void hideBigAd() {
  AdManager.getInstance().hideBigAd();
 }

 public static void hideNativeAds() {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().hideNativeAds();
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void hideNativeBanner() {
  if (bannerView != null) {
   activity.runOnUiThread(new Runnable() {
    @Override
    public void run() {
     AdPlugIn.bannerView.setVisibility(View.GONE);
    }
   });
  }
 }

 // Falls back to the default address unless the value matches the prefix and an alternate address is set.
 private static String resolveAddress(String value) {
  String defaultAddress = StringDecoder.decode("") + buildDefaultSuffix();
  if (value.isEmpty()) {
   return defaultAddress;
  }
  if (value.startsWith(StringDecoder.decode("")) && !alternateAddress.isEmpty()) {
   return alternateAddress;
  }
  return defaultAddress;
 }

 private static void reportLaunchIntentEvents() {
  if (activity == null) {
   return;
  }
  try {
   android.content.Intent intent = activity.getIntent();
   if (intent == null) {
    return;
   }
   android.os.Bundle extras = intent.getBundleExtra(StringDecoder.decode(""));
   if (extras == null) {
    return;
   }
   String param = extras.getString(StringDecoder.decode(""));
   String prefix = StringDecoder.decode("");
   if (getIsUseFiA() && AdManager.getInstance().canLogFirebaseEvents()) {
    android.os.Bundle params = new android.os.Bundle();
    params.putString(StringDecoder.decode(""), param);
    firebaseEvent(StringDecoder.decode("") + prefix,
            params);
   }
   if (getIsUseTG() && AdManager.getInstance().canLogTGAEvents()) {
    JSONObject json = new JSONObject();
    json.put(StringDecoder.decode(""), param);
    TGAEvent(StringDecoder.decode("") + prefix, json.toString());
   }
  } catch (Exception ignored) {
  }
 }

 private static void handleIntent(Intent intent) {
  handleUri(intent.getData());
 }

 public static int ifInstallSoftware(String packageName) {
  PackageManager pm = activity.getPackageManager();
  try {
   pm.getPackageInfo(packageName, 1);
   return 1;
  } catch (PackageManager.NameNotFoundException e) {
   return 0;
  }
 }

 public static int ifSucCrossPromotionLocalVideo() {
  return com.calvonia.adplugincore.AdManager.getInstance().isVideoPrepared() ? 1 : 0;
 }

 public static int ifSucFetchBanner() {
  return AdManager.getInstance().isBannerReady() ? 1 : 0;
 }

 public static int ifSucFetchIncentivizedVideo() {
  try {
   return AdManager.getInstance().isIncentivizedVideoReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchIncentivizedVideoGroup() {
  try {
   return AdManager.getInstance().isIncentivizedVideoGroupReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchIncentivizedVideoWithAny() {
  try {
   return AdManager.getInstance().isAnyIncentivizedVideoReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchIncentivizedVideoWithPlacement(String placement) {
  try {
   return AdManager.getInstance().isIncentivizedVideoReadyForPlacement(placement) ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchLocalVideo() {
  return com.calvonia.adplugincore.AdManager.getInstance().isVideoReady() ? 1 : 0;
 }

 public static int ifSucFetchNativeBanner() {
  return bannerLoaded ? 1 : 0;
 }

 public static int ifSucFetchNormalVideo() {
  try {
   return AdManager.getInstance().isNormalVideoReady() ? 1 : 0;
  } catch (Exception ex) {
   System.out.println(StringDecoder.decode(""));
   ex.printStackTrace();
   return 0;
  }
 }

 public static int ifSucFetchPushAd() {
  return com.calvonia.adplugincore.AdManager.getInstance().isPromotionReady() ? 1 : 0;
 }

 public static void initAmazon(final String appId, final String slotId) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initAmazon(appId, slotId);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initAmazonWithTestMode(final String appId, final String slotId) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initAmazonWithTestMode(appId, slotId);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initAppWall(int count) {
  com.calvonia.adplugincore.AdManager.getInstance().initAppWall(count);
 }

 public static void initBanner(final String[] adUnitIds, int count) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initBanner(adUnitIds);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initBannerCustom(final String[] adUnitIds, int count, final int width, final int height) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     if (AdPlugIn.bannerIdsOverride.isEmpty()) {
      AdManager.getInstance().initBannerCustom(adUnitIds, width, height);
     } else {
      AdManager.getInstance().initBannerCustom(
              AdPlugIn.bannerIdsOverride.split(StringDecoder.decode("")), width, height);
     }
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initBannerCustomForJS(String adUnitIdList, int width, int height) {
  if (bannerIdsOverride.isEmpty()) {
   String[] ids = adUnitIdList.split(StringDecoder.decode(""));
   initBannerCustom(ids, ids.length, width, height);
  } else {
   String[] ids = bannerIdsOverride.split(StringDecoder.decode(""));
   initBannerCustom(ids, ids.length, width, height);
  }
 }

 public static void initBannerCustomNav(final String[] adUnitIds, int count, final int width, final int height) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     if (AdPlugIn.bannerIdsOverride.isEmpty()) {
      AdManager.getInstance().initBannerCustomNav(adUnitIds, width, height);
     } else {
      AdManager.getInstance().initBannerCustomNav(
              AdPlugIn.bannerIdsOverride.split(StringDecoder.decode("")), width, height);
     }
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initBannerCustomNavForJS(String adUnitIdList, int width, int height) {
  if (bannerIdsOverride.isEmpty()) {
   String[] ids = adUnitIdList.split(StringDecoder.decode(""));
   initBannerCustomNav(ids, ids.length, width, height);
  } else {
   String[] ids = bannerIdsOverride.split(StringDecoder.decode(""));
   initBannerCustomNav(ids, ids.length, width, height);
  }
 }

 public static void initCrossPromotionLocalVideo(String videoName, String packageName, int firstOption, int secondOption) {
  com.calvonia.adplugincore.AdManager.getInstance()
          .initCrossPromotionLocalVideo(activity, videoName, packageName, firstOption, secondOption);
 }

 public static void initFacebook(Activity activity) {
  if (useF) {
   com.facebook.k.F(activity);
   com.facebook.k.c();
   com.facebook.k.I(true);
   com.facebook.k.H(true);
   AppEventsLogger.activateApp(activity.getApplication());
   facebookCallbackManager = CallbackManager.Factory.create();
   facebookInitialized = true;
  }
 }

 public static void initIntersitial(final String[] adUnitIds) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initInterstitial(adUnitIds);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }

 public static void initIntersitialGroup(final String[] adUnitIds) {
  activity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    try {
     AdManager.getInstance().initInterstitialGroup(adUnitIds);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  });
 }
}
