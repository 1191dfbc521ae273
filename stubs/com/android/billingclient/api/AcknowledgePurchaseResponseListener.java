// Stand-in for Play Billing: listener.
package com.android.billingclient.api;

import java.util.List;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
