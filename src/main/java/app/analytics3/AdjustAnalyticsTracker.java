/*
 * Sends events to the Adjust SDK by event name only, so any Bundle passed to sendEvent is dropped.
 * Order events also attach the order ID to the Adjust event before it is tracked.
 */
package app.analytics3;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public final class AdjustAnalyticsTracker extends BaseAnalyticsTracker {

    @Override
    public final void sendEvent(Bundle bundle, String eventName) {
        Adjust.trackEvent(new AdjustEvent(eventName));
    }

    @Override
    public final void flush() {}

    @Override
    public final void sendOrderEvent(String eventName, String orderId) {
        AdjustEvent event = new AdjustEvent(eventName);
        event.setOrderId(orderId);
        Adjust.trackEvent(event);
    }
}
