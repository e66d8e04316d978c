/*
 * Converts between the wire SubscriptionJson and the Subscription model in both directions.
 * subscriptionResponseFromJson copies the scalar fields and turns the three millisecond times into
 * dates via e_2 and q_2. It also maps the platform and type strings onto enums.
 * subscriptionResponseToJson goes the other way and writes dates back through F. The string
 * constants are shared by both methods, so LIFETIME, RECURRING, PROMO and NEVER_SUBSCRIBED read
 * back as the same type they were written as.
 */
package com.jalromex.sleepstories.data.model.network;

import com.jalromex.sleepstories.data.model.PlatformTypeEnum;

import hi.f_2;
import hi.x_2;

import oo.e_2;
import oo.q_2;

public class SubscriptionJsonAdapter {

    private static final String PLATFORM_GOOGLE = "google";
    private static final String PLATFORM_AMAZON = "amazon";
    private static final String PLATFORM_APPLE = "apple";
    private static final String PLATFORM_BRAINTREE = "braintree";
    private static final String TYPE_LIFETIME = "lifetime";
    private static final String TYPE_SUBSCRIPTION = "subscription";
    private static final String TYPE_PROMO = "promo";
    private static final String TYPE_NEVER_SUBSCRIBED = "neverSubscribed";

    /**
     * Builds a fresh Subscription on every call, and the display block is filled in only when the
     * response has one, otherwise it stays at Subscription's default.
     */
    @f_2
    Subscription subscriptionResponseFromJson(SubscriptionJson response) {
        Subscription subscriptionResponse = new Subscription();

        if (response.subscriptionDisplay != null) {
            subscriptionResponse.subscriptionDisplay = new Subscription.SubscriptionDisplay();
            subscriptionResponse.subscriptionDisplay.subscriptionStatusDetails = response.subscriptionDisplay.subscriptionStatusDetails;
            subscriptionResponse.subscriptionDisplay.provider = response.subscriptionDisplay.provider;
            subscriptionResponse.subscriptionDisplay.type = response.subscriptionDisplay.type;
            subscriptionResponse.subscriptionDisplay.startDateLabel = response.subscriptionDisplay.startDateLabel;
            subscriptionResponse.subscriptionDisplay.renewalDateLabel = response.subscriptionDisplay.renewalDateLabel;
            subscriptionResponse.subscriptionDisplay.showRenewalDate = response.subscriptionDisplay.showRenewalDate;
        }

        subscriptionResponse.isTrial = response.trialActive;
        subscriptionResponse.id = response.subscriptionId;
        subscriptionResponse.isValid = response.subscriptionValid;
        // Each millisecond value passes through e_2.B, then r with q_2.u(), then B, and a 0 left
        // by a missing JSON field is converted in the same way.
        subscriptionResponse.startDate = e_2.B(response.startTimeMillis).r(q_2.u()).B();
        subscriptionResponse.endDate = e_2.B(response.renewalTimeMillis).r(q_2.u()).B();
        // providerString first takes the raw platform string, and the braintree branch below
        // replaces it with a fixed display string.
        subscriptionResponse.providerString = response.platform;
        subscriptionResponse.code = response.codeRedeemed;
        subscriptionResponse.promotionDetails = response.promotionDetails;
        subscriptionResponse.lastTrialEndDate = e_2.B(response.lastTrialEndTime).r(q_2.u()).B();
        subscriptionResponse.trialUsed = response.trialUsed;
        subscriptionResponse.purchaseId = response.purchaseId;


        subscriptionResponse.isGrace = response.isGrace;
        subscriptionResponse.isSoftDeclined = response.isSoftDeclined;
        subscriptionResponse.isHardDeclined = response.isHardDeclined;
        subscriptionResponse.isRegistrationMandatory = response.isRegistrationMandatory;
        subscriptionResponse.registeredUserEmail = response.registeredUserEmail;

        // The guard is needed because switching on a null String throws, and a null or unlisted
        // platform leaves provider unset because the switch has no default.
        if (response.platform != null) {
            switch (response.platform) {
                case PLATFORM_GOOGLE:
                    subscriptionResponse.provider = PlatformTypeEnum.GOOGLE;
                    break;
                case PLATFORM_AMAZON:
                    subscriptionResponse.provider = PlatformTypeEnum.AMAZON;
                    break;
                case PLATFORM_APPLE:
                    subscriptionResponse.provider = PlatformTypeEnum.APPLE;
                    break;
                case PLATFORM_BRAINTREE:
                    subscriptionResponse.provider = PlatformTypeEnum.BRAINTREE;
                    subscriptionResponse.providerString = "moshikids.com";
                    break;
            }
        }

        // trialActive takes priority over subscriptionType, so trialActive=true with
        // subscriptionType "lifetime" yields TRIAL, and otherwise a null type yields INVALID.
        if (response.trialActive) {
            subscriptionResponse.type = SubscriptionType.TRIAL;

        } else if (response.subscriptionType == null) {
            subscriptionResponse.type = SubscriptionType.INVALID;
        } else {
            switch (response.subscriptionType) {
                case TYPE_LIFETIME:
                    subscriptionResponse.type = SubscriptionType.LIFETIME;
                    break;
                case TYPE_SUBSCRIPTION:
                    subscriptionResponse.type = SubscriptionType.RECURRING;
                    break;
                case TYPE_PROMO:
                    subscriptionResponse.type = SubscriptionType.PROMO;
                    break;
                case TYPE_NEVER_SUBSCRIBED:
                    subscriptionResponse.type = SubscriptionType.NEVER_SUBSCRIBED;
                    break;
                // Any token outside the four constants, including a different letter case such as
                // "Lifetime", falls here and yields INVALID.
                default:
                    subscriptionResponse.type = SubscriptionType.INVALID;
            }
        }
        return subscriptionResponse;
    }

