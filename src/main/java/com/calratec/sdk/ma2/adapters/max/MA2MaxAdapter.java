/*
 * Shared base for AppLovin MAX adapters: subclasses store the last loaded MaxAd or the last
 * MaxError, and this class derives reporting values from them. These values are the creative id,
 * an ADT JSON string, a revenue-based priority, the waterfall test name and latency, the ad unit
 * id, and a JSON array that describes each network response in the waterfall. Getters that use the
 * waterfall take it from maxAd when one is set and fall back to maxError. The static overloads run
 * the same serialization for a given ad or error. keyword is only held here, and subclasses
 * consume it when loading.
 */
package com.calratec.sdk.ma2.adapters.max;

import json.JsonBuilder;

import android.app.Activity;
import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.waterfall.AdEventListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MA2MaxAdapter extends MA2BaseAdapter {

    /**
     * Set through setKeyword; the banner subclass passes it on during loadAd and then clears it.
     */
    @Nullable
    public Object keyword;

    /**
     * Set on load success and cleared on failure or hide; when present it takes precedence over
     * maxError.
     */
    @Nullable
    public MaxAd maxAd;

    @Nullable
    public MaxError maxError;

    public MA2MaxAdapter(@NonNull Activity activity, @NonNull MA2AdapterInfo adapterInfo, @NonNull AdEventListener adapterListener) {
        super(activity, adapterInfo, adapterListener);
        this.keyword = null;
        this.maxAd = null;
        this.maxError = null;
    }

    @Override
    @Nullable
    public final String getADT() {
        // Always writes a fixed entry and the adapter id; network name and placement are added
        // only while an ad is loaded.
        JsonBuilder builder = new JsonBuilder();
        builder.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        builder.put(getID(), StringDecryptor.decrypt(""));
        MaxAd maxAd = this.maxAd;
        if (this.maxAd != null) {
            builder.put(maxAd.getNetworkName(), StringDecryptor.decrypt(""));
            builder.put(this.maxAd.getNetworkPlacement(), StringDecryptor.decrypt(""));
        }
        return builder.toString();
    }

    @Override
    @Nullable
    public final String getCreativeID() {
        MaxAd maxAd = this.maxAd;
        if (maxAd != null) {
            return maxAd.getCreativeId();
        }
        return null;
    }

    // Revenue expressed in millionths, so higher-earning ads sort first
    @Override
    public final int getPriority() {
        MaxAd maxAd = this.maxAd;
        if (maxAd != null) {
            // For example, revenue 0.0025 gives 2500, and anything below one millionth truncates
            // to 0; revenue of 2147.48 or more saturates at Integer.MAX_VALUE under Java's
            // double-to-int cast.
            return (int) (maxAd.getRevenue() * 1000000.0d);
        }
        // With no loaded ad the base adapter's priority applies.
        return super.getPriority();
    }

    @Nullable
    public final String getMaxTestName() {
        MaxAd maxAd = this.maxAd;
        if (maxAd != null) {
            MaxAdWaterfallInfo waterfall = maxAd.getWaterfall();
            // Returns null when the ad carries no waterfall information.
            if (this.maxAd.getWaterfall() != null) {
                return waterfall.getTestName();
            }
            return null;
        }
        return null;
    }

    @NonNull
    public final String getMaxWaterFall() {
        MaxAd maxAd = this.maxAd;
        MaxAdWaterfallInfo waterfall = null;
        // When both fields are null, serializeWaterfall receives null and the result is the empty
        // string.
        if (maxAd != null) {
            waterfall = maxAd.getWaterfall();
        } else if (this.maxError != null) {
            waterfall = this.maxError.getWaterfall();
        }
        return serializeWaterfall(waterfall);
    }

    public final long getWaterFallLatencyMs() {
        MaxAd maxAd = this.maxAd;
        MaxAdWaterfallInfo maxAdWaterfallInfo = null;
        if (maxAd != null) {
            maxAdWaterfallInfo = maxAd.getWaterfall();
        } else if (this.maxError != null) {
            maxAdWaterfallInfo = this.maxError.getWaterfall();
        }
        // Reports 0 when no waterfall is available.
        return maxAdWaterfallInfo != null ? maxAdWaterfallInfo.getLatencyMillis() : 0L;
    }

    @NonNull
    public final String getTestPriority() {
        MaxAd maxAd = this.maxAd;
        // Returns the raw revenue as text, for example "0.0025", or an empty string when nothing
        // is loaded.
        return maxAd != null ? String.valueOf(maxAd.getRevenue()) : "";
    }

    @Nullable
    public final String getMaxAdunitID() {
        MaxAd maxAd = this.maxAd;
        if (maxAd != null) {
            return maxAd.getAdUnitId();
        }
        return null;
    }

    public final void setKeyword(@Nullable Object keyword) {
        this.keyword = keyword;
    }

    @NonNull
    public static String getMaxWaterFall(MaxAd maxAd) {
        // The static overloads do the same work for a given ad or error, with "" or 0 when it is
        // null.
        return maxAd != null ? serializeWaterfall(maxAd.getWaterfall()) : "";
    }

    public static long getWaterFallLatencyMs(MaxAd maxAd) {
        MaxAdWaterfallInfo waterfall;
        if (maxAd != null && (waterfall = maxAd.getWaterfall()) != null) {
            return waterfall.getLatencyMillis();
        }
        return 0L;
    }

    @NonNull
    public static String getMaxWaterFall(MaxError maxError) {
        return maxError != null ? serializeWaterfall(maxError.getWaterfall()) : "";
    }

    public static long getWaterFallLatencyMs(MaxError maxError) {
        MaxAdWaterfallInfo waterfall;
        if (maxError != null && (waterfall = maxError.getWaterfall()) != null) {
            return waterfall.getLatencyMillis();
        }
        return 0L;
    }

    // Serializes each network response of the waterfall into a JSON array string
    @NonNull
    public static String serializeWaterfall(MaxAdWaterfallInfo waterfallInfo) {
        List<MaxNetworkResponseInfo> networks;
        // A null waterfall or a null or empty response list gives "" rather than "[]".
        if (waterfallInfo != null && (networks = waterfallInfo.getNetworkResponses()) != null && !networks.isEmpty()) {
            JSONArray array = new JSONArray();
            // The try wraps the whole loop, so a JSON exception stops it and only the items added
            // so far are returned.
            try {
                for (MaxNetworkResponseInfo info : networks) {
                    JSONObject item = new JSONObject();
                    // The load state is written as its enum ordinal.
                    item.put(StringDecryptor.decrypt(""), info.getAdLoadState().ordinal());
                    MaxMediatedNetworkInfo mediatedNetwork = info.getMediatedNetwork();
                    if (mediatedNetwork != null) {
                        item.put(StringDecryptor.decrypt(""), mediatedNetwork.getName());
                    }
                    BaseBundle credentials = info.getCredentials();
                    if (credentials != null) {
                        // If the credentials hold the given key, only that string is stored;
                        // otherwise the whole bundle is stored as the value.
                        if (credentials.containsKey(StringDecryptor.decrypt(""))) {
                            item.put(StringDecryptor.decrypt(""), credentials.getString(StringDecryptor.decrypt("")));
                        } else {
                            item.put(StringDecryptor.decrypt(""), info.getCredentials());
                        }
                    }
                    item.put(StringDecryptor.decrypt(""), info.getLatencyMillis());
                    MaxError error = info.getError();
                    if (error != null) {
                        // The error code is added only for networks that returned an error.
                        item.put(StringDecryptor.decrypt(""), error.getCode());
                    }
                    array.put(item);
                }
            } catch (Exception e) {
            }
            return array.toString();
        }
        return "";
    }
}
