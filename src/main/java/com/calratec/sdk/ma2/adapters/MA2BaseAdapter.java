/*
 * Abstract base for ad-network adapters in an ad waterfall. Each instance holds one network entry
 * (MA2AdapterInfo), a weak reference to the activity, an event listener and per-load state such as
 * load index, start time and post priority; subclasses supply loadAd, checkAvailability and
 * getCreativeID. The static initStatusMap is shared by every adapter and keyed by network name, so
 * adapters of the same network see one SDK init state. checkAndInitSDK moves a network from no
 * entry or NULL to INIT_ING, and checkAvailability's callback settles it, while initTimeOut turns
 * a lingering INIT_ING into INIT_FAILED; loadAdWithAdapter stamps the start time that
 * getLoadLatencyMs later measures from.
 */
package com.calratec.sdk.ma2.adapters;

import json.JsonBuilder;

import ad.waterfall.AdEventListener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class MA2BaseAdapter {
    @Retention(RetentionPolicy.SOURCE)
    public  @interface  MJ_POST_PRIORITY_STATUS {}
    /**
     * Negative markers kept in postPriority before any paid value is written: -1 once a subclass
     * is waiting for a paid event, -2 before that.
     */
    public static final int MJ_POST_PRIORITY_STATUS_WAITING = -1;
    public static final int MJ_POST_PRIORITY_STATUS_DEFAULT = -2;

    @Retention(RetentionPolicy.SOURCE)
    public  @interface  MJ_ADS_STATUS {}
    /**
     * Load state codes 0 to 6; the status field starts at IDLE.
     */
    public static final int MJ_ADS_STATUS_IDLE = 0;
    public static final int MJ_ADS_STATUS_LOADING = 1;
    public static final int MJ_ADS_STATUS_LOAD_SUCCESS = 2;
    public static final int MJ_ADS_STATUS_LOAD_FAILED = 3;
    public static final int MJ_ADS_STATUS_LOAD_PLAYING = 4;
    public static final int MJ_ADS_STATUS_LOAD_EXPIRED = 5;
    public static final int MJ_ADS_STATUS_ERROR = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SDK_INIT_STATUS {}
    /**
     * SDK init states; NULL (1) is also what getInitStatus reports when a network has no entry
     * yet.
     */
    public static final int SDK_INIT_STATUS_NULL = 1;
    public static final int SDK_INIT_STATUS_INIT_SUCCESS = 2;
    public static final int SDK_INIT_STATUS_INIT_FAILED = 3;
    public static final int SDK_INIT_STATUS_INIT_ING = 4;
    /**
     * Raw map shared by all adapter instances, mapping a network name to an Integer init state, so
     * every read casts to Integer.
     */
    public static HashMap initStatusMap = new HashMap();

    /**
     * AdapterInfo, defined while init adapter
     */
    public static class MA2AdapterInfo {
        @Nullable public String adnetwork;
        @Nullable public String id;
        @Nullable public HashMap info;
        @Nullable public Integer priority;
        @Nullable public Integer priority2;

        /**
         * Serializes the builder to a string and lets Gson fill fields by matching names; on any
         * exception or a null result it returns an empty info whose fields are all null, so
         * callers never get null back.
         */
        @NonNull
        public static MA2AdapterInfo CreateFromJsonObject(@NonNull JsonBuilder jo) {
            final MA2AdapterInfo ret;
            try {
                final String jsonString = jo.toString();
                final GsonBuilder builder = new GsonBuilder();
                final Gson gson = builder.create();
                ret = gson.fromJson(jsonString, MA2AdapterInfo.class);
                if (null != ret) {
                    return ret;
                }
            } catch (Exception ignored) {}

            return new MA2AdapterInfo();
        }
    }

    /**
     * -1 means no size was given; setAdSize replaces both values, and the banner adapter applies a
     * size only when neither is still -1.
     */
    public float adWidth = -1;
    public float adHeight = -1;
    /**
     * Held weakly so the adapter does not keep the activity alive; get() can return null once the
     * activity is collected.
     */
    public final @NonNull WeakReference<Activity> activityRef;
    public @NonNull final AdEventListener adapterListener;

    public @Nullable String adapterUUID;
    public @NonNull final MA2AdapterInfo adapterInfo;

    public short loadIndex = 0;
    public boolean loadEnd = false;
    public long loadStartTime = 0;
    public boolean isOpenTestMode = false;

    public int status = MJ_ADS_STATUS_IDLE;

    /**
     * Starts at DEFAULT (-2); subclasses set WAITING (-1) and later the paid value in micros.
     */
    public int postPriority = MJ_POST_PRIORITY_STATUS_DEFAULT;
    public abstract @Nullable String getCreativeID();

    public MA2BaseAdapter(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.adapterInfo = adapterInfo;
        this.adapterListener = listener;
    }

    /**
     * destroy banner ad view
     * banner专有方法：释放banner广告view
     */
    public void destroyBannerView() {
    }

    /**
     * Only a network still marked INIT_ING is moved to INIT_FAILED; a network already at SUCCESS
     * or FAILED keeps its state.
     */
    public final void initTimeOut() {
        //初始化超时(未初始化则置为初始化失败)
        if (null != adapterInfo.adnetwork) {
            Integer initStatus = (Integer) (initStatusMap.get(adapterInfo.adnetwork));
            if (initStatus==SDK_INIT_STATUS_INIT_ING) {
                initStatusMap.put(adapterInfo.adnetwork, SDK_INIT_STATUS_INIT_FAILED);
            }
        }
    }

    /**
     * INIT_ING is stored before checkAvailability runs, so another adapter of the same network
     * calling this meanwhile sees a non-NULL state and does not start a second check. With the
     * AdMob adapters, whose callback answers true at once, one call goes from no entry to INIT_ING
     * to INIT_SUCCESS.
     */
    public final void checkAndInitSDK(){
        //适配器初始化
        if (null != getAdNetwork()) {
            Integer initStatus = (Integer) (initStatusMap.get(getAdNetwork()));
            if (null == initStatus || initStatus==SDK_INIT_STATUS_NULL) {
                initStatusMap.put(adapterInfo.adnetwork, SDK_INIT_STATUS_INIT_ING);

                checkAvailability(new ReadyCallback() {
                    @Override
                    public void onResult(Boolean result) {
                        if(result){
                            initStatusMap.put(adapterInfo.adnetwork, SDK_INIT_STATUS_INIT_SUCCESS);
                        }else {
                            initStatusMap.put(adapterInfo.adnetwork, SDK_INIT_STATUS_INIT_FAILED);
                        }
                    }
                });
            }
        }
    }

    public final void setAdapterUUID(@Nullable String adapterUUID) {
        this.adapterUUID = adapterUUID;
    }

    @Nullable
    public String getADT() {
        // Builds a JSON string from this adapter's id and ad network using keys from
        // StringDecryptor.
        JsonBuilder jb = new JsonBuilder();
        jb.map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        jb.map.put(StringDecryptor.decrypt(""), getID());
        jb.map.put(StringDecryptor.decrypt(""), getAdNetwork());
        jb.map.put(StringDecryptor.decrypt(""), getID());
        return jb.build();
    }

    /**
     * set Load Index
     * @param loadIndex load index
     */
    public final void setLoadIndex(short loadIndex) {
        this.loadIndex = loadIndex;
    }

    /**
     * set whether loading has ended
     * @param loadEnd loading has ended
     */
    public final void setLoadEnd(boolean loadEnd){
        this.loadEnd = loadEnd;
    }

    /**
     * The start time is recorded before loadAd so getLoadLatencyMs covers the whole request,
     * including callbacks that fire synchronously.
     */
    public final void loadAdWithAdapter() {
        loadStartTime = System.currentTimeMillis();
        loadAd();
    }

    public abstract void loadAd();

    /**
     * show loaded ad.
     */
    public void show() {
    }

    /**
     * get loaded banner view.
     */
    public @Nullable View getBannerView() {
        return null;
    }

    public final void setAdSize(float width, float height) {
        adWidth = width;
        adHeight = height;
    }

    /**
     * Default for adapters that hold no loaded ad; subclasses override it.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * get priority before loading ad
     * @return ad priority
     */
    public int getPriority() {
        // A missing priority in the network entry counts as 0; getPriority2 follows the same rule.
        return adapterInfo.priority != null ? adapterInfo.priority : 0;
    }

    /**
     * get priority2 before loading ad
     * @return ad priority2
     */
    public final int getPriority2() {
        return adapterInfo.priority2 != null ? adapterInfo.priority2 : 0;
    }


    /**
     * get priority of currently loaded ad (the paid value in micros once reported)
     */
    public final int getPostPriority() {
        return postPriority;
    }

    /**
     * get loadIndex in loading process.
     * @return loadIndex
     */
    public final short getLoadIndex() {
        return loadIndex;
    }


    /**
     * Sign whether loading has ended
     * @return loading has ended
     */
    public final boolean getLoadEnd() {
        return loadEnd;
    }

    /**
     * get SDK init status of this adapter's ad network
     * @return SDK init status
     */
    public final int getInitStatus(){
        // Returns NULL both when the network name is null and when the network has no entry, so
        // the two cases look the same to callers.
        if(null!=getAdNetwork()) {
            Integer initStatus = (Integer) (initStatusMap.get(getAdNetwork()));
            if(null!= initStatus){
                return initStatus;
            }
        }
        return SDK_INIT_STATUS_NULL;
    }

    /**
     * get id.
     * @return id in the adapterInfo
     */
    public final @Nullable String getID() {
        return adapterInfo.id;
    }

    /**
     * get ad network.
     * @return adnetwork in the adapterInfo
     */
    public final @Nullable String getAdNetwork() {
        return adapterInfo.adnetwork;
    }

    /**
     * Receives the answer of checkAvailability: true leads to INIT_SUCCESS and false to
     * INIT_FAILED in checkAndInitSDK.
     */
    public interface ReadyCallback {
        void onResult(Boolean result);
    }

    /**
     * Implementations must call readyCallback.onResult, since that is the only way checkAndInitSDK
     * moves the network out of INIT_ING.
     */
    public abstract void checkAvailability(@NonNull ReadyCallback readyCallback);

    /**
     * caculate the latency of ad-load.
     */
    public final long getLoadLatencyMs() {
        // Gives 0 if no load was started; for example, a start at 1000 ms and a call at 1250 ms
        // returns 250.
        if (loadStartTime > 0)
            return System.currentTimeMillis() - loadStartTime;
        else
            return 0;
    }
}
