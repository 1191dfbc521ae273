/*
 * Drives the plugin's billing path. Each test writes a product catalog as JSON into the activity's
 * files directory, subscribes engine callbacks by type, calls the plugin, and checks the messages
 * sent back to the engine. Each message is an object name, a method name and a colon-separated
 * payload. A subscription must be made before the call whose answer it receives, so every test
 * subscribes first and then runs the engine.
 */
package com.calvonia.adplugin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.EngineMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInBillingTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    /**
     * Writes the JSON as UTF-8 to billing/skus.json and creates the folder first; it needs the
     * started activity for its files directory and must run before prices are asked for.
     */
    private static void catalog(Activity activity, String json) throws Exception {
        File dir = new File(activity.getFilesDir(), "billing");
        dir.mkdirs();
        Files.write(new File(dir, "skus.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void eachSkuGetsItsPriceAndBuyingItEndsNotPaid() throws Exception {
        Activity activity = AdPlugInStart.start();
        catalog(activity, "{\"gems100\":{\"price\":\"$0.99\",\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"},"
                + "\"gems500\":{\"price\":\"$3.99\",\"price_amount_micros\":3990000,\"price_currency_code\":\"USD\"}}");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.GET_PRODUCT_PRICE.getIndex(), "Main", "OnPrice");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.PURCHASE_ID.getIndex(), "Main", "OnPurchase");
        engine.run(500);
        // Passes the product array together with its length, 2 here, as the second argument.
        AdPlugIn.getAllProductsInfo(new String[]{"gems100", "gems500"}, 2);
        engine.run(1000);
        // id:price:currency:flag
        assertTrue(engine.all(), engine.sent("Main OnPrice gems100:$0.99:USD:1"));
        assertTrue(engine.all(), engine.sent("Main OnPrice gems500:$3.99:USD:1"));

        // with its details known the purchase goes through the billing flow, which answers unpaid
        engine.clear();
        // In the expected payload the id comes first and 0 sits in the sixth field, with every
        // other field empty.
        AdPlugIn.purchase("gems100", 1);
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnPurchase gems100:::::0:::::"));
    }

    @Test
    public void productsMissingFromTheStoreEndInTheFailedPriceCallback() throws Exception {
        Activity activity = AdPlugInStart.start();
        // An empty catalog holds neither product, so the price answer has an empty id, price and
        // currency and flag 0.
        catalog(activity, "{}");
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.GET_PRODUCT_PRICE.getIndex(), "Main", "OnPrice");
        engine.run(500);
        AdPlugIn.getAllProductsInfo(new String[]{"gems100"}, 1);
        engine.run(1000);
        assertTrue(engine.all(), engine.sent("Main OnPrice :::0"));
    }

    @Test
    public void aDeclaredNonConsumableThatIsNotOwnedIsReportedUnpaidOnResume() throws Exception {
        AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.PURCHASE_ID.getIndex(), "Main", "OnPurchase");
        engine.run(500);
        // Declares one non-consumable and then resumes, which makes the plugin check ownership;
        // the purchase callback is already subscribed by then.
        AdPlugIn.declareNoneConsumableProducts(new String[]{"noads"}, 1);
        AdPlugIn.adpluginOnResume();
        engine.run(500);
        // the last field is the restore flag: the store owns nothing, so the restore reports it not paid
        assertTrue(engine.all(), engine.sent("Main OnPurchase noads:::::0:::::"));
        // A second check searches the whole message text for a line ending in 1, and the newline
        // ties the match to the end of a line.
        assertTrue(engine.all(), engine.all().contains(":::::1\n"));
    }
}
