/*
 * Key strings for the upsell title, paragraphs, parental gate flag, HTML upsell points and group,
 * the onboarding song id and the trial-expired upsell texts.
 */
package com.jalromex.sleepstories.data.mapping;

public interface RemoteConfigMapping {
    String TITLE = "subscriptionUpsellTitle";
    String PARA = "subscriptionUpsellParagraph";
    String LEAD_PARA = "subscriptionUpsellLeadParagraph";
    String PARENTAL_GATE = "subsShowParentalGate";

    String UPSELL_POINTS = "subsUpsellPoints_HTML";

    String ONBOARDING_SONG_ID = "onboardingSongID";
    String UPSELL_GROUP = "subsUpsellGroup";
    String TRIAL_EXPIRED_UPSELL_TEXT = "TrialExpiredUpsellParagraph";
    String TRIAL_EXPIRED_UPSELL_BUTTON = "TrialExpiredUpsellButton";
}
