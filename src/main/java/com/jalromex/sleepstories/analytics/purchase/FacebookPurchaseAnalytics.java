/*
 * Reports purchase lifecycle events to Facebook through FacebookEventLogger, building a Bundle of
 * parameters for each call. Purchase and trial events take their day, month and year from the
 * purchase time, while cancellations use the current device date. Calls that carry revenue pass a
 * numeric value beside the bundle rather than inside it. Promo events go through
 * logEventIfAllowed, and logPurchaseInfo does nothing. Several event names and keys are literal
 * strings here rather than interface constants.
 */
package com.jalromex.sleepstories.analytics.purchase;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.FacebookEventLogger;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

import java.math.BigDecimal;
import java.util.Calendar;

public class FacebookPurchaseAnalytics extends FacebookEventLogger implements PurchaseAnalyticsInterface {

    public FacebookPurchaseAnalytics(Application application) {
        super(application);
    }

    @Override
    public void logPurchase(SubscriptionPurchase purchase, String fromView) {
        Bundle bundle = new Bundle();

        // The Calendar starts at now in the default time zone and is then moved to the purchase
        // time, so the date fields show the purchase day as seen in the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchase.getPurchaseMilis());

        bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putString(PARAM_ORDER_ID, purchase.getOrderId());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; a purchase on 3 March yields
        // Month=3 rather than 2.
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1);
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));
        bundle.putString(PARAM_FROM_VIEW, fromView);

        // Amount and currency are passed as arguments to the base logPurchase, not put in the
        // bundle; the order id, the date parts and fromView travel in the bundle.
        logPurchase(BigDecimal.valueOf(purchase.getAmount()), purchase.getCurrency(), bundle);
    }

    @Override
    public void logPromoRedeemed(String code, String redeemedDate) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CODE, code);
        bundle.putString(PARAM_REDEEM_DATE, redeemedDate);
        logEventIfAllowed(EVENT_PROMO_REDEEMED, bundle);
    }

    @Override
    public void logPromoExpired() {
        // The event has no parameters, so null is passed as the bundle.
        logEventIfAllowed(EVENT_PROMO_EXPIRED, null);
    }

    @Override
    public void logPromoRedeemFailed(String error) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ERROR, error);
        logEventIfAllowed(EVENT_PROMO_REDEEM_FAILED, bundle);
    }

    @Override
    public void logPurchaseCancelled(SubscriptionPurchase purchase) {
        Bundle bundle = new Bundle();

        // Unlike in logPurchase, the calendar stays at the current time, so the date recorded is
        // the day the cancellation is logged, not the purchase date.
        Calendar calendar = Calendar.getInstance();

        bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1);
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));

        // The purchase amount becomes the event's numeric value rather than a bundle entry.
        logEventIfAllowed(EVENT_PURCHASE_CANCELED, purchase.getAmount().doubleValue(), bundle);
    }

    @Override
    public void logInitiatedCheckout(String productTitle, String currency, BigDecimal value, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PRODUCT_TITLE, productTitle);
        bundle.putString(PARAM_CURRENCY, currency);
        // A null value is logged as 0.0. A null title leaves out the carousel key entirely instead
        // of storing null.
        double parsedValue = value != null ? value.doubleValue() : 0.0;
        if (title != null) {
            bundle.putString(PARAM_CAROUSEL_TITLE, title);
        }
        // A literal event name is used here, not EVENT_INITIATED_CHECKOUT, so this backend records
        // checkout under a different name than the Firebase and Mixpanel ones.
        logEventIfAllowed("fb_mobile_initiated_checkout", parsedValue, bundle);
    }

    @Override
    public void logStartTrial(SubscriptionPurchase purchase, String fromView) {
        Bundle bundle = new Bundle();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchase.getPurchaseMilis());

        bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1);
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));
        // The order id and currency go under fb_-prefixed literal keys, not the PARAM_ORDER_ID and
        // PARAM_CURRENCY keys used by other events in this class.
        bundle.putString("fb_order_id", purchase.getOrderId());
        bundle.putString("fb_currency", purchase.getCurrency().getCurrencyCode());
        bundle.putString(PARAM_FROM_VIEW, fromView);

        // Sent with logEvent rather than logEventIfAllowed, and no numeric value is attached.
        logEvent("StartTrial", bundle);
    }

    @Override
    public void logSubscriptionConverted(SubscriptionPurchase purchase, AnalyticsPlayform platform) {
        // Acts only when the caller targets FACEBOOK; any other platform value makes this a no-op.
        if (platform.equals(AnalyticsPlayform.FACEBOOK)) {
            Bundle bundle = new Bundle();
            String currency = purchase.getCurrency().getCurrencyCode();
            // A null amount maps to a value of 0.0, while the currency is read without any null
            // check.
            double value = purchase.getAmount() != null ? purchase.getAmount().doubleValue() : 0.0;

            bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
            bundle.putString("fb_currency", currency);
            bundle.putString(PARAM_ORIGIN, VALUE_MOBILE);
            logEvent("Subscribe", value, bundle);
        }
    }

    @Override
    public void logPurchaseInfo(PurchaseLogEvent purchaseStep, Throwable error, String message) {
        // do nothing
    }

}
