/*
 * Wraps a MaxRewardedAd for one ad unit and turns its load, show, click, reward and revenue
 * callbacks into AbstractAd handle* calls. It also sends report records through a_2, e_2,
 * TenjinSDK and MJSDK.callbackExt. doLoad starts each cycle: it clears the last loaded ad and
 * stamps loadStartTime and a fresh UUID requestId. The listener callbacks and doShow later read
 * that requestId and showPlacement to tag their reports. A pending payload moves readyState to 2
 * at load time, and onAdLoaded advances it to 3. Most reporting is deferred through HandlerUtil
 * and depends on MJSDK.getIsUseAdHealth().
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.MessageBuilder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calratec.sdk.R;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapter;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;
import com.tenjin.android.TenjinSDK;

import java.util.UUID;

import json.JsonBuilder;

import ads.core.AdError2;

import util.HandlerUtil;

public final class AppLovinRewardedAd extends AdBase {
    public static final int DEFAULT_STATE = 0;
    @NonNull public final MaxRewardedAd maxRewardedAd;
    @Nullable public MaxAd currentAd;

    public AppLovinRewardedAd(@NonNull String placementId, @NonNull Activity activity) {
        super(placementId, activity);
        // The placement id is handed to MaxRewardedAd.getInstance as its ad unit id. initListeners
        // runs after this field is assigned because it installs the listeners on this instance.
        this.maxRewardedAd = MaxRewardedAd.getInstance(placementId, activity);
        initListeners();
    }

    //补充disable_b2b_ad_unit_ids
    public final void initListeners() {
        // The resource is read through the SDK's current activity, not the constructor's activity.
        // When that activity is null, no extra parameter is set.
        Context application =MJSDK.currentActivity;
        String res;
        if (application == null) {
            res=null;
        }else {
            Resources resources = application.getApplicationContext().getResources();
            res = resources.getString(R.string.max_rv_disable_b2b_ad_unit_ids);
        }
        // A value of "null", in any letter case, is treated like a missing one and leaves the
        // parameter unset.
        if (res != null && !res.equalsIgnoreCase("null")) {
            this.maxRewardedAd.setExtraParameter( "disable_b2b_ad_unit_ids", res);
        }

        this.maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public final void onAdLoaded(MaxAd ad) {
                currentAd = ad;
                // Only doLoad sets readyState 2, when it attached a payload to this load. A load
                // finishing in that state clears payload again and marks state 3; any other state
                // is left unchanged.
                if (2 == readyState) {
                    payload = null;
                    readyState = 3;
                }
                if (MJSDK.getIsUseAdHealth()) {
                    // The report is posted rather than run inline. Its request id is read when the
                    // task runs, so a load started in between would tag it with the newer id.
                    HandlerUtil.scheduler.postDelayed(() -> {
                        reportLoaded(ad);
                    }, 0L);
                }

                AppLovinRewardedAd.this.handleLoaded();
            }

            // Sends two records. The first carries the request id, getAdUnitId() and the load
            // latency. The second adds a JSON of parent, parent id, network name and placement,
            // plus the MA2MaxAdapter waterfall values, the served ad unit id and the waterfall
            // test name, which stays empty when the ad has no waterfall.
            private void reportLoaded(MaxAd ad) {
                //发送Max成功事件
                a_2.aHlLSc(AppLovinRewardedAd.getRequestIdForLoad(AppLovinRewardedAd.this), 3, getAdUnitId(), false, getLoadLatency());
                // Every put on this builder passes the value first and its field name second.
                JsonBuilder placeHolders = new JsonBuilder();
                //max相关参数
                placeHolders.put("applovinmax", "parent");
                placeHolders.put(AppLovinRewardedAd.this.getAdUnitId(), "parentid");
                placeHolders.put(ad.getNetworkName(), "name");
                placeHolders.put(ad.getNetworkPlacement(), "placement");
                String abteseName = "";
                if (ad.getWaterfall() != null) {
                    abteseName = ad.getWaterfall().getTestName();
                }
                //发送Network成功事件
                a_2.aHlMxLSc(AppLovinRewardedAd.getRequestIdForSuccess(AppLovinRewardedAd.this), 3, placeHolders.toString(),
                        getAdUnitId(), MA2MaxAdapter.getMaxWaterFall(ad),
                        MA2MaxAdapter.getWaterFallLatencyMs(ad),
                        ad.getAdUnitId(), abteseName);
            }

            @Override
            public final void onAdLoadFailed(String placementId, MaxError error) {
                // A null MaxError still fails the load, with code 101 and a fixed message, so
                // handleError is reached on both branches.
                if (error != null) {
                    if (MJSDK.getIsUseAdHealth()) {
                        HandlerUtil.getInstance().post(() -> {
                            reportLoadError(error);
                        });
                    }
                    AppLovinRewardedAd.notifyLoadFailed(AppLovinRewardedAd.this, new AdError2(error.getCode(), error.getMessage()));

                } else {
                    if (MJSDK.getIsUseAdHealth()) {
                        HandlerUtil.getInstance().post(() -> {
                            reportUnknownLoadError();
                        });
                    }
                    AppLovinRewardedAd.notifyLoadFailedUnknown(AppLovinRewardedAd.this, new AdError2(101, "unknown error, MaxError null"));
                }

            }

            // Same shape as reportLoaded for failures: the error message replaces the network
            // details, and the waterfall values are taken from the MaxError.
            private void reportLoadError(MaxError error) {
                //发送Max失败事件
                a_2.aHlLFl(getRequestIdForLoadFailure(AppLovinRewardedAd.this), 3,
                        getAdUnitId(), error.getMessage(), getLoadLatency());
                //max相关参数
                JsonBuilder placeHolders = new JsonBuilder();
                placeHolders.put("applovinmax", "parent");
                placeHolders.put(AppLovinRewardedAd.this.getAdUnitId(), "parentid");
                //发送Network失败事件
                a_2.aHlMxLFl(getRequestIdForFailure(AppLovinRewardedAd.this), 3, placeHolders.toString(), getAdUnitId(),
                        MA2MaxAdapter.getMaxWaterFall(error), MA2MaxAdapter.getWaterFallLatencyMs(error));
            }

            private void reportUnknownLoadError() {
                // Without a MaxError there is no waterfall data, so only one record is sent. It
                // uses the raw requestId field and placementId rather than getAdUnitId().
                a_2.aHlLFl(AppLovinRewardedAd.this.requestId, 3, AppLovinRewardedAd.this.placementId, "unknown error, MaxError null", getLoadLatency());

            }
            @Override
            public final void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public final void onAdHidden(MaxAd maxAd) {
                AppLovinRewardedAd.this.handleClosed();
            }

            // The impression figure is revenue times one million, truncated to int; for example
            // 0.0025 gives 2500. The revenue argument itself is clamped at 0. Only the a_2 record
            // depends on the ad-health flag; notifyClicked always runs.
            @Override
            public final void onAdClicked(MaxAd ad) {
                //发送Max点击事件
                int impression = (int) (ad.getRevenue() * 1000000);
                //max相关参数
                JsonBuilder placeHolders = new JsonBuilder();
                placeHolders.put("applovinmax", "parent");
                placeHolders.put(AppLovinRewardedAd.this.getAdUnitId(), "parentid");
                placeHolders.put(ad.getNetworkName(), "name");
                placeHolders.put(ad.getNetworkPlacement(), "placement");
                //开启广告健康度
                if(MJSDK.getIsUseAdHealth()) {
                    a_2.aHlSwCi(getRequestIdForClick(AppLovinRewardedAd.this), 3, placeHolders.toString(), impression,
                            getAdUnitId(), getPlacementIdForClick(AppLovinRewardedAd.this), ad.getRevenue() > 0 ? ad.getRevenue() : 0, ad.getCreativeId());
                }
                AppLovinRewardedAd.notifyClicked(AppLovinRewardedAd.this);
            }

            // Opening is signalled when the video starts, not in onAdDisplayed, which does
            // nothing.
            @Override
            public final void onRewardedVideoStarted(MaxAd ad) {
                AppLovinRewardedAd.this.handleOpened();
            }

            @Override
            public final void onRewardedVideoCompleted(MaxAd maxAd) {
            }

            @Override
            public final void onUserRewarded(MaxAd ad, MaxReward reward) {
                AppLovinRewardedAd.this.handleRewarded();
            }

            // Display failures go to handleShowFailed. As with loads, a null MaxError becomes code
            // 101.
            @Override
            public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (error != null) {
                    AppLovinRewardedAd.notifyDisplayFailed(AppLovinRewardedAd.this, new AdError2(error.getCode(), error.getMessage()));
                } else {
                    AppLovinRewardedAd.notifyDisplayFailedUnknown(AppLovinRewardedAd.this, new AdError2(101, "unknown error, MaxError null"));
                }
            }
        });
        this.maxRewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public final void onAdRevenuePaid(MaxAd ad) {
                // A null ad is dropped before any report is made; otherwise all revenue work is
                // deferred to the scheduler.
                if(ad ==null)return;
                HandlerUtil.scheduler.postDelayed(()->{
                    reportRevenue(ad);
                },0L);
            }

            // Produces up to five outputs in this order: an a_2 impression record (ad-health
            // only), a ckSdRi record, an e_2 "ad_impression" event, an MJSDK.callbackExt onAdShown
            // string, and a TenjinSDK impression. Exceptions inside the two try blocks are
            // swallowed. The ckSdRi record is still sent with whatever fields were put before the
            // failure; the e_2 event is skipped.
            private void reportRevenue(MaxAd ad) {
                int impression = (int) (ad.getRevenue() * 1000000);
                //max相关参数
                JsonBuilder placeHolders = new JsonBuilder();
                placeHolders.put("applovinmax", "parent");
                placeHolders.put(AppLovinRewardedAd.this.getAdUnitId(), "parentid");
                placeHolders.put(ad.getNetworkName(), "name");
                placeHolders.put(ad.getNetworkPlacement(), "placement");
                //发送Max展示事件
                //开启广告健康度
                if (MJSDK.getIsUseAdHealth()) {
                    String abteseName = "";
                    if (ad.getWaterfall() != null) {
                        abteseName = ad.getWaterfall().getTestName();
                    }
                    a_2.aHlSwSc(
                            getRequestIdForRevenue(AppLovinRewardedAd.this), 3, placeHolders.toString(),
                            impression, getAdUnitId(), getPlacementId(AppLovinRewardedAd.this),
                            ad.getRevenue() > 0 ? ad.getRevenue() : 0, ad.getCreativeId(), abteseName
                    );
                }
                //Tenjin相关参数
                JsonBuilder builder = new JsonBuilder();
                try {
                    builder.put("rewardvideo", "adunit_format");
                    // Negative revenue is reported as 0 here, while the "value" field below passes
                    // getRevenue() unchanged.
                    builder.put(ad.getRevenue() > 0 ? ad.getRevenue() : 0, "publisher_revenue");
                    builder.put(ad.getNetworkName(), "network_name");
                    builder.put(ad.getAdUnitId(), "adunit_id");
                    builder.put(c_2.getCny(), "country");
                    builder.put(ad.getAdUnitId(), "adgroup_id");
                } catch (Exception e) {
                }
                //发送T展示收益事件
                a_2.getInstance().ckSdRi(builder.toString(), 3);
                //Firebase相关参数
                JsonBuilder firebaseParams = new JsonBuilder();
                try {
                    firebaseParams.put("appLovin", "ad_platform");
                    firebaseParams.put(ad.getNetworkName(), "ad_source");
                    firebaseParams.put(ad.getFormat().getLabel(), "ad_format");
                    firebaseParams.put(ad.getAdUnitId(), "ad_unit_name");
                    firebaseParams.put(ad.getRevenue(), "value");
                    firebaseParams.put("USD", "currency");
                    //发送FB展示收益事件
                    e_2.fiE("ad_impression", firebaseParams.toString());
                } catch (Exception e) {
                }
                if (null != MJSDK.callbackExt) {
                    JsonBuilder max = new JsonBuilder();
                    max.put(c_2.getCny(), "country");
                    max.put(ad.getAdUnitId(), "adunit");
                    max.put(ad.getFormat().getLabel(), "adtype");
                    max.put(ad.getNetworkPlacement(), "placement");
                    // ecpm is the revenue times 1000, sent as a string; for example 0.5 becomes
                    // "500.0".
                    max.put(String.valueOf(ad.getRevenue() * 1000.0D), "ecpm");
                    MJSDK.callbackExt.onAdShown(max.toString());
                }
                // The Tenjin impression needs all three flags and a non-null current activity. Its
                // application context and the key from e_2 are passed to TenjinSDK.getInstance.
                if (MJSDK.getIsUseT() && MJSDK.getIsUseTenjinRoas() && a_2.iTjEtSVD()) {
                    Context application = MJSDK.currentActivity;
                    if (application != null) {
                        TenjinSDK.getInstance(application.getApplicationContext(),
                                e_2.getInstance().getTjAK())
                                .eventAdImpressionAppLovin(ad);
                    }
                }
            }
        });
    }
    /**
     * These static accessors give the listener bodies the requestId and showPlacement. All the
     * request-id accessors return the same field, so reports read whatever id the latest doLoad
     * set.
     */
    public static String getPlacementIdForClick(AppLovinRewardedAd ad) {
        return ad.showPlacement;
    }

    public static String getRequestIdForClick(AppLovinRewardedAd ad) {
        return ad.requestId;
    }
    @Override
    public final void release() {

    }
    /**
     * Before a load succeeds currentAd is null, so the record goes out with impression 0, an empty
     * creative id and no name or placement fields.
     */
    private void reportAdHealth(String placement) {
        JsonBuilder placeHolders = new JsonBuilder();
        placeHolders.put("applovinmax", "parent");
        placeHolders.put(getAdUnitId(), "parentid");
        int impression = 0;
        String creativeid = "";
        if (currentAd != null) {
            placeHolders.put(currentAd.getNetworkName(), "name");
            placeHolders.put(currentAd.getNetworkPlacement(), "placement");
            impression = (int) (currentAd.getRevenue() * 1000000);
            creativeid = currentAd.getCreativeId();
        }
        a_2.aHlSwRt(requestId, 3, placeHolders.toString(), impression, getAdUnitId(), placement, creativeid);
    }

    @Override
    public final void doShow(String placement) {
        // showPlacement is stored before the deferred report and before showAd, so the click and
        // revenue reports for this show can read it.
        this.showPlacement = placement;
        if (MJSDK.getIsUseAdHealth()) {
            HandlerUtil.getInstance().post(() -> {
                reportAdHealth(placement);
            });
        }
        String reqId = requestId;
        if (currentAd != null) {
            // The custom data is requestId joined to the loaded creative id by a comma, for
            // example "uuid,123". With no loaded ad it is the bare requestId, and either form goes
            // through a_2.gMxCsDai.
            reqId = MessageBuilder.of(MessageBuilder.concat(reqId, ",")).append(currentAd.getCreativeId()).toString();
        }
        // MAX receives an empty placement string; the caller's placement is kept only in
        // showPlacement.
        this.maxRewardedAd.showAd("", a_2.gMxCsDai(reqId));
    }

    @Override
    public final boolean isReady() {
        // Readiness comes straight from MAX and does not consult readyState.
        return maxRewardedAd.isReady();
    }

    public static String getRequestIdForRevenue(AppLovinRewardedAd ad) {
        return ad.requestId;
    }

    public static String getPlacementId(AppLovinRewardedAd ad) {
        return ad.showPlacement;
    }

    @Override
    public final void doLoad() {
        // A pending payload is attached once under this local extra parameter and then cleared.
        // readyState 2 records that this load carries it, which onAdLoaded then checks.
        if (this.payload != null) {
            this.maxRewardedAd.setLocalExtraParameter("amazon_ad_response", this.payload);
            this.payload = null;
            this.readyState = 2;
        }
        // Clearing currentAd keeps the previous ad's creative id and revenue out of show reports
        // until the new load succeeds.
        currentAd = null;
        this.loadStartTime = System.currentTimeMillis();
        // The new UUID links the request, load, click and revenue reports of this cycle.
        this.requestId = UUID.randomUUID().toString();
        if(MJSDK.getIsUseAdHealth()) {
            HandlerUtil.getInstance().post(() -> {
                reportAdRequest();
            });
        }
        // Unlike the ad-health report above, this record is posted on every load.
        HandlerUtil.getInstance().post(() ->{
            //发送请求自家失败成功事件
            a_2.aLdRt(3);
        });
        // loadAd runs last, after the id and start time are set, so the callbacks it triggers read
        // the new values.
        this.maxRewardedAd.loadAd();
    }
    public static String getRequestIdForFailure(AppLovinRewardedAd ad) {
        return ad.requestId;
    }

    public static void notifyDisplayFailed(AppLovinRewardedAd ad, AdError2 error2) {
        ad.handleShowFailed(error2);
    }

    public static String getRequestIdForLoad(AppLovinRewardedAd ad) {
        return ad.requestId;
    }

    public static void notifyLoadFailed(AppLovinRewardedAd ad, AdError2 error2) {
        ad.handleError(error2);
    }

    public static String getRequestIdForLoadFailure(AppLovinRewardedAd ad) {
        return ad.requestId;
    }

    private void reportAdRequest() {
        a_2.aHlLRt(requestId, 3, placementId);
    }

    /**
     * The Unknown notify variants reach the same handlers as the others and differ only in the
     * error object they receive.
     */
    public static void notifyDisplayFailedUnknown(AppLovinRewardedAd ad, AdError2 error2) {
        ad.handleShowFailed(error2);
    }

    public static String getRequestIdForSuccess(AppLovinRewardedAd ad) {
        return ad.requestId;
    }

    public static void notifyClicked(AppLovinRewardedAd ad) {
        ad.handleClicked();
    }

    public static void notifyLoadFailedUnknown(AppLovinRewardedAd ad, AdError2 error2) {
        ad.handleError(error2);
    }
    
}
