/*
 * Reports purchase lifecycle events to Firebase through FirebaseEventLogger, each as a named event
 * with a Bundle of parameters. Unlike the Facebook backend, the monetary value goes inside the
 * bundle under value. Currency and transaction id are also repeated under lowercase keys.
 * Purchase, cancellation, checkout and conversion are sent with logEvent, and promo events with
 * logEventIfAllowed. Trial start and purchase-info calls send nothing.
 */
package com.jalromex.sleepstories.analytics.purchase;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.FirebaseEventLogger;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

import java.math.BigDecimal;
import java.util.Calendar;

public class FirebasePurchaseAnalytics extends FirebaseEventLogger implements PurchaseAnalyticsInterface {

    public FirebasePurchaseAnalytics(Application application) {
        super(application);
    }


    @Override
    public void logPurchase(SubscriptionPurchase purchase, String fromView) {
        Bundle bundle = new Bundle();

        Calendar calendar = Calendar.getInstance();
        // The calendar is moved to the purchase time, so the date fields describe the purchase
        // rather than the moment of logging.
        calendar.setTimeInMillis(purchase.getPurchaseMilis());
        bundle.putString(PARAM_PRODUCT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putString(PARAM_ORDER_ID, purchase.getOrderId());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        // Adding 1 converts the zero-based month; January, stored as 0, is recorded as 1.
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1 );
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));
        // Currency and order id are written twice: under the interface keys and again under the
        // lowercase currency and transaction_id keys.
        bundle.putString("currency",purchase.getCurrency().getCurrencyCode());
        bundle.putDouble(PARAM_VALUE, purchase.getAmount().doubleValue());
        bundle.putString("transaction_id", purchase.getOrderId());
        bundle.putString(PARAM_FROM_VIEW, fromView);
        // Uses a literal event name, not one of the interface constants.
        logEvent("ecommerce_purchase", bundle);

    }

    @Override
    public void logInitiatedCheckout(String productTitle, String currency, BigDecimal value, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PRODUCT_TITLE, productTitle);
        bundle.putString(PARAM_CURRENCY, currency);
        double parsedValue = value != null ? value.doubleValue() : 0.0;
        // A null checkout value is stored as 0.0, so the value key is always present.
        bundle.putDouble(PARAM_VALUE, parsedValue);
        if (title != null) {
            bundle.putString(PARAM_CAROUSEL_TITLE, title);
        }

        logEvent(EVENT_INITIATED_CHECKOUT, bundle);
    }

    @Override
    public void logPurchaseCancelled(SubscriptionPurchase purchase) {
        Bundle bundle = new Bundle();
        // The calendar stays at the current time, so the date fields record when the cancellation
        // was logged.
        Calendar calendar = Calendar.getInstance();
        bundle.putString(PARAM_PRODUCT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1 );
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));
        bundle.putString("currency",purchase.getCurrency().getCurrencyCode());
        bundle.putDouble(PARAM_VALUE, purchase.getAmount().doubleValue());

        logEvent(EVENT_PURCHASE_CANCELED, bundle);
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
        // A null bundle means the event carries no parameters.
        logEventIfAllowed(EVENT_PROMO_EXPIRED, null);
    }

    @Override
    public void logPromoRedeemFailed(String error) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CODE, error);

        logEventIfAllowed(EVENT_PROMO_REDEEM_FAILED, bundle);
    }

    @Override
    public void logStartTrial(SubscriptionPurchase purchase, String fromView) {
        // do nothing
    }

    @Override
    public void logSubscriptionConverted(SubscriptionPurchase purchase, AnalyticsPlayform platform) {
        // Logs only when the target platform is FIREBASE.
        if (platform.equals(AnalyticsPlayform.FIREBASE)) {
            Bundle bundle = new Bundle();
            String currency = purchase.getCurrency().getCurrencyCode();
            // A null amount falls back to 0.0, while the currency is read without any null check.
            double value = purchase.getAmount() != null ? purchase.getAmount().doubleValue() : 0.0;
            bundle.putString("transaction_id", purchase.getOrderId());
            bundle.putString("currency", currency);
            bundle.putDouble(PARAM_VALUE, value);
            // Shares EVENT_MOBILE_SUBSCRIBE with the Mixpanel backend but keys the transaction id
            // and currency differently and sends no SKU.
            logEvent(EVENT_MOBILE_SUBSCRIBE, bundle);
        }
    }

    @Override
    public void logPurchaseInfo(PurchaseLogEvent purchaseStep, Throwable error, String message) {
        // do nothing
    }
}
