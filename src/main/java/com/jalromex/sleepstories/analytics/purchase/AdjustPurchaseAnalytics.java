/*
 * Forwards purchase milestones to Adjust by mapping each one to a fixed event token and delegating
 * to the AdjustEventLogger base. Only checkout, purchase, trial start and subscription conversion
 * produce events. Promo, cancellation and purchase-info calls do nothing. Purchase-style events
 * pass the amount as a double, the ISO currency code and the order id, while checkout sends the
 * bare token.
 */
package com.jalromex.sleepstories.analytics.purchase;

import android.app.Application;

import com.jalromex.sleepstories.analytics.AdjustEventLogger;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

import java.math.BigDecimal;

public class AdjustPurchaseAnalytics extends AdjustEventLogger implements PurchaseAnalyticsInterface {

    /**
     * Opaque Adjust event tokens; each reporting method below is tied to exactly one of them.
     */
    private static final String EVENT_PURCHASE_TOKEN = "k9ppdc";
    private static final String EVENT_START_TRIAL_TOKEN = "iv8pp7";
    private static final String EVENT_SUBSCRIBE_TOKEN = "yohv7u";
    private static final String EVENT_INITIATE_CHECKOUT_TOKEN = "tylmh4";

    public AdjustPurchaseAnalytics(final Application application) {
        super(application);
    }


    @Override
    public void logInitiatedCheckout(String productTitle, String currency, BigDecimal value, String title) {
        // All four arguments are ignored; only the token is sent, and it goes through
        // logEventIfAllowed rather than a direct log call.
        super.logEventIfAllowed(EVENT_INITIATE_CHECKOUT_TOKEN);
    }

    @Override
    public void logPurchase(SubscriptionPurchase purchase, String fromView) {
        // The amount is converted with doubleValue and the currency is reduced to its code;
        // fromView is not sent to Adjust.
        super.logPurchase(EVENT_PURCHASE_TOKEN, purchase.getAmount().doubleValue(),
                purchase.getCurrency().getCurrencyCode(), purchase.getOrderId());
    }

    @Override
    public void logPromoRedeemed(String code, String redeemedDate) {
        // do nothing
    }

    @Override
    public void logPromoExpired() {
        // do nothing
    }

    @Override
    public void logPromoRedeemFailed(String error) {
        // do nothing
    }

    @Override
    public void logPurchaseCancelled(SubscriptionPurchase purchase) {
        // do nothing
    }

    @Override
    public void logStartTrial(SubscriptionPurchase purchase, String fromView) {
        // Same payload as logPurchase but with the trial token, so a trial start reaches Adjust as
        // a purchase-style event with an amount.
        super.logPurchase(EVENT_START_TRIAL_TOKEN, purchase.getAmount().doubleValue(),
                purchase.getCurrency().getCurrencyCode(), purchase.getOrderId());
    }

    @Override
    public void logSubscriptionConverted(SubscriptionPurchase purchase,
                                         PurchaseAnalyticsInterface.AnalyticsPlayform platform) {
        // Each implementation checks the platform argument, so the same call can be made on all of
        // them and only the matching one logs; here only ADJUST sends the subscribe token.
        if (platform.equals(PurchaseAnalyticsInterface.AnalyticsPlayform.ADJUST)) {
            super.logPurchase(EVENT_SUBSCRIBE_TOKEN, purchase.getAmount().doubleValue(),
                              purchase.getCurrency().getCurrencyCode(), purchase.getOrderId());
        }
    }

    @Override
    public void logPurchaseInfo(PurchaseAnalyticsInterface.PurchaseLogEvent purchaseStep, Throwable error, String message) {
        // do nothing
    }
}
