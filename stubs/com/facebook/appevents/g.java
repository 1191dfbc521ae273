// Stand-in for the Facebook SDK's app events logger under the obfuscated name the code calls:
// k = newLogger, h = logEvent(name), i = logEvent(name, parameters), j = logPurchase.
// AppEventsLogger is the same logger under its own name.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public class g {
    g(Context context) {
        AppEventsLogger.EVENTS.attach(context);
    }

    public static g k(Context context) {
        return new AppEventsLogger(context);
    }

    public void h(String eventName) {
        AppEventsLogger.EVENTS.add("logEvent", eventName, null);
    }

    public void i(String eventName, Bundle parameters) {
        AppEventsLogger.EVENTS.add("logEvent", eventName, AppEventsLogger.toJson(parameters));
    }

    public void j(BigDecimal purchaseAmount, Currency currency) {
        AppEventsLogger.EVENTS.add("logPurchase", currency.getCurrencyCode(), purchaseAmount.toPlainString());
    }
}
