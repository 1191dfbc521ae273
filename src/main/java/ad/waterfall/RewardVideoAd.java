/*
 * Rewarded-video placement with one shared instance per placement ID through getInstance. Config
 * comes from the type-3 string. The amazonAdapter is created only when "aps" is above 0 and a
 * "load" object exists; otherwise only maxAdapter is built.
 */
package ad.waterfall;

import json.JsonBuilder;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import parser.JsonParser;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.amazon.MA2AmazonAdapterRewardVideo;
import com.calratec.sdk.ma2.adapters.max.MA2MaxAdapterRewardVideo;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.a_2;

import java.util.HashMap;

import util.StringUtil;

/**
 * rewardVideo广告
 */
public final class RewardVideoAd extends BaseFullscreenAd {
    /**
     * rewardedAd的实例合集
     */
    public static HashMap instances = new HashMap();
    /**
     * Guards instances so two threads asking for the same placement cannot both create one.
     */
    public static final Object instanceLock = new Object();
    /**
     * Amazon适配器加载配置
     */
    @Nullable
    public JsonBuilder loadConfig;
    /**
     * 当前是否使用video amazon
     */
    public boolean useAmazon = false;

    /**
     * 获取广告位对应的实例，不存在时创建
     *
     * @param placementId 广告位id
     * @return 广告实例
     */
    @NonNull
    public static RewardVideoAd getInstance(@NonNull String placementId, @NonNull Activity context) {
        RewardVideoAd tempRva;
        // The lookup and the insert happen under one lock. An existing instance is returned as is,
        // and the passed context is then ignored.
        synchronized (instanceLock) {
            tempRva = (RewardVideoAd) instances.get(placementId);
            if (tempRva != null) {
                return tempRva;
            }
            tempRva = new RewardVideoAd(placementId, context);
            instances.put(placementId, tempRva);
        }
        return tempRva;
    }

    /**
     * 生成激励视频广告对象
     *
     * @param placementId 广告位ID
     * @param context     Activity context
     */
    public RewardVideoAd(@NonNull String placementId, @NonNull Activity context) {
        // This public constructor does not register the object in instances; only getInstance
        // does.
        super(placementId, context);

        initConfig();
    }

    /**
     * 初始化当前广告需要的适配器
     */
    @Override
    public final void createAdapters() {
        if (adConfig != null && activityRef.get() != null) {
            maxAdapter = new MA2MaxAdapterRewardVideo(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(adConfig), maxListener);
            if (loadConfig != null) {
                // initConfig sets loadConfig only together with useAmazon, so both conditions come
                // from the same "aps" value.
                if (useAmazon) {
                    amazonAdapter = new MA2AmazonAdapterRewardVideo(activityRef.get(), MA2BaseAdapter.MA2AdapterInfo.CreateFromJsonObject(loadConfig), amazonListener);
                }
            }
        }
    }

    /**
     * 初始化广告配置项
     */
    public final void initConfig() {
        adPosition = adType = 3;
        if (adConfig == null) {
            String loadConfigString = a_2.rScdACiIo(3);
            if (StringUtil.isEmpty(loadConfigString)) {
                LogUtil.logErrorFormat("ma2", logTag, "rv config error");
                return;
            }
            adConfig = JsonParser.parseObject(loadConfigString);
            if (adConfig.containsKey("mc")) {
                maxLoadCount = (short) (int) adConfig.getIntValue("mc");
            }
            if (adConfig.containsKey("rl")) {
                reloadLimit = adConfig.getIntValue("rl");
            }
            if (adConfig.containsKey("aps") && (adConfig.getIntValue("aps") > 0)) {
                // Unlike interstitials, "load" is read only when "aps" is above 0; otherwise
                // loadConfig stays null and no amazonAdapter is created.
                useAmazon = true;
                loadConfig = adConfig.getJsonObject("load");
            }
        }
    }
}
