/*
 * Forwards subscription purchase, subscribe and checkout-start callbacks to the base tracker as
 * short fixed event tokens. The two purchase events carry the purchase's order id, while checkout
 * start sends only its token.
 */
package analytics2;

import app.analytics3.BaseAnalyticsTracker;

import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams;
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

public final class SubscriptionAnalyticsTracker implements AnalyticsTracker {
    public final BaseAnalyticsTracker analytics;

    public SubscriptionAnalyticsTracker(BaseAnalyticsTracker baseAnalyticsTracker) {
        this.analytics = baseAnalyticsTracker;
    }

    @Override
    public void onSubscriptionPurchased(SubscriptionPurchase purchase, AccountAnalyticsParams params) {
        this.analytics.sendOrderEvent("k9ppdc", purchase.getOrderId());
    }

    @Override
    public void onSubscribe(SubscriptionPurchase purchase) {
        this.analytics.sendOrderEvent("yohv7u", purchase.getOrderId());
    }

    @Override
    public void onCheckoutStarted(ProductAnalyticsParams params, AccountAnalyticsParams accountParams) {
        // No bundle is built here; both arguments are ignored and null is passed as the
        // parameters.
        this.analytics.sendIfFullConsent(null, "tylmh4");
    }
}
