/*
 * Plain mirror of the subscription JSON, with public mutable fields that SubscriptionJsonAdapter
 * converts to and from Subscription, plus a nested class for display labels.
 */
package com.jalromex.sleepstories.data.model.network;

public class SubscriptionJson {
    public boolean isGrace;
    public boolean isHardDeclined;
    public boolean isRegistrationMandatory;
    public boolean isSoftDeclined;
    public boolean trialUsed;
    public boolean trialActive;
    public boolean subscriptionValid;
    /**
     * The adapter reads these three times through e_2.B and writes them back from each date's F.
     */
    public long renewalTimeMillis;
    public long startTimeMillis;
    public long lastTrialEndTime;
    public String platform; //PlatformTypeEnum
    /**
     * Holds lowercase tokens such as "subscription" or "promo", and the adapter maps null or
     * unlisted values to INVALID.
     */
    public String subscriptionType;
    public String purchaseId;
    public String subscriptionId;
    public String codeRedeemed;
    public String promotionDetails;
    public String registeredUserEmail;
    public SubscriptionDisplayJson subscriptionDisplay;

    public static class SubscriptionDisplayJson {
        public String subscriptionStatusDetails;
        public String type;
        public String provider;
        public String startDateLabel;
        public String renewalDateLabel;
        public boolean showRenewalDate;
    }
}
