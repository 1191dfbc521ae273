/*
 * Runs the Unity game inside an Android activity and relays ad, purchase, login and other plugin
 * events from AdPlugIn into the Unity scene. onCreate builds the UnityPlayer view, sets AdPlugIn
 * options, registers the anonymous UnityCallback and starts several ad SDKs. Each callback looks
 * up a UnitySubscription in the static AdPlugIn.unitysubscribemap by a SubscribeType index; when
 * one is found, it sends the subscription's object and method names plus a payload string to Unity
 * through UnityPlayer.UnitySendMessage, and otherwise it logs and drops the event. The activity's
 * lifecycle, memory, configuration, focus and input callbacks are forwarded to the UnityPlayer,
 * AdPlugIn and the MoPub SDK, and onCreate has to run before any of them because they all use the
 * player it creates.
 */
package com.solbevio.puzzlegame.fc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.google.firebase.ext.config.AdmobCiAppId;
import android.google.firebase.ext.config.NativeAnalyticsAppId;
import android.google.firebase.ext.config.OfficialAdmobAppId;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.smaato.sdk.core.SmaatoSdk;
import com.unity3d.player.UnityPlayer;
import com.calvonia.adplugin.AdPlugIn;
import com.calvonia.adplugin.CallType;
import com.calvonia.adplugin.SubscribeType;
import com.calvonia.adplugin.UnityCallback;
import com.calvonia.adplugin.UnitySubscription;

import net.pubnative.lite.sdk.HyBid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts a single UnityPlayer as its whole content view. Each Unity-facing callback resolves its
 * target at the moment the event fires, so a subscription added to AdPlugIn.unitysubscribemap
 * later takes effect for the next event without touching this class.
 */
public class UnityPlayerActivity extends Activity
{
    /**
     * Assigned in onCreate and never reassigned; the lifecycle, memory and input overrides below
     * all dereference it, so they depend on onCreate having completed first.
     */
    protected UnityPlayer unityPlayer;

