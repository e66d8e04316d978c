// Stand-in for the Adjust Android SDK (com.adjust.sdk.AdjustEvent): the registry does not serve it; only the members the app calls.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    public void setOrderId(String orderId) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
