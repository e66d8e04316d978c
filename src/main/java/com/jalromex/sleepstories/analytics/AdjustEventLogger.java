/*
 * Sends Adjust events by token: plain events go only when the inherited GDPR-based configuration
 * is FULL, and purchases go out with revenue and an order id.
 */
package com.jalromex.sleepstories.analytics;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustEventLogger extends EventLogger {

    public AdjustEventLogger(Application application) {
        super(application);
    }

    protected void logEventIfAllowed(String eventToken){
        if(isFullLoggingAllowed()){
            AdjustEvent adjEvent = new AdjustEvent(eventToken);
            Adjust.trackEvent(adjEvent);
        }
    }

    /**
     * Unlike logEventIfAllowed, no consent check is made here, so purchases are tracked under any
     * configuration.
     */
    protected void logPurchase(String eventToken, double price, String currency, String purchaseId){
        AdjustEvent adjPurchaseEvent = new AdjustEvent(eventToken);
        adjPurchaseEvent.setRevenue(price, currency);
        adjPurchaseEvent.setOrderId(purchaseId);
        Adjust.trackEvent(adjPurchaseEvent);
    }
}
