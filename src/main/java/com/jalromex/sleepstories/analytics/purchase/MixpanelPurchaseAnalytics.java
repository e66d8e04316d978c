/*
 * Reports purchase lifecycle events to Mixpanel through MixpanelEventLogger, building a Bundle for
 * each from the interface's shared keys and event names. Purchases and cancellations carry date
 * parts, currency and amount. Checkout and conversion use 0.0 when the amount is missing. Promo
 * events go through logEventIfAllowed and the rest through logEvent. This is the only backend here
 * that records logPurchaseInfo, attaching a stack trace when an error is given, and trial start
 * sends nothing.
 */
package com.jalromex.sleepstories.analytics.purchase;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.MixpanelEventLogger;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class MixpanelPurchaseAnalytics extends MixpanelEventLogger implements PurchaseAnalyticsInterface {

    public MixpanelPurchaseAnalytics(Application application) {
        super(application);
    }

    @Override
    public void logPurchase(SubscriptionPurchase purchase, String fromView) {
        Bundle bundle = new Bundle();

        Calendar calendar = Calendar.getInstance();
        // The date parts come from the purchase time, not from the current time.
        calendar.setTimeInMillis(purchase.getPurchaseMilis());

        bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putString(PARAM_ORDER_ID, purchase.getOrderId());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        // Shifts the zero-based month into the range 1 to 12.
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1);
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putDouble(PARAM_VALUE, purchase.getAmount().doubleValue());
        bundle.putString(PARAM_FROM_VIEW, fromView);
        // Logs under EVENT_PURCHASE; the Facebook and Firebase backends use other names for the
        // same call.
        logEvent(EVENT_PURCHASE, bundle);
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
        // The event is sent with no parameters.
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
        // The calendar is not moved, so the date recorded is today's device date.
        Calendar calendar = Calendar.getInstance();
        bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putString(PARAM_PRODUCT_TITLE, purchase.getProductTitle());
        bundle.putInt(PARAM_DATE_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putInt(PARAM_DATE_MONTH, calendar.get(Calendar.MONTH) + 1);
        bundle.putInt(PARAM_DATE_YEAR, calendar.get(Calendar.YEAR));
        bundle.putString(PARAM_CURRENCY, purchase.getCurrency().getCurrencyCode());
        bundle.putDouble(PARAM_VALUE, purchase.getAmount().doubleValue());
        logEvent(EVENT_PURCHASE_CANCELED, bundle);
    }

    @Override
    public void logInitiatedCheckout(String productTitle, String currency, BigDecimal value, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PRODUCT_TITLE, productTitle);
        bundle.putString(PARAM_CURRENCY, currency);
        // A null value becomes 0.0. A null title leaves out the carousel key.
        double parsedValue = value != null ? value.doubleValue() : 0.0;
        bundle.putDouble(PARAM_VALUE, parsedValue);
        if (title != null) {
            bundle.putString(PARAM_CAROUSEL_TITLE, title);
        }
        logEvent(EVENT_INITIATED_CHECKOUT, bundle);
    }

    @Override
    public void logStartTrial(SubscriptionPurchase purchase, String fromView) {
        // do nothing
    }

    @Override
    public void logSubscriptionConverted(SubscriptionPurchase purchase, AnalyticsPlayform platform) {
        // Only a MIXPANEL target produces an event.
        if (platform.equals(AnalyticsPlayform.MIXPANEL)) {
            Bundle bundle = new Bundle();
            String currency = purchase.getCurrency().getCurrencyCode();
            bundle.putString(PARAM_CONTENT_ID, purchase.getSubscriptionSku());
            bundle.putString(PARAM_CURRENCY, currency);
            // A null amount becomes 0.0, but the currency code is read without any null check.
            double value = purchase.getAmount() != null ? purchase.getAmount().doubleValue() : 0.0;
            bundle.putDouble(PARAM_VALUE, value);
            logEvent(EVENT_MOBILE_SUBSCRIBE, bundle);
        }
    }

    @Override
    public void logPurchaseInfo(PurchaseLogEvent purchaseStep, Throwable error, String message) {
        Bundle bundle = new Bundle();

        // name() records the enum constant as text, e.g. LOGGED_IN_SUB_UPLOAD, so purchaseStep
        // must not be null.
        bundle.putString(PARAM_PURCHASE_STEP, purchaseStep.name());
        if (error != null) {
            // The full stack trace text comes from commons-lang3 and is added only when an error
            // is supplied, so the error key is absent otherwise.
            bundle.putString(PARAM_PURCHASE_STEP_ERROR, ExceptionUtils.getStackTrace(error));
        }
        // The message is added unconditionally, even when it is null.
        bundle.putString(PARAM_PURCHASE_STEP_MESSAGE, message);

        logEvent(EVENT_LOG_EXTRA_PURCHASE_INFO, bundle);
    }
}