    /**
     * Passed to AdPlugIn.setUnityListener in onCreate. Every method follows the same steps:
     * resolve a subscription by SubscribeType index, log and return if it is absent, otherwise
     * call UnitySendMessage on the main Unity object and method it names. Most methods send an
     * empty string and ignore their parameters; the ones that forward data are noted where they do
     * so.
     */
    private UnityCallback unityListener = new UnityCallback()
    {
        @Override
        public void onEventD(){
            // Reads the static map directly and assumes it is non-null, because calling get on a
            // null map would throw here. Only onGetProductPrice checks the map itself before the
            // lookup.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_D.getIndex());
            if (null == u2) {
                // With no subscription the event is lost: nothing is queued or retried, so Unity
                // must subscribe before the plugin fires this event.
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The event has no data, so an empty string is sent and the Unity method receives ""
            // as its single string argument.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventM(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_M.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The plugin's string is passed through unchanged, so its format is whatever the
            // caller of onEventM produces.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, str);
        }

        @Override
        public void onEventR() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_R.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventA() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_A.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventT() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_T.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventT2(String str) {
            // Resolves the same EVENT_T subscription as onEventT, so both callbacks call the same
            // Unity method.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_T.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The str parameter is not included; Unity receives an empty string just as it does
            // from onEventT.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventK0() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_K0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");

        }

        @Override
        public void onEventF() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_F.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventF3() {
            // The lookup key is the EVENT_F2 index, so this callback calls whichever Unity method
            // is subscribed under EVENT_F2.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_F2.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventC() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_C.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventH() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_H.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventW0() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_W0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");

        }

        @Override
        public void onEventG()
        {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_G.getIndex());
            if (null == u2)
            {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventG0(String str)
        {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_G0.getIndex());
            if (null == u2)
            {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");

        }

        // Empty body: this event is accepted from the plugin but nothing is sent to Unity.
        @Override
        public void onEventF2(String str) {

        }

        @Override
        public void onEventH2() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_H2.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventK() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_K.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventK2() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_K2.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventE() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_E.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventS() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_S.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventS2(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_S.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventP() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_P.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventP0(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_P0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Forwards str as the payload, unlike most callbacks here, which send an empty string.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, str);
        }

        @Override
        public void onEventL(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_L.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Forwards the plugin's string unchanged as the Unity payload.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, str);
        }

        @Override
        public void onEventX(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_X.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        // Empty body: the event and its string are dropped without reaching Unity.
        @Override
        public void onEventM2(String str) {

        }

        @Override
        public void onEventM0(int id) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_M0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The int id is not sent; Unity only learns that the event happened.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventI2(int id) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_I2.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventY2(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_Y2.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventQ() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_Q.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventV0(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_V0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventY() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_Y.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventJ2(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_J2.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventW(String str) {
            // The subscription is resolved under EVENT_J0, and the incoming string is forwarded
            // unchanged as the payload.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_J0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, str);
        }

        @Override
        public void onEventD0() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_D0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventE0() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_E0.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventO(String str) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_O.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Forwards str unchanged; any other callback that needs data would have to pass its
            // parameter the same way.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, str);
        }

        @Override
        public void onGoogleLoginSuccess(){
            // Resolves the GOOGLE_LOGIN_SUCCESS subscription; its failure counterpart is
            // onGoogleLoginFailed further down, which uses a separate index.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.GOOGLE_LOGIN_SUCCESS.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "SUBSCRIBETYPE_onGoogleLoginSuccessListener index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }
        @Override
        public void onPurchaseOrderId(String id, boolean isSuccess, String transId, String recNoti, String sign, boolean consumables){
            // Logs every argument before the subscription check, so this log line appears even
            // when the event is then dropped.
            Log.e("UnityPlayerNative", "onPurchaseIDListener::::: " + id + " ---- " + isSuccess + " ---- " + transId + " ---- " + recNoti + " ---- " + sign + " ---- " + consumables);
            // This callback resolves PURCHASE_ID, while onPurchaseId below resolves
            // PURCHASE_ORDER_ID, so the two purchase callbacks can reach different Unity methods.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.PURCHASE_ID.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Both booleans are encoded as 0 or 1 so the whole result fits in one string message.
            int success = 0;
            if(isSuccess == true){
                success = 1;
            }
            int consume = 0;
            if(consumables == true){
                consume = 1;
            }
            // Six fields joined by ":::::". For example, id "gem_pack", success true, transId
            // "T1", recNoti "R", sign "S", consumables false gives
            // "gem_pack:::::1:::::T1:::::R:::::S:::::0". The Unity side must split on that exact
            // separator, and a field containing ":::::" would shift the fields after it.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, id + ":::::" + success + ":::::" + transId + ":::::" + recNoti + ":::::" + sign + ":::::" + consume);

            // Runs only when a subscription was found, after the message has already been sent.
            Log.w("GameAnalytics", transId + "---" + recNoti + "---" + sign );

        }

        @Override
        public void onGetProductPrice(String id, String price, String currency, boolean b){
            // The only callback that checks the map itself; a null map returns here silently with
            // no log entry.
            if(AdPlugIn.unitysubscribemap != null)
            {
                UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.GET_PRODUCT_PRICE.getIndex());
                if (null == u2) {
                    Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                    return;
                }
                // Converts the boolean to 0 or 1, matching the encoding the purchase callbacks
                // use.
                int flag = 0;
                if(b == true){
                    flag = 1;
                }
                // Four fields joined by a single colon. For example, id "coins_100", price "0.99",
                // currency "USD", b true gives "coins_100:0.99:USD:1". A price or id that contains
                // a colon would add fields when Unity splits the string.
                String str_price = id + ":" + price + ":" + currency + ":" + flag;
                Log.e("UnityPlayerNative", "onGetProductPriceListener::::: " + str_price);
                UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, str_price);
            }
        }

        // Empty body: the string is ignored and Unity is not notified.
        @Override
        public void onEventB2(String str) {

        }

        @Override

        public void onEventB(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_B.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventY0(int id){
            // Resolves the EVENT_I0 subscription and sends the int as decimal text, so id 7
            // arrives in Unity as "7".
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_I0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, id + "");
        }
        @Override
        public void onEventN(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_N.getIndex());
           if(null == u2) {
               Log.e("UnityPlayerNative", "subscribe function index not exist!!");
               return;
           }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }
        @Override
        public void onEventH0(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_H0.getIndex());
            if(null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventI(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_I.getIndex());
            if(null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventJ(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_J.getIndex());
            if(null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onPurchaseId(String id, boolean isSuccess, String transId, String recNoti, String sign, String originSign, boolean consumables){
            // Logs all seven arguments, including originSign, which is logged here but is not part
            // of the message sent to Unity.
            Log.e("UnityPlayerNative", "onPurchaseIDListener::::: " + id + " ---- " + isSuccess + " ---- " + transId + " ---- " + recNoti + " ---- " + sign + " ---- " + originSign + " ---- " + consumables);

            // Resolves PURCHASE_ORDER_ID; the log text below names that listener so a missing
            // subscription can be told apart from the PURCHASE_ID case.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.PURCHASE_ORDER_ID.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "SUBSCRIBETYPE_onPurchaseOrderIDListener function index not exist!!");
                return;
            }
            int success = 0;
            if(isSuccess == true){
                success = 1;
            }
            int consume = 0;
            if(consumables == true){
                consume = 1;
            }

            // Stays 0 when recNoti is not valid JSON or has no numeric purchaseTime, because
            // getLong throws JSONException in both cases and the catch only prints the stack
            // trace.
            long purchaseTime = 0;

            try{
                JSONObject purchaseRecord = new JSONObject(recNoti);
                purchaseTime = purchaseRecord.getLong("purchaseTime");
            }catch(JSONException e){
                e.printStackTrace();
            }
            // Seven fields: the six of onPurchaseOrderId plus purchaseTime. For example,
            // "gem_pack", true, "T1", "{\"purchaseTime\":12345}", "S", consumables true gives
            // "gem_pack:::::1:::::T1:::::{\"purchaseTime\":12345}:::::S:::::1:::::12345". An
            // unparsable receipt still produces a message, with 0 in the last field.
            String metaData = id + ":::::" + success + ":::::" + transId + ":::::" + recNoti + ":::::" + sign + ":::::" + consume + ":::::" + purchaseTime;
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, metaData);

            // Runs after the message is sent and only when a subscription exists; it does not
            // include purchaseTime.
            Log.w("GameAnalytics", transId + "---" + recNoti + "---" + sign );
        }

        @Override
        public void onEventZ() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_Z.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventE2() {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_E2.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onBannerClick(){
            // Resolves the BANNER_CLICK subscription; its log text names that listener instead of
            // the generic message.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.BANNER_CLICK.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "SUBSCRIBETYPE_onBannerClickListener subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onClickAd(){
            // Separate from onBannerClick, with its own CLICK_AD index, so Unity can subscribe to
            // the two clicks independently.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.CLICK_AD.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "SUBSCRIBETYPE_onClickAdListener function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onBackPressed(){
            // Runs before the subscription lookup, so MoPub is told about the back press even when
            // Unity has no subscription for it.
            MoPub.onBackPressed(UnityPlayerActivity.this);
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.BACK_PRESSED.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");

        }

        @Override
        public void onGoogleLoginFailed(){
            // Resolves GOOGLE_LOGIN_FAILED; Unity needs separate subscriptions for success and
            // failure to hear about both outcomes.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.GOOGLE_LOGIN_FAILED.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "SUBSCRIBETYPE_onGoogleLoginFailedListener function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onBannerFailed(){
            // Resolves BANNER_FAILED and sends no reason; details about failed loads come through
            // onAdLoadFailed instead.
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.BANNER_FAILED.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "onBannerFailedListener subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventC0(int id){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_C0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The int id is discarded; only the event itself reaches Unity.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventO0(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_O0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");
        }

        @Override
        public void onEventL0(int id){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_L0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Unlike onEventC0, the id is sent as decimal text, so 12 arrives as "12".
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, id+"");
        }

        @Override
        public void onEventR0(){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_R0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, "");

        }

        @Override
        public void onEventT0(int id, String str){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_T0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Joins the id and string with "|", so id 3 and "done" become "3|done"; a "|" inside
            // str would add a field on the Unity side.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, id + "|" + str);
        }

        @Override
        public void onEventS0(int id, String type, String mode){
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.EVENT_S0.getIndex());
            if(null == u2){
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Three fields joined by "|", so id 3, type "video" and mode "auto" become
            // "3|video|auto".
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, id + "|" + type + "|" + mode);
        }

        @Override
        public void onAdLoadFailed(String data) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.AD_LOAD_FAILED.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The plugin's data string is forwarded unchanged, as are the payloads of the three ad
            // callbacks that follow it.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, data);
        }

        @Override
        public void onAdShowFailed(String data) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.AD_SHOW_FAILED.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, data);
        }

        @Override
        public void onRewarded(String data) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.AD_REWARDED.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Forwards the reward data exactly as the plugin supplies it; no parsing happens here.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, data);
        }

        @Override
        public void onAdRevenue(String data) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.AD_REVENUE.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // The revenue payload is passed through unchanged, so its format is set by whoever
            // calls onAdRevenue.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, data);
        }

        @Override
        public void onAdEvent(String data) {
            UnitySubscription u2 = AdPlugIn.unitysubscribemap.get(SubscribeType.AD_EVENT.getIndex());
            if (null == u2) {
                Log.e("UnityPlayerNative", "subscribe function index not exist!!");
                return;
            }
            // Generic ad event channel; the payload is passed through unchanged.
            UnityPlayer.UnitySendMessage(u2.objectName, u2.methodName, data);
        }
    };

    @Override protected void onResume()
    {
        super.onResume();
        // Resumes the Unity player after the framework's own resume work has finished.
        unityPlayer.resume();

        // Notifies the plugin before MoPub, so the plugin's resume handling runs first.
        AdPlugIn.adpluginOnResume();

        /**
         * Call the onResume method.
         */
        MoPub.onResume(this);

    }

    @Override protected void onPause()
    {
        super.onPause();
        // Pauses Unity right after super.onPause and before the ad SDKs are notified.
        unityPlayer.pause();

        /**
         * Call the onPause method.
         */
        MoPub.onPause(this);

        /**
         * Call the onPause method.
         */
        IronSource.onPause(this);
    }

    @Override
    protected void onRestart(){
        // Forwards the restart to MoPub after the framework has handled it.
        super.onRestart();

        /**
         * Call the onRestart method.
         */
        MoPub.onRestart(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The plugin's start hook runs before MoPub's, and both run after the framework's onStart.
        AdPlugIn.onGameCenterStart();
        MoPub.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart: plugin stop first, then MoPub, both after super.onStop.
        AdPlugIn.onGameCenterStop();
        MoPub.onStop(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Without this, getIntent would keep returning the intent that first launched the activity
        // instead of the newest one.
        setIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The plugin receives the permission result before the framework's default handling runs.
        AdPlugIn.onAdpluginRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default Activity back handling runs first and can finish the activity; the plugin is
        // told afterwards.
        super.onBackPressed();

        AdPlugIn.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // All three plugin handlers see every result, in this order, and each is expected to
        // ignore request codes it did not start.
        super.onActivityResult(requestCode, resultCode, data);

        AdPlugIn.onGameCenterActivityResult(requestCode, resultCode, data);

        AdPlugIn.onIAPActivityResult(requestCode, resultCode, data);

        AdPlugIn.onAdpluginActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy ()
    {
        // Unity is shut down before the ad SDK and analytics cleanup, and super.onDestroy comes
        // last.
        unityPlayer.quit();

        /**
         * Call the onDestroy method.
         */
        MoPub.onDestroy(this);


        // Flushes queued analytics data while the activity still exists, before super.onDestroy.
        AdPlugIn.flushMixpanel();

        super.onDestroy();

    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        // Passes the system's low-memory signal on to Unity so it can release resources.
        unityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level reaches Unity, where it is treated like
        // onLowMemory; every other level goes to super only.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            unityPlayer.lowMemory();
        }
    }



    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Lets Unity react to rotation and other configuration changes that this activity receives
        // instead of being recreated.
        unityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Pauses or resumes Unity's handling of input and audio based on window focus.
        unityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection by overriding dispatchKeyEvent().
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multi-key ACTION_MULTIPLE events go straight to Unity. All other key events take normal
        // dispatch and reach onKeyDown or onKeyUp below only if no view consumes them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return unityPlayer.injectEvent(event); }
    /**
     * The boolean from injectEvent becomes this method's result, so the framework treats the key
     * as handled only when Unity reports it did.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return unityPlayer.injectEvent(event); }
    /**
     * Touches that no view consumed are handed to Unity, and its result tells the framework
     * whether the touch was handled.
     */
    @Override public boolean onTouchEvent(MotionEvent event)          { return unityPlayer.injectEvent(event); }
    /**
     * Joystick, mouse and other generic motion events also go to Unity.
     */
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return unityPlayer.injectEvent(event); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set as the very first step, before the window, the Unity player or the plugin are set
        // up.
        MyPlugin.context = this;

        requestWindowFeature(Window.FEATURE_NO_TITLE);//有这句要在super.onCreate(savedInstanceState)前面
        super.onCreate(savedInstanceState);

        // Uses a 32-bit surface with no alpha channel for the Unity view.
        getWindow().setFormat(PixelFormat.RGBX_8888);

        // Setup UnityPlayer to handle user input.
        unityPlayer = new UnityPlayer(this);
        // The player is the whole content view, so every touch and key event reaches the activity
        // through it.
        setContentView(unityPlayer);
        // Gives the player focus so key events reach it without the user tapping first.
        unityPlayer.requestFocus();

        //////////////m-adplugin//////////
        AdPlugIn.setIsUseLoadingView(false);
        // This and the next two setters run before setMainActivity, so their values are in place
        // when the plugin starts.
        AdPlugIn.setIsUseFiFL(true);
        AdPlugIn.setIsUseFiS(true);
        AdPlugIn.addFilterCountry("ALL");
        // The AdPlugIn flag setters above run first, so their values are already in place when
        // setMainActivity is called with this activity and CallType.UNITY.
        AdPlugIn.setMainActivity(this, CallType.UNITY, OfficialAdmobAppId.get(), AdmobCiAppId.get(), NativeAnalyticsAppId.get(), "YOUR_APP_KEY");

        // Registered after setMainActivity; only from here on can the plugin deliver events to the
        // callbacks above.
        AdPlugIn.setUnityListener(unityListener);
        ////////////////////////////

        AdPlugIn.setShowInterstitialInterval(0L);

        // Resource ids from this app that the plugin uses for its notification icon and sound.
        AdPlugIn.notifyIcon = R.drawable.icon;
        // Must point to a file in res/raw, because the value is a raw resource id.
        AdPlugIn.notifyAudio = R.raw.notification;
        ////////////////////////////

        HyBid.initialize("YOUR_HYBID_APP_TOKEN", getApplication());
        // Initialized with the activity itself, while the HyBid and Smaato calls receive the
        // application object.
        InneractiveAdManager.initialize(this, "YOUR_FYBER_APP_ID");
        // Consent is set to true unconditionally right after initialization, with no check of any
        // user choice in this method.
        InneractiveAdManager.setGdprConsent(true);

        // Last step of onCreate; it receives the application object rather than the activity.
        SmaatoSdk.init(getApplication(), "YOUR_SMAATO_PUBLISHER_ID");
    }
}
