/*
 * Adapts a Unity Ads BannerView to the MA2BaseAdapter contract. checkAvailability reads a game id
 * from the adapter's info map and hands SDK initialization and the ready result to a
 * BannerInitListener; loadAd never initializes Unity Ads itself. loadAd builds a BannerView for
 * the placement id at the dynamic banner size, stores it in bannerView, and forwards load success,
 * load failure and clicks to the shared adapterListener. The host takes the view from
 * getBannerView and releases it through destroyBannerView.
 */
package com.calratec.sdk.ma2.adapters.unity;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;

import ad.waterfall.AdEventListener;
import unityinit.BannerInitListener;

import org.json.JSONObject;

/**
 * MA2UnityAdapterBanner 是 {@link MA2BaseAdapter} 的横幅广告适配器实现，
 * 使用 Unity Ads SDK 的 {@link BannerView} 加载和展示横幅广告。
 */
public final class MA2UnityAdapterBanner extends MA2BaseAdapter {
    /** Unity 横幅广告视图实例 */
    @Nullable
    public BannerView bannerView = null;

    /**
     * 构造一个 Unity 横幅广告适配器。
     *
     * @param activity 当前 Activity 实例
     * @param info 广告适配器配置信息，包含 placement id
     * @param listener 广告事件回调监听器
     */
    public MA2UnityAdapterBanner(@NonNull Activity activity, @NonNull MA2AdapterInfo info, @NonNull AdEventListener listener) {
        super(activity, info, listener);
    }

    /**
     * 获取 Unity 横幅广告视图，加入广告容器后展示。
     *
     * @return Unity 横幅广告视图
     */
    @Nullable
    @Override
    public View getBannerView() {
        // Returns null until a loadAd call gets past its checks; after that it returns the
        // BannerView made by the latest loadAd, whether or not that view has finished loading.
        return bannerView;
    }

    @Override
    public void destroyBannerView() {
        // The null check covers calls made before any loadAd has created a view; the field itself
        // stays set after destroy.
        if (bannerView != null) bannerView.destroy();
    }

    public static final int DEFAULT_INT = 0;

    /**
     * 加载 Unity 横幅广告。
     * <p>
     * 使用 placement id 创建 {@link BannerView}，并配置广告大小；
     * 通过 {@link BannerView#setListener} 设置广告生命周期回调，
     * 并触发 {@link BannerView#load()} 开始加载。
     * </p>
     */
    @Override
    public final void loadAd() {
        final Activity activity = activityRef.get();
        // Both the placement id and a live Activity are required because the BannerView
        // constructor takes the Activity; the failure is reported synchronously with code -9999,
        // which differs from the enum ordinals (0 or more) and the -1 used for SDK failures below.
        if (adapterInfo.id == null || adapterInfo.id.isEmpty() || activity == null) {
            JSONObject metaObj = new JSONObject();
            try {
                metaObj.put(StringDecryptor.decrypt(""), -9999);
                metaObj.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception ex) {
            }
            // Exceptions from put are swallowed, so onAdLoadFailed still runs even if the metadata
            // object is incomplete.
            adapterListener.onAdLoadFailed(this, metaObj.toString());
            return;
        }

        final UnityBannerSize bannerSize = UnityBannerSize.getDynamicSize(activity.getApplicationContext());
        // Each call builds a new BannerView and overwrites the field; the listener is attached
        // before load() so the load outcome reaches it.
        bannerView = new BannerView(activity, adapterInfo.id, bannerSize);
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                int i = MA2UnityAdapterBanner.DEFAULT_INT;
                adapterListener.onAdLoaded(MA2UnityAdapterBanner.this);

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                JSONObject metaObj = new JSONObject();
                try {
                    if (errorInfo != null) {
                        // ordinal() is the error code's position in Unity's enum, so the number
                        // follows that enum's declaration order, e.g. its first constant becomes
                        // 0.
                        metaObj.put(StringDecryptor.decrypt(""), errorInfo.errorCode.ordinal());
                        metaObj.put(StringDecryptor.decrypt(""), errorInfo.errorMessage);
                    } else {
                        // A null errorInfo still produces a failure report, using code -1 and a
                        // fallback message.
                        metaObj.put(StringDecryptor.decrypt(""), -1);
                        metaObj.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                } catch (Exception ex) {
                }
                getCallback(MA2UnityAdapterBanner.this).onAdLoadFailed(MA2UnityAdapterBanner.this,metaObj.toString());
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
                int i = MA2UnityAdapterBanner.DEFAULT_INT;
                adapterListener.onAdClicked(MA2UnityAdapterBanner.this);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {

            }
        });
        bannerView.load();
    }

    /**
     * 检查 Unity 横幅广告可用性。
     * <p>
     * 从配置中读取 game id 并初始化 Unity Ads，由初始化监听器回调结果；
     * 缺少 game id 或出错时回调 false。
     * </p>
     *
     * @param readyCallback 广告可用性检查结果回调，值为 true 表示可尝试加载广告
     */
    @Override
    public final void checkAvailability(@NonNull ReadyCallback readyCallback) {

        // Every path that does not reach a successful initialize call ends in exactly one
        // onResult(false); otherwise the result arrives later through BannerInitListener, which
        // receives this adapter and the callback.
        HashMap<String, Object> info = adapterInfo.info;
        if (info != null) {
            try {
                // A non-String value makes the cast throw ClassCastException, which the catch
                // below reports as false, as it does any exception thrown synchronously by
                // initialize.
                String gameID = (String) info.get(StringDecryptor.decrypt(""));
                if (gameID == null || gameID.isEmpty()) {
                    readyCallback.onResult(false);
                    return;
                }
                UnityAds.initialize(activityRef.get(),
                        gameID,
                        new BannerInitListener(this,readyCallback));
            } catch (Exception ex) {
                readyCallback.onResult(false);
                return;
            }
        } else {
            readyCallback.onResult(false);
        }
    }

    /**
     * Returns the same adapterListener used by the other banner events, so load failures reach
     * that listener too.
     */
    public static AdEventListener getCallback(MA2UnityAdapterBanner target)
    {
        return target.adapterListener;
    }

    @Nullable
    @Override
    public String getCreativeID() {
        // Always reports no creative id.
        return null;
    }
}
