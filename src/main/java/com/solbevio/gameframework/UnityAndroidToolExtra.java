/*
 * Relays results from the native SDK to Unity scripts through one shared CallBackInterfaceForUnity
 * instance. Every listener takes the same path: read the registry MJSDK.mapCallbackUnity, fetch
 * the UnityCallbackMethodInfo stored under a fixed integer key and, if one is present, call
 * UnityPlayer.UnitySendMessage with its game object name, its method name and one string payload.
 * Results with several values are flattened into that string by joining the fields with decrypted
 * separators, and booleans become one of two decrypted flag strings. When no entry is registered,
 * most listeners log an error and drop the event. The purchase, GDPR and new-intent listeners
 * instead repost themselves every second until Unity registers a receiver.
 */
package com.solbevio.gameframework;

import static com.solbevio.puzzlegame.fc.StringDecryptor.decrypt;

import android.util.Log;

import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.base.UnityCallbackMethodInfo;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityAndroidToolExtra {


	/**
	 * Single static instance with no fields of its own, so each call reads the registry again and
	 * a receiver registered later is picked up by the next event. Each listener's integer key is
	 * hard-coded and must match the key under which the Unity side registered its receiver.
	 */
	public static CallBackInterfaceForUnity currentcallbackinterfaceforunity=new CallBackInterfaceForUnity()
	{

		// Key 65 forwards the selected album path unchanged. If the key is absent, only an error
		// is logged and the path is discarded, so a selection made before registration is lost.
		@Override
		public void onSelectAlbumSuccessListener(String albumpath) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(65);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, albumpath);
		
		}

		@Override
		public void onPurchaseIDListener(String ret_purchaseid,
				boolean ifpurchase_success, String currencycode,
				String receipt, String signature,boolean ifRestore) {
			
			// Logs every argument before dispatch, including receipt and signature, so the raw
			// values are recorded even when no Unity receiver exists yet.
			Log.d(decrypt(""), 
					decrypt("")+ret_purchaseid+
					decrypt("")+ifpurchase_success+decrypt("")+currencycode+decrypt("")+receipt+decrypt("")+signature+decrypt("")+ifRestore);
	
			
			
			// Key 2 receives the results of purchases made by product id.
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(2);
			
				if(clbkinfo==null)
				{
					Log.e(decrypt(""), decrypt(""));
					
					// callback not registered yet, retry after one second
					android.os.Handler handler = new android.os.Handler();
					// The Runnable captures the original arguments and calls this same method
					// again, so the lookup repeats every 1000 ms with no upper bound until key 2
					// appears. The no-argument Handler binds to the calling thread's Looper, so
					// this listener must be called on a thread that has one.
					handler.postDelayed(new Runnable() {
						public void run() {
							onPurchaseIDListener(ret_purchaseid,ifpurchase_success, currencycode, receipt, signature,ifRestore);  
						}
					}, 1000);
					
					
				}
				else
				{
					// The price field carries one of two fixed decrypted strings chosen only by
					// ifpurchase_success; nothing from the receipt is used here.
					String mocklocalprice = decrypt("");
					if(ifpurchase_success==false)
						mocklocalprice = decrypt("");
					String restoreflag = decrypt("");
					// Same two-way choice for the restore flag, driven by ifRestore.
					if(ifRestore==false)
						restoreflag = decrypt("");
					// Defaults to 0 so the message is still sent when the receipt is not a JSON
					// object or its time field is missing or not numeric; the JSONException is
					// printed and otherwise ignored.
					long ret_purchasedatetime = 0;
					try {
						JSONObject jsonreceipt = new JSONObject(receipt);
						ret_purchasedatetime = jsonreceipt.getLong(decrypt(""));
					} catch (JSONException e) {
						e.printStackTrace();
					}
		 
					// Seven fields in fixed order: purchase id, price marker, currency code,
					// receipt, signature, restore flag, purchase time. Changing the order or count
					// shifts the positions the receiver gets.
					String str_out = ret_purchaseid+decrypt("")+mocklocalprice+decrypt("")+currencycode+decrypt("")+receipt+decrypt("")+signature+decrypt("")+restoreflag+decrypt("")+ret_purchasedatetime;
					
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName,clbkinfo.motholdName, str_out);
					
				}
			
		}

		// Keys 10 and 11 separate a completed reward from an unfinished one; both pass the reward
		// name through unchanged.
		@Override
		public void onFinishRewardListener(String rewardname) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(10);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, rewardname);
			
		}

		@Override
		public void onNotFinishRewardListener(String rewardname) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(11);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, rewardname);
			
		}

		// Keys 3 and 4 mark audio start and finish. Events without data still send an empty
		// string, because UnitySendMessage always takes a string argument.
		@Override
		public void onStartAudioListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(3);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFinishAudioListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(4);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Ad shown and hidden map to keys 6 and 7, again with empty payloads.
		@Override
		public void onShowAdListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(6);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onHideAdListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(7);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Facebook outcomes come in success and failure pairs: login 23/24, share 25/26, invite
		// 27/28, each with an empty payload.
		@Override
		public void onFacebookLoginSuccessListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(23);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFacebookLoginFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(24);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFacebookShareSuccessListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(25);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFacebookShareFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(26);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFacebookInviteSuccessListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(27);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFacebookInviteFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(28);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Key 29 signals that a local video closed; it carries no data.
		@Override
		public void onLocalVideoCloseListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(29);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Publish-permission outcomes use keys 30 and 31.
		@Override
		public void onFacebookReqPublishPermissionSuccessListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(30);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onFacebookReqPublishPermissionFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(31);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Key 48 passes the friends image info string as is; its failure counterpart at key 49
		// sends nothing.
		@Override
		public void onFacebookGetFriendsImageSuccessListener(
				String friendsimginfo) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(48);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, friendsimginfo);
			
		}

		@Override
		public void onFacebookGetFriendsImageFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(49);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Key 50 reports an ad click with an empty payload.
		@Override
		public void onClickAdListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(50);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Fetch success uses key 54 and fetch failure key 53, the reverse of their order in this
		// class. Both carry the ad type string.
		@Override
		public void onFetchSuccessAdListener(String adtype) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(54);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, adtype);
			
		}

		@Override
		public void onFetchFailedAdListener(String adtype) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(53);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, adtype);
			
		}

		@Override
		public void onFirebaseDownloadFileSuccessListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(57);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Int codes become text by concatenation with an empty literal; for example, error_code
		// 404 gives the payload "404" and -1 gives "-1".
		@Override
		public void onFirebaseDownloadFileFailedListener(int error_code) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(58);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+error_code);
			
		}

		// Key 59 is shared with onFirebaseGetMetaDataSuccessListener, so game data and metadata
		// reach the same Unity method and can only be told apart by their content.
		@Override
		public void onFirebaseGetGameDataSuccessListener(String gamedata) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(59);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, gamedata);
			
		}

		@Override
		public void onFirebaseGetGameDataFailedListener(int error_code) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(60);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+error_code);
			
		}

		// Reuses key 59 from the game-data listener instead of having a key of its own.
		@Override
		public void onFirebaseGetMetaDataSuccessListener(String metadata) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(59);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, metadata);
			
		}

		// Reuses failure key 60. Unlike onFirebaseGetGameDataFailedListener it has no code to
		// pass, so the payload is empty.
		@Override
		public void onFirebaseGetMetaDataFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(60);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Keys 61 and 62 report whether a file download or an infobox update is needed, passing
		// the int as text in the same way.
		@Override
		public void onFirebaseIsNeedDownloadFileListener(int error_code) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(61);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+error_code);
			
		}

		@Override
		public void onFirebaseInfoboxIsNeedUpdateListener(int error_code) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(62);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+error_code);
			
		}

		// Key 63 forwards the infobox data unchanged; key 64 below signals failure with no
		// payload.
		@Override
		public void onFirebaseInfoboxGetUpdateSuccessListener(String infoboxdata) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(63);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, infoboxdata);
			
		}

		@Override
		public void onFirebaseInfoboxGetUpdateFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(64);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Banner events use keys 67 for shown, 70 for failed and 73 for clicked. The numbers are
		// not consecutive, so each one has to be matched against the Unity registration
		// individually.
		@Override
		public void onBannerShowListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(67);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onBannerFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			

				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(70);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		@Override
		public void onBannerClickListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(73);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
				
		}

		// Keys 71 and 72 cover game friends and are separate from the friends-image pair at 48 and
		// 49.
		@Override
		public void onFacebookGetGameFriendsSuccessListener(
				String friendsinfo) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(71);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, friendsinfo);
			
		}

		@Override
		public void onFacebookGetGameFriendsFailedListener() {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(72);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
			
		}

		// Joins the leaderboard and the scores list with one decrypted separator. A null argument
		// appears as the text null, because string concatenation converts it that way.
		@Override
		public void onFirebaseGetScoresSuccessListener(
				String inLeaderboard, String scoreslist) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(55);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+inLeaderboard+decrypt("")+scoreslist);
			
		}

		// Key 56 forwards the error code string unchanged, unlike the failures with int codes,
		// which are converted first.
		@Override
		public void onFirebaseGetScoresFailedListener(String errorcode) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(56);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, errorcode);
			
		}

		// Key 66 forwards the deep link info unchanged.
		@Override
		public void onTenjinDeepLinkListener(String deeplinkinfo) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(66);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, deeplinkinfo);
			
		}

		// Key 68 gets three fields: the GDPR return code as text, the app country and the country
		// code, joined by decrypted separators. Like the purchase listener, it retries every
		// second while the key is missing.
		@Override
		public void onShowGDPRDialogListener(int gdprRetCode, String appcountry, String countrycode) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(68);
				
				if(clbkinfo==null)
					{
					Log.e(decrypt(""), decrypt(""));
					
					// callback not registered yet, retry after one second
					android.os.Handler handler = new android.os.Handler();
					// Each run posts at most one further retry, so every original call keeps one
					// pending chain. Several calls made before registration each keep their own
					// chain, and all of them are delivered once key 68 exists.
					handler.postDelayed(new Runnable() {
						public void run() {
							onShowGDPRDialogListener(gdprRetCode,appcountry, countrycode);  
						}
					}, 1000);
					
					
					}
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+gdprRetCode+decrypt("")+appcountry+decrypt("")+countrycode);
			
		}
		
		
		// This is the only listener that checks the registry itself for null; when
		// MJSDK.mapCallbackUnity is null it returns without logging, while the others call get on
		// it directly.
		@Override
		public void onGetProductPriceListener(String productid, String productname, String productregionlangcode, boolean ifiap) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
			if(mapclbkunity!=null)
			{
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(1);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
				{
					// As in the purchase listeners, this field is one of two decrypted strings,
					// chosen by ifiap alone.
					String mocklocalprice = decrypt("");
					if(ifiap==false)
						mocklocalprice = decrypt("");
					
					// Four fields: product id, product name, region and language code, then the
					// marker. The joined string is logged at debug level before it is sent.
					String str_out = productid+decrypt("")+productname+decrypt("")+productregionlangcode+decrypt("")+mocklocalprice;
					Log.d(decrypt(""), decrypt("")+str_out);
					
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, str_out);
				}
			}
		}

		// Key 88 handles purchases by custom id. It logs all arguments, then sends five fields:
		// return code, success marker, order type, purchase info and restore flag. There is no
		// purchase-time field and no retry.
		@Override
		public void onPurchaseCustomIDListener(String returncode, boolean success, String ordertype, String str_purchaseinfo, boolean ifRestore) {
			Log.d(decrypt(""),
					decrypt("")+returncode+
							decrypt("")+success+decrypt("")+ordertype+decrypt("")+str_purchaseinfo+decrypt("")+ifRestore);
		
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(88);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
				{
					// The two decrypted strings are chosen by success and ifRestore, the same way
					// the other purchase listeners choose them.
					String localprice=decrypt("");
					if(success==false)
						localprice = decrypt("");
					String restoreflag = decrypt("");
					if(ifRestore==false)
						restoreflag = decrypt("");
					
					String str_out = returncode+decrypt("")+localprice+decrypt("")+ordertype+decrypt("")+str_purchaseinfo+decrypt("")+restoreflag;
					
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, str_out);
				}
		
		}
		

		// Google login outcomes use keys 75 and 76 with empty payloads.
		@Override
		public void onGoogleLoginSuccessListener() {

			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(75);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
		}
		

		@Override
		public void onGoogleLoginFailedListener() {

			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(76);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, "");
		}


		// Key 77 gets the result code and the user info values joined by a decrypted separator;
		// for example, resultcode 0 gives a payload that starts with "0".
		@Override
		public void onGetUserinfoVaules(int resultcode, String userinfovalues) {

			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(77);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+userinfovalues);
		}
		
		// Key 86 forwards the intent report. It retries like the purchase listener, so a report
		// that arrives before registration waits in the Handler queue instead of being lost.
		@Override
		public void onNewIntentCallback(String str_unityreport) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(86);
				
				if(clbkinfo==null)
					{
					Log.e(decrypt(""), decrypt(""));
					
					// callback not registered yet, retry after one second
					android.os.Handler handler = new android.os.Handler();
					// Reposts to the calling thread's Looper with the captured report string, so
					// that thread must have a Looper.
					handler.postDelayed(new Runnable() {
						public void run() {
							onNewIntentCallback(str_unityreport);  
						}
					}, 1000);
					
					
					}
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, str_unityreport);
			
		}
		
		
		// Key 74 handles purchases by order id. Unlike onPurchaseIDListener, the result is dropped
		// without retry when no receiver is registered.
		@Override
		public void onPurchaseOrderIDListener(String ret_orderid,
				boolean ifpurchase_success, String apiurl,
				String receipt, String signature, String currencycode,boolean ifRestore) {

			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(74);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
				{
					String mocklocalprice = decrypt("");
					if(ifpurchase_success==false)
						mocklocalprice = decrypt("");
					// localprice only refers to the chosen marker and holds the same string.
					String localprice = mocklocalprice;
					
					String restoreflag = decrypt("");
					if(ifRestore==false)
						restoreflag = decrypt("");
					// The receipt time is parsed as in onPurchaseIDListener: it stays 0 when the
					// receipt is not JSON or lacks a numeric time field.
					long ret_purchasedatetime = 0;
					try {
						JSONObject jsonreceipt = new JSONObject(receipt);
						ret_purchasedatetime = jsonreceipt.getLong(decrypt(""));
					} catch (JSONException e) {
						e.printStackTrace();
					}
		 
					// Eight fields: order id, price marker, API url, receipt, signature, currency
					// code, restore flag, purchase time. The currency code is sixth here but third
					// in onPurchaseIDListener.
					String str_out = ret_orderid+decrypt("")+localprice+decrypt("")+apiurl+decrypt("")+receipt+decrypt("")+signature+decrypt("")+currencycode+decrypt("")+restoreflag+decrypt("")+ret_purchasedatetime;
					
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName,clbkinfo.motholdName, str_out);
					
				}
				
		
		}
		

		// Key 85 forwards the redeem result unchanged.
		@Override
		public void onUseRedeemCallback(String str_redeemreturn) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(85);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, str_redeemreturn);
			
		}


		// Keys 81 to 84 serve the active-event calls (claim reward 81, time and rank 82, join 83,
		// upload score 84). Each sends the result code and the result string joined by a decrypted
		// separator.
		@Override
		public void onJoinActiveCallback(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(83);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		@Override
		public void onGetActiveTimeAndRankCallback(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(82);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		@Override
		public void onActiveUploadScoreCallback(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(84);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		@Override
		public void onActiveRankClaimRewardCallback(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(81);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		// Leaderboard values use 78 for global, 79 for local and 80 for friends, in the same
		// code-plus-result format.
		@Override
		public void onGetLocalLeaderBoardValues(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(79);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		@Override
		public void onGetGlobalLeaderBoardValues(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(78);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		@Override
		public void onGetFriendsLeaderBoardValues(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(80);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		// Key 69 uses the same code-plus-result format; its number sits among the banner keys
		// rather than the leaderboard ones.
		@Override
		public void onGetGameCenterScoresListener(int resultcode, String str_result) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(69);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ""+resultcode+decrypt("")+str_result);
			
		}


		// Key 87 forwards the timeout result string unchanged and, like most listeners here, drops
		// it when no receiver is registered.
		@Override
		public void onPurchaseTimeoutListener(String ret_purchaseresult) {
			
			Map<Integer, UnityCallbackMethodInfo> mapclbkunity=MJSDK.mapCallbackUnity;
			
				UnityCallbackMethodInfo clbkinfo=mapclbkunity.get(87);
			
				if(clbkinfo==null)
					Log.e(decrypt(""), decrypt(""));
				else
					UnityPlayer.UnitySendMessage(clbkinfo.gameobjectName, clbkinfo.motholdName, ret_purchaseresult);
			
		}
	};
}
