package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.facebook.AccessToken;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.solbevio.puzzlegame.fc.StringDecoder;
import com.calvonia.adplugincore.AdListener2;
import com.calvonia.adplugincore.AdManager;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugIn 
{
	
	static private boolean tgaEnabled = true;
	static private boolean cdiEnabled = true;
	static private boolean facebookLoginEnabled = true;
	static private boolean debugMode = false;
	static private boolean adsEnabled = false;
	static private boolean yandexEnabled = true;
	static private AdvertisingIdClient.Info advertisingInfo;
	static Activity activity;
	static private boolean analyticsEnabled = false;
	static private boolean gameAnalyticsEnabled=false;
	static private boolean configLoaded = false;
	static private boolean firestoreEnabled = false;
	static private boolean firebaseEnabled2 = true;

	static private boolean useIn = true;
	
	static private boolean facebookEnabled = true;

	static private String facebookUserId = null;
	static private String facebookUserName= null;
	static private String advertisingId2 = null;
	static private boolean advertisingIdReady = false;
	static private String defaultAccountId = null;
	static private String overrideAccountId = null;
	static private long firstLaunchTime;
	static private long countryVariant;
	static private int installDay;
	
	static private long configCacheTime;
	static public CallType call_type;
	static public UnityCallback callbackinterfaceforunity;
	static private Set<String> eventNames;
	static private AdListener2 coreCallback;
	
	
	private static void reportAdvertisingId() 
	{
		
		new Thread() {
		     @Override 
		     public void run() {
		    	 try 
		    	 {
		    		 advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdPlugIn.activity);
		    		 if (null == advertisingInfo)
		    		 {
		    			 advertisingIdReady = true;
		    			 return;
		    		 }
		    		 advertisingId2 = advertisingInfo.getId().toUpperCase();
		    		 advertisingIdReady = true;
		    		 
		    		boolean tractive = tgaEnabled;
		    		if (tractive)
		    		{
		    			try {
		    				JSONObject properties = new JSONObject();
							properties.put(StringDecoder.decode(""), advertisingId2);
							properties.put(StringDecoder.decode(""), getDeviceUuid());
							properties.put(StringDecoder.decode(""), getDeviceUuid());
							ThinkingAnalyticsSDK.sharedInstance(activity, defaultAccountId).user_setOnce(properties);
							if(!overrideAccountId.isEmpty())
							{
								JSONObject properties2 = new JSONObject();
								properties2.put(StringDecoder.decode(""), advertisingId2);
								properties2.put(StringDecoder.decode(""), getDeviceUuid());
								properties2.put(StringDecoder.decode(""), getDeviceUuid());
								ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId).user_setOnce(properties2);
							}
							 
						} catch (JSONException e) {
							e.printStackTrace();
						}
		    			
		    		}
		    		 
				} 
		    	catch (IOException e1) 
		    	{
		    		advertisingIdReady = true;
					e1.printStackTrace();
				} 
		    	catch (GooglePlayServicesNotAvailableException e2) 
		    	{
		    		advertisingIdReady = true;
					e2.printStackTrace();
				}
		    	catch (GooglePlayServicesRepairableException e3) 
		    	{
		    		advertisingIdReady = true;
					e3.printStackTrace();
				}
		     }
		   }.start();
		
	}
	private static void onFacebookFriendsScore(String jsonData)
	{
		if (call_type == CallType.NATIVE)
		{
			nativeFacebookGetFriendsScoreSuccess(jsonData);
		}
		else if (call_type == CallType.UNITY)
		{
			if (callbackinterfaceforunity != null) {
				callbackinterfaceforunity.onFacebookGetFriendsScoreSuccess(jsonData);
			}
			else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));		
			}
		}
		else
		{
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));			
		}
	}

	private static void onSelectAlbumResult(String path) 
	{
		if (call_type == CallType.NATIVE)
		{
			nativeSelectAlbumSuccess(path);
		}
		else if (call_type == CallType.UNITY)
		{
			if (callbackinterfaceforunity != null) {
				callbackinterfaceforunity.onSelectAlbumSuccess(path);
			}
			else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));		
			}
		}
		else
		{
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));			
		}
	}

	static void onFirebaseDownloadFailed(int testCode)
	{
		if (call_type == CallType.NATIVE)
		{
			nativefirebaseDownloadFileFailed(testCode);
		}
		else if (call_type == CallType.UNITY)
		{
			if (callbackinterfaceforunity != null) {
				callbackinterfaceforunity.onFirebaseDownloadFileFailed(testCode);
			}
			else {
				Log.e(StringDecoder.decode(""), StringDecoder.decode(""));		
			}
		}
		else
		{
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""));			
		}
	}

	@SuppressWarnings("deprecation")
	private static void initialize(Activity activity, CallType typeId, 
    		String googlePublicKey, String gameAnalyticsGameKey, String gameAnalyticsSecretKey,
    		String gameAnalyticsBuild, String adjustAppToken, String adjustEnvironment,
    		String thinkingAccountId, String overrideAccountId, String yandexkey) 
	{
		call_type = typeId;
		AdPlugIn.activity = activity;
		SharedPreferences preference = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
		AdPlugIn.firstLaunchTime = preference.getLong(StringDecoder.decode(""), 0);
		AdPlugIn.countryVariant = preference.getLong(StringDecoder.decode(""), 0);
		checkServerTime();
		syncServerTime();
		startBackgroundInit();
		AdManager.getInstance().setListener(coreCallback);
		AdManager.getInstance().init(activity);
		PluginController.getInstance().setActivity(activity);
		
		if (AdPlugIn.isGooglePlayServicesAvailable2())
		{	
			PurchaseManager.getInstance().onPurchaseStateChanged(googlePublicKey);
			PurchaseManager.getInstance().initialize(activity);
		}
		
		if (AdPlugIn.isGooglePlayServicesAvailable2())
		{
			GamesManager.getInstance().init(activity);
		}
		
		//保存安装时间
		long installtime = preference.getLong(StringDecoder.decode(""), 0);
		configCacheTime = installtime;
		if(String.valueOf(installtime).contentEquals(StringDecoder.decode("")))
		{
			SharedPreferences.Editor editor = preference.edit();
	        long current = new Date().getTime();
	        editor.putLong(StringDecoder.decode(""), current);
	        editor.putLong(StringDecoder.decode(""), 1);
	        editor.putLong(StringDecoder.decode(""), 1);
	        editor.apply();
		}
		else
		{
			long timeMode = new Date().getTime();
			long oldTime = installtime;
			
			long newDay1 = (timeMode - oldTime)/(24 * 60 * 60 * 1000);
			long installDay = newDay1 + 1;
			if(installDay < 3 && installDay > 0)
			{
				boolean b = preference.getBoolean(StringDecoder.decode(""), false);
				String timeStr = StringDecoder.decode("");
				timeStr += String.valueOf(installDay)+StringDecoder.decode("");
				long timeNum = preference.getLong(timeStr, 0);
				timeNum += 1;
				SharedPreferences.Editor editor = preference.edit();
				editor.putLong(timeStr, timeNum);
		        editor.apply();
		        if (!b && String.valueOf(installDay).contentEquals(StringDecoder.decode("")))
				{
					startStatusPolling(2);
				}
			}
			else if(String.valueOf(installDay).contentEquals(StringDecoder.decode("")))
			{
				boolean c = preference.getBoolean(StringDecoder.decode(""), false);
				if (!c)
				{
					startStatusPolling(7);
				}
			}

			SharedPreferences.Editor editor = preference.edit();
	        long launchCount = countryVariant + 1;
	        editor.putLong(StringDecoder.decode(""), launchCount);
	        editor.apply();
		}

		if (gameAnalyticsEnabled)
		{
			if (gameAnalyticsGameKey == null || gameAnalyticsGameKey.isEmpty() 
					|| gameAnalyticsSecretKey == null || gameAnalyticsSecretKey.isEmpty()){
				gameAnalyticsEnabled=false;
			}else{
				GameAnalyticsWrapper.getInstance().setGameKeyAndSecret(gameAnalyticsGameKey, gameAnalyticsSecretKey);
				GameAnalyticsWrapper.getInstance().configureBuild(gameAnalyticsBuild);
				GameAnalyticsWrapper.getInstance().initialize(activity);
			}
		}

		
		if (tgaEnabled)
		{
			if (thinkingAccountId == null || thinkingAccountId.isEmpty())
			{
				tgaEnabled = false;
			}
			else
			{
				AdPlugIn.defaultAccountId = thinkingAccountId;
				AdPlugIn.overrideAccountId = overrideAccountId;
				String appId = StringDecoder.decode("");
				if (facebookLoginEnabled)
				{
					appId = StringDecoder.decode("");
				}

				if (!debugMode)
				{
					ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAccountId, appId);
					if(!overrideAccountId.isEmpty() && !overrideAccountId.contentEquals(thinkingAccountId))
					{
						ThinkingAnalyticsSDK.sharedInstance(activity, overrideAccountId, appId);
					}

					ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>();
					ThinkingAnalyticsSDK.sharedInstance(activity, thinkingAccountId).enableAutoTrack(eventTypeList);
				}
				else
				{
					TDConfig config = TDConfig.getInstance(activity, thinkingAccountId, appId);
					config.setMode(TDConfig.ModeEnum.DEBUG);
					ThinkingAnalyticsSDK sdk = ThinkingAnalyticsSDK.sharedInstance(config);
					Log.d(StringDecoder.decode(""), StringDecoder.decode("")+sdk.getDeviceId());
					
					if(!overrideAccountId.isEmpty() && !overrideAccountId.contentEquals(thinkingAccountId))
					{
						TDConfig config2 = TDConfig.getInstance(activity, overrideAccountId, appId);
						config2.setMode(TDConfig.ModeEnum.DEBUG);
						ThinkingAnalyticsSDK.sharedInstance(config2);
					}

				}
			}
		}
		
		if (yandexkey.isEmpty()) {
			yandexEnabled = false;
		}
		if (yandexEnabled)
		{
			YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(yandexkey).build();
			YandexMetrica.activate(AdPlugIn.activity.getApplicationContext(), config);
			YandexMetrica.enableActivityAutoTracking(AdPlugIn.activity.getApplication());
		}
		
		
		reportAdvertisingId();
		
		AdPlugIn.startConfigThread();
		
		if (0==installtime)
		{
			if(getIsUseFiA())
			{
				AdPlugIn.firebaseEvent(StringDecoder.decode(""));
			}
			if(getIsUseTG())
			{
				AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
				if(!AdPlugIn.overrideAccountId.isEmpty() && !AdPlugIn.overrideAccountId.contentEquals(defaultAccountId))
				{
					AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
				}
			}
			if(getIsUseF())
			{
				AdPlugIn.facebookLogEvent(StringDecoder.decode(""));
			}
		}
		else
		{
			long timeMode = new Date().getTime();
			long oldTime = installtime;
			
			long newDay1 = (timeMode - oldTime)/(24 * 60 * 60 * 1000);
			long lifeDayEvent = newDay1+1;
			if(lifeDayEvent < 3 && lifeDayEvent >0)
			{
				String timeStr = StringDecoder.decode("");
				timeStr += String.valueOf(lifeDayEvent)+StringDecoder.decode("");
				long timeNum = preference.getLong(timeStr, 0);
				if(2 == timeNum)
				{
					if(getIsUseFiA() && PluginController.getInstance().canLogFirebaseEvent())
					{
						AdPlugIn.firebaseEvent(StringDecoder.decode("") + lifeDayEvent+StringDecoder.decode(""));
					}
					if(getIsUseTG() && PluginController.getInstance().canLogTgaEvent())
					{
						AdPlugIn.TGAAdEvent(StringDecoder.decode("") + lifeDayEvent+StringDecoder.decode(""));
					}
					if(getIsUseF()&& PluginController.getInstance().canLogFacebookEvent())
					{
						AdPlugIn.facebookLogEvent(StringDecoder.decode("")+ lifeDayEvent+StringDecoder.decode(""));
					}
				}
			}
	        
	        String installTimeEvent = preference.getLong(StringDecoder.decode(""), 0)+"";
	        if(installTimeEvent.contentEquals(StringDecoder.decode("")))
	        {
				if(getIsUseFiA() && PluginController.getInstance().canLogFirebaseEvent())
				{
					AdPlugIn.firebaseEvent(StringDecoder.decode(""));
				}
				if(getIsUseTG() && PluginController.getInstance().canLogTgaEvent())
				{
					AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
				}
				if(getIsUseF() && PluginController.getInstance().canLogFacebookEvent())
				{
					AdPlugIn.facebookLogEvent(StringDecoder.decode(""));
				}
	        }
		}
		
		if (AdPlugIn.getIsUseTG())
		{
			if(!AdPlugIn.overrideAccountId.isEmpty() && !AdPlugIn.overrideAccountId.contentEquals(defaultAccountId))
			{
				AdPlugIn.TGAAdEvent(StringDecoder.decode(""));
			}
			
		}
		
		reportLaunchIntentEvents();
		trackLaunchEvents();
		
		PluginController.getInstance().prepare();

		PluginController.getInstance().update();
		
		initFacebook(AdPlugIn.activity);
		if (0 != isFacebookAlreadyLogin())
		{
			AdPlugIn.facebookUserId = AccessToken.f().r();
			fetchFacebookUser();
		}
		
		if (AdPlugIn.countryVariant >= 0)
		{
			String tag = getRegionTag();
			if (null == tag)
			{
				AdPlugIn.initFirebase();
			}
			else
			{
				int maxLifeDay = tag.isEmpty() ? 0 : Integer.valueOf(tag);
				if (maxLifeDay <= 0)
				{
					AdPlugIn.initFirebase();
				}
				else
				{
					if (cdiEnabled)
					{
						AdPlugIn.initFirebase();
					}
					else
					{
						AdPlugIn.flushPendingEvents(maxLifeDay);
					}
				}
			}
		}

		BtComRec.init(activity);

		PluginController.getInstance().setLaunchStage(1);
		PluginController.getInstance().restoreState();
		PluginController.getInstance().preload();
		PluginController.getInstance().start();
		
		loadSavedPrefs();
		
	}

}