    /**
     * Writes a Subscription back to wire form, and type, startDate, endDate and lastTrialEndDate
     * must be non-null or the calls made on them throw.
     */
    @x_2
    SubscriptionJson subscriptionResponseToJson(Subscription response) {
        SubscriptionJson subscriptionJson = new SubscriptionJson();
        subscriptionJson.trialActive = false;
        subscriptionJson.subscriptionId = response.id;
        subscriptionJson.subscriptionValid = response.isValid;
        // This name() value is only provisional, since the switch below overwrites it for every
        // constant it lists.
        subscriptionJson.subscriptionType = response.type.name();
        subscriptionJson.startTimeMillis = response.startDate.F();
        subscriptionJson.renewalTimeMillis = response.endDate.F();
        subscriptionJson.platform = response.providerString;
        subscriptionJson.trialActive = response.isTrial;
        subscriptionJson.codeRedeemed = response.code;
        subscriptionJson.promotionDetails = response.promotionDetails;
        subscriptionJson.trialUsed = response.trialUsed;
        subscriptionJson.lastTrialEndTime = response.lastTrialEndDate.F();
        subscriptionJson.purchaseId = response.purchaseId;
        subscriptionJson.isRegistrationMandatory = response.isRegistrationMandatory;
        subscriptionJson.registeredUserEmail = response.registeredUserEmail;
        switch (response.type) {
            case LIFETIME:
                subscriptionJson.subscriptionType = TYPE_LIFETIME;
                break;
            case RECURRING:
                subscriptionJson.subscriptionType = TYPE_SUBSCRIPTION;
                break;
            case PROMO:
                subscriptionJson.subscriptionType = TYPE_PROMO;
                break;
            case NEVER_SUBSCRIBED:
                subscriptionJson.subscriptionType = TYPE_NEVER_SUBSCRIBED;
                break;
            // Both invalid kinds are written as null, which subscriptionResponseFromJson reads
            // back as INVALID, so INVALID_ALREADY_REDEEMED does not come back as itself.
            case INVALID:
                subscriptionJson.subscriptionType = null;
                break;
            case INVALID_ALREADY_REDEEMED:
                subscriptionJson.subscriptionType = null;
                break;
            // TRIAL is written as "subscription", while the trial state travels in trialActive,
            // which the reader checks first, so it reads back as TRIAL when isTrial was true.
            case TRIAL:
                subscriptionJson.subscriptionType = TYPE_SUBSCRIPTION;
        }

        return subscriptionJson;
    }
}
