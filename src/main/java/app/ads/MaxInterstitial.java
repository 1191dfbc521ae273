/*
 * Wraps an AppLovin MaxInterstitialAd in the AbstractAd contract and reports each stage of an ad.
 * doLoad passes any pending payload to MAX, resets currentAd and starts a new requestId. The MAX
 * listener then stores the loaded ad, moves readyState from 2 to 3 and calls the notify methods,
 * with ad-health reports gated by MJSDK.getIsUseAdHealth(). doShow stashes the placement in
 * errorMessage and shows with an id built from requestId. The revenue listener sends paid events
 * to several reporting sinks. requestId and errorMessage are shared state, read back by the static
 * getters at the end.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.MessageBuilder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.calratec.sdk.R;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapter;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;
import com.tenjin.android.TenjinSDK;

import java.util.UUID;

import ads.core.AdError2;
import json.JsonBuilder;
import util.HandlerUtil;

public final class MaxInterstitial extends AdBase {
    @NonNull
    public final MaxInterstitialAd interstitialAd;
    /**
     * Set by onAdLoaded and cleared at the start of each doLoad, so null means no ad has loaded
     * for the current request.
     */
    @Nullable
    public MaxAd currentAd;

    public MaxInterstitial(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        setupListeners();
    }

    // Ad health tracking helpers
    private void trackLoadStart() { a_2.aHlLRt(requestId, 2, adUnitId); }
    /**
     * Runs on the executor from doShow and reads currentAd at that moment. With no loaded ad it
     * reports empty network fields and revenue 0.
     */
    private void trackRevenue(String pl) {
        String adId = "", nn = "", cr = ""; int rev = 0;
        JsonBuilder jb = new JsonBuilder(); jb.put("applovinmax", "parent"); jb.put(getAdId(), "parentid");
        if (currentAd != null) {
            nn = currentAd.getNetworkName();
            adId = currentAd.getNetworkPlacement();
            // Revenue is sent in micros, so 0.0025 becomes 2500. The int cast saturates, so
            // revenue above about 2147.48 reports Integer.MAX_VALUE.
            rev = (int)(currentAd.getRevenue() * 1000000);
            cr = currentAd.getCreativeId();
            jb.put(nn, "name"); jb.put(adId, "placement");
        }
        a_2.aHlSwRt(requestId, 2, jb.toString(), rev, getAdId(), pl, cr);
    }

    @Override
    public final boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    public final void doLoad() {
        // hand a pending Amazon bid response to MAX for this load
        Object amzPayload = payload;
        // One load consumes the payload: it is cleared here, and readyState 2 marks it as attached
        // until onAdLoaded moves the state to 3.
        if (amzPayload != null) {
            interstitialAd.setLocalExtraParameter("amazon_ad_response", amzPayload);
            payload = null;
            readyState = 2;
        }

        // Reset before loading so trackRevenue and doShow cannot pick up the previous ad's network
        // or creative id.
        currentAd = null;
        loadStartTime = System.currentTimeMillis();
        // A fresh id for each load, returned by every getRequestIdFor* getter below.
        requestId = UUID.randomUUID().toString();

        // Both reports run on the executor. requestId is set above first so that trackLoadStart
        // reads the new id.
        if (MJSDK.getIsUseAdHealth()) { HandlerUtil.getExecutor().execute(this::trackLoadStart); }
        HandlerUtil.getExecutor().execute(() -> a_2.aLdRt(2));
        interstitialAd.loadAd();
    }

    @Override
    public final void doShow(String placement) {
        errorMessage = placement; // stash placement for ad display lifecycle tracking
        if (MJSDK.getIsUseAdHealth()) {
            // trackRevenue receives the placement directly, while getPlacement later reads it back
            // from errorMessage.
            HandlerUtil.getExecutor().execute(() -> trackRevenue(placement));
        }
        String showAdId = requestId;
        if (currentAd != null) {
            // With a loaded ad, the id is requestId, a comma and the creative id: request id R and
            // creative 42 give "R,42". Otherwise it is requestId alone.
            showAdId = MessageBuilder.from(MessageBuilder.concat(requestId, ",")).append(currentAd.getCreativeId()).toString();
        }
        interstitialAd.showAd("", a_2.gMxCsDai(showAdId));
    }

    @Override
    public final void release() {
    }

    public final void setupListeners() {
        // Ad unit ids for which b2b ads are disabled, read from resources
        Context ctx = MJSDK.currentActivity;
        // Without a current activity the resource cannot be read, and the parameter is left unset.
        String disableB2b = ctx != null
            ? ctx.getApplicationContext().getResources().getString(R.string.max_inter_disable_b2b_ad_unit_ids)
            : null;
        // The literal text null, in any case, is treated the same as no value.
        if (disableB2b != null && !disableB2b.equalsIgnoreCase("null")) {
            interstitialAd.setExtraParameter("disable_b2b_ad_unit_ids", disableB2b);
        }

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public final void onAdLoaded(MaxAd ad) {
                // Stored first so that doShow and trackRevenue in this class use this ad.
                currentAd = ad;
                // the attached bid response has been used by this load
                if (2 == readyState) {
                    payload = null;
                    readyState = 3;
                }
                if (MJSDK.getIsUseAdHealth()) {
                    // Deferred to HandlerUtil.instance, so the report runs after this callback
                    // rather than inside it.
                    HandlerUtil.instance.postDelayed(() -> reportLoaded(ad), 0L);
                }
                notifyLoaded();
            }

            // Sends two load-success reports for the current requestId. One carries the elapsed
            // time. The other carries the MAX waterfall, its latency, the unit id and the
            // waterfall's test name, which is empty when the ad has no waterfall.
            private void reportLoaded(MaxAd ad) {
                a_2.aHlLSc(getRequestIdForShown(MaxInterstitial.this), 2, getAdId(), false, getElapsedMs());
                JsonBuilder parent = new JsonBuilder();
                parent.put("applovinmax", "parent");
                parent.put(getAdId(), "parentid");
                parent.put(ad.getNetworkName(), "name");
                parent.put(ad.getNetworkPlacement(), "placement");
                String testName = ad.getWaterfall() != null ? ad.getWaterfall().getTestName() : "";
                a_2.aHlMxLSc(getRequestIdForClick(MaxInterstitial.this), 2, parent.toString(), getAdId(), MA2MaxAdapter.getMaxWaterFall(ad), MA2MaxAdapter.getWaterFallLatencyMs(ad), ad.getAdUnitId(), testName);
            }

            @Override
            public final void onAdLoadFailed(String adUnitId, MaxError error) {
                // A null error is still reported as a failure, with code 101 and a fixed message.
                // The health report runs on the executor, while notifyLoadFailed is called inline.
                if (error != null) {
                    if (MJSDK.getIsUseAdHealth()) {
                        HandlerUtil.getExecutor().execute(() -> reportLoadError(error));
                    }
                    failLoad(MaxInterstitial.this, new AdError2(error.getCode(), error.getMessage()));
                } else {
                    if (MJSDK.getIsUseAdHealth()) {
                        HandlerUtil.getExecutor().execute(() -> reportUnknownLoadError());
                    }
                    failLoadUnknown(MaxInterstitial.this, new AdError2(101, "unknown error, MaxError null"));
                }
            }

            private void reportLoadError(MaxError error) {
                a_2.aHlLFl(getRequestIdForLoadFailed(MaxInterstitial.this), 2, getAdId(), error.getMessage(), getElapsedMs());
                JsonBuilder parent = new JsonBuilder();
                parent.put("applovinmax", "parent");
                parent.put(getAdId(), "parentid");
                a_2.aHlMxLFl(getRequestIdForFailed(MaxInterstitial.this), 2, parent.toString(), getAdId(), MA2MaxAdapter.getMaxWaterFall(error), MA2MaxAdapter.getWaterFallLatencyMs(error));
            }

            // No waterfall report is sent here, because there is no MaxError to read it from.
            private void reportUnknownLoadError() {
                a_2.aHlLFl(getRequestIdForLoadFailed(MaxInterstitial.this), 2, adUnitId, "unknown error, MaxError null", getElapsedMs());
            }

            @Override
            public final void onAdDisplayed(MaxAd ad) {
                notifyShown();
            }

            @Override
            public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Mirrors load failure: a null error becomes code 101 before notifyShowFailed.
                if (error != null) {
                    failDisplay(MaxInterstitial.this, new AdError2(error.getCode(), error.getMessage()));
                } else {
                    failDisplayUnknown(MaxInterstitial.this, new AdError2(101, "unknown error, MaxError null"));
                }
            }

            @Override
            public final void onAdHidden(MaxAd ad) {
                notifyHidden();
            }

            @Override
            public final void onAdClicked(MaxAd ad) {
                // Revenue in micros, so 0.0025 gives 2500. Only the double argument below is
                // clamped at 0; the micros value is not.
                int eCpmMicros = (int)(ad.getRevenue() * 1000000);
                JsonBuilder parent = new JsonBuilder();
                parent.put("applovinmax", "parent");
                parent.put(getAdId(), "parentid");
                parent.put(ad.getNetworkName(), "name");
                parent.put(ad.getNetworkPlacement(), "placement");
                if (MJSDK.getIsUseAdHealth()) {
                    // Unlike the revenue report, this runs inline on the callback and uses the
                    // placement stashed in errorMessage by doShow.
                    a_2.aHlSwCi(getRequestIdForClickTrack(MaxInterstitial.this), 2, parent.toString(), eCpmMicros, getAdId(), getPlacementForClick(MaxInterstitial.this), ad.getRevenue() > 0 ? ad.getRevenue() : 0, ad.getCreativeId());
                }
                notifyClicked();
            }
        });

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd ad) {
                // Null ads are dropped; otherwise reporting is deferred to HandlerUtil.instance.
                if (ad != null) {
                    HandlerUtil.instance.postDelayed(() -> reportRevenue(ad), 0L);
                }
            }

            // Fans one paid event out to the ad-health report, a_2's ckSdRi, the ad_impression
            // event, MJSDK.callbackExt and Tenjin. The first and the last two are sent only when
            // their flags or callback are set.
            private void reportRevenue(MaxAd ad) {
                int eCpmMicros = (int)(ad.getRevenue() * 1000000);
                JsonBuilder parent = new JsonBuilder();
                parent.put("applovinmax", "parent");
                parent.put(getAdId(), "parentid");
                parent.put(ad.getNetworkName(), "name");
                parent.put(ad.getNetworkPlacement(), "placement");
                if (MJSDK.getIsUseAdHealth()) {
                    String testName = ad.getWaterfall() != null ? ad.getWaterfall().getTestName() : "";
                    a_2.aHlSwSc(getRequestIdForRevenue(MaxInterstitial.this), 2, parent.toString(), eCpmMicros, getAdId(), getPlacement(MaxInterstitial.this), ad.getRevenue() > 0 ? ad.getRevenue() : 0, ad.getCreativeId(), testName);
                }
                JsonBuilder fault = new JsonBuilder();
                try {
                    fault.put("interstitial", "adunit_format");
                    // Zero or negative revenue is sent as 0, and adgroup_id reuses the ad unit id.
                    fault.put(ad.getRevenue() > 0 ? ad.getRevenue() : 0, "publisher_revenue");
                    fault.put(ad.getNetworkName(), "network_name");
                    fault.put(ad.getAdUnitId(), "adunit_id");
                    fault.put(c_2.getCny(), "country");
                    fault.put(ad.getAdUnitId(), "adgroup_id");
                } catch (Exception ignored) {}
                // Sent even if building the payload threw, with the fields added so far.
                a_2.getInstance().ckSdRi(fault.toString(), 3);
                JsonBuilder tracker = new JsonBuilder();
                try {
                    tracker.put("appLovin", "ad_platform");
                    tracker.put(ad.getNetworkName(), "ad_source");
                    tracker.put(ad.getFormat().getLabel(), "ad_format");
                    tracker.put(ad.getAdUnitId(), "ad_unit_name");
                    tracker.put(ad.getRevenue(), "value");
                    tracker.put("USD", "currency");
                    // Reached only when every put succeeds; any exception skips the event.
                    e_2.fiE("ad_impression", tracker.toString());
                } catch (Exception ignored) {}
                if (MJSDK.callbackExt != null) {
                    JsonBuilder jb = new JsonBuilder();
                    jb.put(c_2.getCny(), "country");
                    jb.put(ad.getAdUnitId(), "adunit");
                    jb.put(ad.getFormat().getLabel(), "adtype");
                    jb.put(ad.getNetworkPlacement(), "placement");
                    // Revenue per impression times 1000 gives eCPM: 0.0025 becomes 2.5, sent as
                    // the string "2.5".
                    double cpm = ad.getRevenue() * 1000;
                    jb.put(String.valueOf(cpm), "ecpm");
                    MJSDK.callbackExt.onAdShown(jb.toString());
                }
                // Tenjin is told only when both MJSDK flags and a_2.iTjEtSVD() are true and an
                // activity is current.
                if (MJSDK.getIsUseT() && MJSDK.getIsUseTenjinRoas()) {
                    if (a_2.iTjEtSVD()) {
                        Context context = MJSDK.currentActivity;
                        if (context != null) {
                            TenjinSDK.getInstance(context.getApplicationContext(), e_2.getInstance().getTjAK()).eventAdImpressionAppLovin(ad);
                        }
                    }
                }
            }
        });
    }

    /**
     * Each helper forwards to the notify method on the given instance; the known and unknown
     * variants behave the same.
     */
    private static void failLoad(MaxInterstitial ad, AdError2 error) { ad.notifyLoadFailed(error); }
    private static void failLoadUnknown(MaxInterstitial ad, AdError2 error) { ad.notifyLoadFailed(error); }
    private static void failDisplay(MaxInterstitial ad, AdError2 error) { ad.notifyShowFailed(error); }
    private static void failDisplayUnknown(MaxInterstitial ad, AdError2 error) { ad.notifyShowFailed(error); }

    /**
     * Every request-id getter returns the id set by the latest doLoad, and both placement getters
     * return errorMessage as set by doShow.
     */
    private static String getRequestIdForLoadFailed(MaxInterstitial ad) { return ad.requestId; }
    private static String getRequestIdForFailed(MaxInterstitial ad) { return ad.requestId; }
    private static String getRequestIdForShown(MaxInterstitial ad) { return ad.requestId; }
    private static String getRequestIdForClick(MaxInterstitial ad) { return ad.requestId; }
    private static String getRequestIdForRevenue(MaxInterstitial ad) { return ad.requestId; }
    private static String getRequestIdForClickTrack(MaxInterstitial ad) { return ad.requestId; }
    private static String getPlacement(MaxInterstitial ad) { return ad.errorMessage; }
    private static String getPlacementForClick(MaxInterstitial ad) { return ad.errorMessage; }
}
