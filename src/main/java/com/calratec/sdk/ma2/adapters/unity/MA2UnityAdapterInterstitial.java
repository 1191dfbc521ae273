/*
 * Loads and shows Unity Ads full-screen placements through the static UnityAds load and show
 * calls, reporting each outcome to the inherited adapterListener. checkAvailability reads a game
 * id from the info map and leaves SDK initialization and the ready result to an
 * InterstitialInitListener. placementId is the only state: loadAd clears it, a successful load
 * sets it to the id Unity reports, isReady tests it, and show uses it and clears it once the ad
 * completes or fails, so another show needs another successful load.
 */
package com.calratec.sdk.ma2.adapters.unity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter.ReadyCallback;
import com.solbevio.puzzlegame.fc.StringDecryptor;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;

import ad.waterfall.AdEventListener;

import org.json.JSONObject;

import unityinit.InterstitialInitListener;

/**
 * MA2UnityAdapterInterstitial 是 {@link MA2BaseAdapter} 的插屏广告适配器实现，
 * 使用 Unity Ads SDK 的 {@link UnityAds} 加载和展示插屏广告。
 */
public final class MA2UnityAdapterInterstitial extends MA2BaseAdapter {
    public static final int DEFAULT_INT = 0;

    /** Unity 广告 placement ID，在加载成功后存储 */
    @Nullable
    public String placementId = null;

    /**
     * 构造一个 Unity 插屏广告适配器。
     *
     * @param activity 当前 Activity 实例
     * @param info 广告适配器配置信息，包含 placement id
     * @param listener 广告事件回调监听器
     */
    public MA2UnityAdapterInterstitial(@NonNull Activity activity, @NonNull MA2AdapterInfo info, @NonNull AdEventListener listener) {
        super(activity, info, listener);
    }

    /**
     * 查询广告是否已加载。
     *
     * @return 如果 {@link #placementId} 不为 null 则返回 {@code true}
     */
    @Override
    public boolean isReady() {
        // True only from a successful load callback until the following show completes or fails,
        // or until clearPlacementId runs.
        return (placementId != null);
    }

    /**
     * 展示已加载的插屏广告。
     * <p>
     * 使用 {@link UnityAds#show} 展示广告，
     * 并通过 {@link IUnityAdsShowListener} 接收展示事件（开始、点击、完成、失败）。
     * 展示完成或失败时将 {@link #placementId} 置为 null。
     * </p>
     */
    @Override
    public void show() {
        // With nothing loaded, the failure is reported at once and Unity Ads is not called.
        if (placementId != null) {
            UnityAds.show(activityRef.get(), placementId, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                    placementId = null;
                    // The message is a decrypted prefix followed by Unity's message, or by a
                    // decrypted fallback when Unity passes null.
                    String errMsg = StringDecryptor.decrypt("") + ((s1==null)?StringDecryptor.decrypt(""):s1);
                    adapterListener.onAdShowFailed(MA2UnityAdapterInterstitial.this,errMsg);
                }

                @Override
                public void onUnityAdsShowStart(String s) {
                    int i = MA2UnityAdapterInterstitial.DEFAULT_INT;
                    adapterListener.onAdShown(MA2UnityAdapterInterstitial.this);
                }

                @Override
                public void onUnityAdsShowClick(String s) {
                    int i = MA2UnityAdapterInterstitial.DEFAULT_INT;
                    adapterListener.onAdClicked(MA2UnityAdapterInterstitial.this);
                }

                @Override
                public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                    // Every completion state, skipped included, clears the placement and reports
                    // the ad as closed.
                    placementId = null;
                    adapterListener.onAdClosed(MA2UnityAdapterInterstitial.this);
                }
            });
        } else {
            adapterListener.onAdShowFailed(this,StringDecryptor.decrypt(""));
        }
    }

    /**
     * 使用 {@link UnityAds#load} 加载插屏广告，加载成功后保存 placement ID，失败时回调加载失败。
     */
    @Override
    public final void loadAd() {
        // Only the placement id is checked, since UnityAds.load takes no Activity; -9999 marks
        // this local failure, reported synchronously.
        if (adapterInfo.id == null || adapterInfo.id.isEmpty()) {
            JSONObject metaObj = new JSONObject();
            try {
                metaObj.put(StringDecryptor.decrypt(""), -9999);
                metaObj.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception ex) {
            }
            // Put failures are swallowed above, so this callback always runs even with incomplete
            // metadata.
            adapterListener.onAdLoadFailed(this, metaObj.toString());
            return;
        }
        // Clearing before the request keeps isReady false while a load is in flight and discards
        // any ad loaded earlier.
        placementId = null;
        UnityAds.load(adapterInfo.id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                // Stores the id Unity reports back; show passes exactly this value to
                // UnityAds.show.
                placementId = s;
                adapterListener.onAdLoaded(MA2UnityAdapterInterstitial.this);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                placementId = null;
                JSONObject metaObj = new JSONObject();
                try {
                    // A null load error makes ordinal() throw inside the try, so an empty object
                    // is sent; the message key is added only when Unity supplies a message.
                    metaObj.put(StringDecryptor.decrypt(""), unityAdsLoadError.ordinal());
                    if (s1 != null)
                        metaObj.put(StringDecryptor.decrypt(""), s1);
                } catch (Exception ex) {
                }
                getCallback(MA2UnityAdapterInterstitial.this).onAdLoadFailed(MA2UnityAdapterInterstitial.this,metaObj.toString());
            }
        });
    }

    /**
     * 检查 Unity 广告可用性。
     * <p>
     * 从配置中读取 game id 并初始化 Unity Ads，由初始化监听器回调结果；
     * 缺少 game id 或出错时回调 false。
     * </p>
     *
     * @param readyCallback 广告可用性检查结果回调，值为 true 表示可尝试加载广告
     */
    @Override
    public final void checkAvailability(@NonNull ReadyCallback readyCallback) {

        HashMap<String, Object> info = adapterInfo.info;
        if (info != null) {
            try {
                // A non-String value makes the cast throw, and the catch reports false, as it does
                // any exception thrown synchronously by initialize; on success the result comes
                // later through InterstitialInitListener.
                String gameID = (String) info.get(StringDecryptor.decrypt(""));
                if (gameID == null || gameID.isEmpty()) {
                    readyCallback.onResult(false);
                    return;
                }
                UnityAds.initialize(activityRef.get(),
                        gameID,
                        new InterstitialInitListener(this,readyCallback));
            } catch (Exception ex) {
                readyCallback.onResult(false);
                return;
            }
        } else {
            readyCallback.onResult(false);
        }
    }

    /**
     * Sets placementId to null from outside the instance, so isReady returns false until the next
     * successful load.
     */
    public static void clearPlacementId(MA2UnityAdapterInterstitial target)
    {
        target.placementId = null;
    }

    /**
     * Returns the same adapterListener the other events use, so load failures reach that listener.
     */
    public static AdEventListener getCallback(MA2UnityAdapterInterstitial target)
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
