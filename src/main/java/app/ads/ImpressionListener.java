/*
 * Reports an interstitial impression once an ad waterfall finishes. onFinished defers the work to
 * HandlerUtil.instance, and trackImpression then sends two payloads. The first is a JSONObject
 * with revenue, network, unit, country and ad group, passed to a_2's ckSdRi. The second is an
 * ad_impression event built with JsonBuilder and passed to e_2's fiE. Each payload is built in its
 * own try block, so an exception in one does not stop the other.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;

import mediation.AdWaterfallListener;
import mediation.WaterfallCallback;

import ad.waterfall.WaterfallLoader;

import org.json.JSONObject;

import json.JsonBuilder;

import util.HandlerUtil;
import util.StringUtil;

public final class ImpressionListener implements WaterfallCallback {

    @Override
    public final void onFinished(@NonNull AdWaterfallListener callback) {
        // Posting with zero delay runs the report after onFinished returns rather than inside the
        // waterfall's callback.
        HandlerUtil.instance.postDelayed(() -> trackImpression(callback), 0L);
    }

    public static void trackImpression(AdWaterfallListener callback) {
        JSONObject failure = new JSONObject();
        try {
            failure.put("adunit_format", "interstitial");
            // If the callback is not a WaterfallLoader, the cast throws. The exception is swallowed,
            // so only adunit_format is sent.
            WaterfallLoader evt = (WaterfallLoader) callback;
            double price = evt.getWinnerPrice();
            // Prices at or below zero are sent as 0: -0.5 becomes 0, while 0.012 passes unchanged.
            failure.put("publisher_revenue", price > 0 ? price : 0);
            failure.put("network_name", evt.getWinnerNetwork());
            failure.put("adunit_id", evt.adUnitId);
            failure.put("country", c_2.getCny());
            MA2BaseAdapter w = evt.winner;
            // Stays unknown when there is no winner or the winner's id is empty.
            String adGroupId = "unknown";
            if (w != null) {
                String id = w.getID();
                if (!StringUtil.isEmpty(id)) adGroupId = id;
            }
            failure.put("adgroup_id", adGroupId);
        } catch (Exception ignored) {}
        // Runs even if the block above threw, and sends whatever fields were put before the
        // exception.
        a_2.getInstance().ckSdRi(failure.toString(), 5);
        JsonBuilder builder = new JsonBuilder();
        try {
            builder.json.put("ad_platform", "solbevio2");
            WaterfallLoader evt = (WaterfallLoader) callback;
            String source = evt.getWinnerNetwork();
            builder.json.put("ad_source", source);
            builder.json.put("ad_format", "interstitial");
            String adUnit = evt.adUnitId;
            builder.json.put("ad_unit_name", adUnit);
            // Unlike publisher_revenue, this price is sent without clamping; a failed cast skips
            // fiE entirely.
            Double value = evt.getWinnerPrice();
            builder.json.put("value", value);
            builder.json.put("currency", "USD");
            e_2.fiE("ad_impression", builder.toJsonString());
        } catch (Exception ignored2) {}
    }
}
