// Stands for the Facebook SDK's AppEventsLogger (the registry does not serve the Facebook SDK) under the obfuscated
// name the older code imports: k(context) = newLogger; h(event, params) and g(event, valueToSum, params) = logEvent;
// i(amount, currency, params) = logPurchase; n(params, callback) = updateUserProperties. The events and user
// properties are kept in memory; nothing leaves the machine.
package com.facebook.w;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Currency;

public class g_2 {

    private static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    private static final Bundle userProperties = new Bundle();

    private g_2() {
    }

    public static g_2 k(Context context) {
        return new g_2();
    }

    public void h(String eventName, Bundle parameters) {
        loggedEvents.add(eventName);
    }

    public void g(String eventName, double valueToSum, Bundle parameters) {
        loggedEvents.add(eventName);
    }

    public void i(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        loggedEvents.add("fb_mobile_purchase");
    }

    public static void n(Bundle properties, Object callback) {
        synchronized (userProperties) {
            if (properties != null) {
                userProperties.putAll(properties);
            }
        }
    }

    public static List<String> loggedEvents() {
        return loggedEvents;
    }
}
