/*
 * Turns checkout-start and purchase-cancel callbacks into analytics events. Each handler fills a
 * Bundle with product fields from ProductAnalyticsParams and adds the shared account fields
 * through AnalyticsTracker.putCommonParams. It then tags the store type read from the platform
 * config and hands the bundle to the base tracker's sendEvent under a fixed event name.
 */
package analytics2;

import android.os.Bundle;

import app.analytics3.BaseAnalyticsTracker;

import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams;
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource;

import java.util.Calendar;

public final class CheckoutAnalyticsTracker implements AnalyticsTracker {
    public final BaseAnalyticsTracker analytics;
    public final PlatformConfigDataSource platformConfig;

    public CheckoutAnalyticsTracker(PlatformConfigDataSource configDataSource, BaseAnalyticsTracker baseAnalyticsTracker) {
        this.platformConfig = configDataSource;
        this.analytics = baseAnalyticsTracker;
    }

    @Override
    public void onPurchaseCanceled(ProductAnalyticsParams params, AccountAnalyticsParams accountParams) {
        Bundle bundle = new Bundle();
        Calendar cal = Calendar.getInstance();
        bundle.putString("subscription_sku", params.getSku());
        bundle.putString("currency", params.getCurrencyCode());
        Number amount = params.getAmount();
        // A null amount leaves the value key out of the bundle rather than sending zero.
        if (amount != null) {
            bundle.putDouble("value", amount.doubleValue());
        }
        // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR; MONTH counts from zero, so
        // January is stored as 0 + 1 = 1.
        bundle.putInt("day", cal.get(5));
        bundle.putInt("month", cal.get(2) + 1);
        bundle.putInt("year", cal.get(1));
        AnalyticsTracker.putCommonParams(bundle, accountParams);
        // Store is put after the common params, so it replaces any store key already in the
        // bundle.
        bundle.putString("store", this.platformConfig.getType().toString());
        this.analytics.sendEvent(bundle, "purchased_canceled");
    }

    @Override
    public void onCheckoutStarted(ProductAnalyticsParams params, AccountAnalyticsParams accountParams) {
        Bundle bundle = new Bundle();
        bundle.putString("product_title", params.getProductTitle());
        bundle.putString("product_id", params.getSku());
        bundle.putString("currency", params.getCurrencyCode());
        Number amount = params.getAmount();
        if (amount != null) {
            bundle.putDouble("product_price", amount.doubleValue());
        }
        AnalyticsTracker.putCommonParams(bundle, accountParams);
        bundle.putString("store", this.platformConfig.getType().toString());
        this.analytics.sendEvent(bundle, "initiate_checkout");
    }
}
