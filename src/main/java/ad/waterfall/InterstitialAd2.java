/*
 * Interstitial placement. The constructor parses the type-2 config string into adConfig once, and
 * createAdapters builds maxAdapter from it plus an amazonAdapter from its "load" object. An "aps"
 * value above 0 sets useAmazon, which selects the video amazon adapter class instead of the plain
 * one.
 */
package ad.waterfall;

import json.JsonBuilder;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import parser.JsonParser;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.amazon.MA2AmazonAdapterInterstitial;
import com.calratec.sdk.ma2.adapters.amazon.MA2AmazonAdapterInterstitialVideo;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapterInterstitial;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.a_2;

import util.StringUtil;

/**
 * interstitial广告
 */
public final class InterstitialAd2 extends BaseFullscreenAd {
    /**
     * 当前是否使用video amazon
     */
    public boolean useAmazon = false;
    /**
     * Amazon适配器加载配置
     */
    @Nullable
    public JsonBuilder loadConfig;

    /**
     * 生成插屏广告对象
     *
     * @param placementId 广告位ID
     * @param context     Activity context
     */
    public InterstitialAd2(@NonNull String placementId, @NonNull Activity context) {
        super(placementId, context);

        initConfig();
    }

    /**
     * 初始化当前广告需要的适配器
     */
    @Override
    public final void createAdapters() {
        if (adConfig != null && activityRef.get() != null) {
            // maxAdapter is built from the whole adConfig, while amazonAdapter uses only the
            // nested "load" object.
            maxAdapter = new MA2MaxAdapterInterstitial(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(adConfig), maxListener);
            if (loadConfig != null) {
                // Without "load", no amazonAdapter is created whatever "aps" says.
                if (useAmazon) {
                    amazonAdapter = new MA2AmazonAdapterInterstitialVideo(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(loadConfig), amazonListener);
                } else {
                    amazonAdapter = new MA2AmazonAdapterInterstitial(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(loadConfig), amazonListener);
                }
            }
        }
    }

    /**
     * 初始化广告配置项
     */
    public final void initConfig() {
        adPosition = adType = 2;
        if (adConfig == null) {
            String loadConfigString = a_2.rScdACiIo(2);
            // An empty string leaves adConfig null, so checkLoadAd returns 101 and getLoadState
            // returns 6.
            if (StringUtil.isEmpty(loadConfigString)) {
                LogUtil.logError("ma2 inter config error");
                return;
            }
            adConfig = JsonParser.parseObject(loadConfigString);
            if (adConfig.containsKey("mc")) {
                maxLoadCount = (short) (int) adConfig.getIntValue("mc");
            }
            if (adConfig.containsKey("rl")) {
                // "rl" sets reloadLimit, which this class hands to LoadCore.
                reloadLimit = adConfig.getIntValue("rl");
            }
            if (adConfig.containsKey("aps") && (adConfig.getIntValue("aps") > 0)) {
                useAmazon = true;
            }
            // Unlike rewarded video, "load" is read whatever "aps" holds.
            loadConfig = adConfig.getJsonObject("load");
        }
    }
}
