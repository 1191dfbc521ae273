package com.calvonia.adplugin;

import static org.junit.Assert.assertTrue;

import com.unity3d.player.EngineMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlugInPurchaseTest {
    @Rule
    public EngineMessages engine = new EngineMessages();

    @Test
    public void purchaseOnTheBillingStandInEndsNotPaid() throws Exception {
        AdPlugInStart.start();
        AdPlugIn.subscribeUnityCallBackFunctions(SubscribeType.PURCHASE_ID.getIndex(), "Main", "OnPurchase");
        AdPlugIn.purchase("gems100", 1);
        engine.run(2000);
        // id:::::success:::::transId:::::receipt:::::sign:::::consumable; success 0 is not paid
        assertTrue(engine.all(), engine.sent("Main OnPurchase gems100:::::0:::::"));
    }
}
