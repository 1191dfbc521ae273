/*
 * Base for the Amazon adapters, which hold a DTBAdResponse rather than a showable ad. Subclasses
 * store the response on a successful load and call updatePricePoints, which caches the first ad
 * size's price points in keyWordPrice. getKeyWord and getKeyWordPrice expose the response and the
 * price, and resetKeyWord drops the response. getADT builds a JSON summary from the adapter's id
 * and network.
 */
package com.calratec.sdk.ma2.adapters.amazon;

import json.JsonBuilder;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.solbevio.puzzlegame.fc.StringDecryptor;

import ad.waterfall.AdEventListener;

public abstract class MA2AmazonAdapter extends MA2BaseAdapter {
    @Nullable
    public DTBAdResponse adResponse = null;

    @Nullable
    public String keyWordPrice;

    public MA2AmazonAdapter(@NonNull final Activity currentActivity, @NonNull final MA2AdapterInfo adInfo, @NonNull AdEventListener sonomaAdAdapterListener) {
        super(currentActivity, adInfo, sonomaAdAdapterListener);
    }

    @Nullable
    @Override
    public String getCreativeID() {
        // The response gives no creative id, so this always returns null.
        return null;
    }

    @Nullable
    @Override
    public String getADT() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        // getID() is written under two separate keys.
        jsonBuilder.fields.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        jsonBuilder.fields.put(StringDecryptor.decrypt(""), getID());
        jsonBuilder.fields.put(StringDecryptor.decrypt(""), getAdNetwork());
        jsonBuilder.fields.put(StringDecryptor.decrypt(""), getID());
        return jsonBuilder.toJson();
    }

    @Nullable
    public final Object getKeyWord() {
        return adResponse;
    }

    @NonNull
    public final String getKeyWordPrice() {
        // Returns an empty string instead of null, so callers can use the value without a null
        // check.
        if (keyWordPrice == null) {
            return "";
        } else {
            return keyWordPrice;
        }
    }

    public final void updatePricePoints(DTBAdResponse adResponse) {
        // A null response leaves the previous price unchanged.
        if (adResponse == null) {
            return;
        }
        try {
            // Reads the price of the first entry of getDTBAds(); an empty list or a failed cast
            // throws, and the catch keeps the old keyWordPrice.
            keyWordPrice = adResponse.getPricePoints((DTBAdSize) adResponse.getDTBAds().get(0));
        } catch (Exception e) {
        }
    }

    public final void resetKeyWord() {
        // Only the response is dropped; keyWordPrice keeps its last value.
        adResponse = null;
    }
}
