/*
 * Defines the contract that each purchase analytics backend implements, together with shared event
 * names, parameter keys and two enums. Callers invoke the same method on each backend.
 * logSubscriptionConverted carries an AnalyticsPlayform, and each implementation compares it to
 * its own constant to decide whether to act. PurchaseLogEvent names the steps of the purchase flow
 * reported through logPurchaseInfo.
 */
package com.jalromex.sleepstories.analytics.purchase;

import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

import java.math.BigDecimal;

public interface PurchaseAnalyticsInterface {

    //Events
    String EVENT_INITIATED_CHECKOUT = "Initiated_Checkout";
    String EVENT_PURCHASE = "Purchased";
    String EVENT_PURCHASE_CANCELED = "Purchase_Canceled";
    String EVENT_PROMO_EXPIRED = "Trial_expire_shown";
    String EVENT_PROMO_REDEEMED = "Code_redeem_success";
    String EVENT_PROMO_REDEEM_FAILED = "Code_redeem_failed";
    String EVENT_MOBILE_SUBSCRIBE = "mobile_subscribe";
    String EVENT_LOG_EXTRA_PURCHASE_INFO = "purchase_process_info";


    // Params
    String PARAM_CODE = "code";
    String PARAM_REDEEM_DATE = "redeemed_date";
    String PARAM_ERROR = "error";
    /**
     * Some keys contain capitals or spaces, e.g. Content ID and Transaction_Identifier; they are
     * sent exactly as written.
     */
    String PARAM_CONTENT_ID = "Content ID";
    String PARAM_CURRENCY = "Currency";
    String PARAM_PRODUCT_ID = "Product_ID";
    String PARAM_PRODUCT_TITLE = "Product_Title";
    String PARAM_DATE_DAY = "Day";
    String PARAM_DATE_MONTH = "Month";
    String PARAM_DATE_YEAR = "Year";
    String PARAM_ORDER_ID = "Transaction_Identifier";
    String PARAM_FROM_VIEW = "from_view";
    String PARAM_VALUE = "value";
    String PARAM_ORIGIN = "origin";
    String PARAM_CAROUSEL_TITLE = "carousel_page_title";
    String PARAM_PURCHASE_STEP = "purchase_step";
    String PARAM_PURCHASE_STEP_ERROR = "purchase_error";
    String PARAM_PURCHASE_STEP_MESSAGE = "purchase_info_message";

    //Params Values
    String VALUE_MOBILE = "mobile";


    void logPurchase(SubscriptionPurchase purchase, String fromView);
    void logPromoExpired();
    void logPromoRedeemed(String code, String redeemedDate);
    void logPromoRedeemFailed(String error);
    void logPurchaseCancelled(SubscriptionPurchase purchase);
    void logStartTrial(SubscriptionPurchase purchase, String fromView);
    /**
     * The implementations here treat a null value as 0.0 and omit the carousel key when
     * carouselTitle is null.
     */
    void logInitiatedCheckout(String productName, String currency, BigDecimal value, String carouselTitle);
    void logSubscriptionConverted(SubscriptionPurchase purchase, AnalyticsPlayform platform);
    void logPurchaseInfo(PurchaseLogEvent purchaseStep, Throwable error, String message);

    /**
     * Target selector for logSubscriptionConverted; each backend checks it against its own
     * constant and otherwise does nothing.
     */
    enum AnalyticsPlayform {
        FACEBOOK, MIXPANEL, ADJUST, FIREBASE
    }

    /**
     * Values are logged by name(), so renaming a constant changes the string that gets recorded.
     */
    enum PurchaseLogEvent {
        WAITING_FOR_ANALYTICS, LOGGED_IN_SUB_UPLOAD, LOGGED_IN_SUB_GET, LOGGED_OUT_SUB_UPLOAD, LOGGED_OUT_SUB_GET, ERROR_WHILE_UPLOADING
    }


}
