/*
 * Reports the winning bid of a finished rewarded waterfall. onFinished defers reportImpression to
 * the scheduler. reportImpression casts the listener to WaterfallLoader, sends a JSON record
 * through ckSdRi with the constant 5, then sends an "ad_impression" event through e_2.
 */
package ads;

import ad.waterfall.WaterfallLoader;

import androidx.annotation.NonNull;

import json.JsonBuilder;

import com.calratec.sdk.ma2.adapters.MA2BaseAdapter;
import com.facebook.analytics.bridge.a_2;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;

import mediation.AdWaterfallListener;
import mediation.WaterfallCallback;

import org.json.JSONObject;

import util.HandlerUtil;
import util.StringUtil;

public final class ImpressionReporter implements WaterfallCallback {

    public static void reportImpression(AdWaterfallListener listener) {
        JSONObject tenjinJson = new JSONObject();
        try {
            tenjinJson.put("adunit_format", "rewardvideo");
            // A listener that is not a WaterfallLoader throws here. The exception is caught, and
            // ckSdRi still sends the fields put so far.
            WaterfallLoader loaderx=(WaterfallLoader) listener;

            // Negative or zero prices are reported as 0.0 here, while "value" below passes the
            // price unchanged.
            tenjinJson.put("publisher_revenue", loaderx.getWinnerPrice()>0?loaderx.getWinnerPrice():0d);
            tenjinJson.put("network_name", loaderx.getWinnerNetwork());
            tenjinJson.put("adunit_id", loaderx.adUnitId);
            tenjinJson.put("country", c_2.getCny());
            MA2BaseAdapter winner= loaderx.winner;
            String id = "";
            // adgroup_id falls back to "unknown" when there is no winner or the winner's ID is
            // empty.
            if ((winner == null || StringUtil.isEmpty(id = winner.getID()))) {
                id = "unknown";
            }
            tenjinJson.put("adgroup_id", id);

        } catch (Exception e) {
        }
        a_2.getInstance().ckSdRi(tenjinJson.toString(), 5);
        JsonBuilder builder = new JsonBuilder();
        try {
            builder.object.put("ad_platform", "solbevio2");
            WaterfallLoader loaderx=(WaterfallLoader) listener;
            builder.object.put("ad_source", loaderx.getWinnerNetwork());
            builder.object.put("ad_format", "rewardvideo");
            builder.object.put("ad_unit_name", loaderx.adUnitId);
            builder.object.put("value", (Double) loaderx.getWinnerPrice());
            builder.object.put("currency", "USD");
            e_2.fiE("ad_impression", builder.build());


        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinished(@NonNull AdWaterfallListener listener) {
        // Runs the report after the current callback returns, through a zero-delay post.
        HandlerUtil.scheduler.postDelayed(()->{reportImpression(listener);},0L);
    }


}
