/*
 * Builds parameter names for each purchase button from a shared prefix, a button name and one of
 * the suffix constants below.
 */
package com.jalromex.sleepstories.data.mapping;

public class RemoteConfigBuyElementMapping {
    private static final String ELEMENT_PREFIX = "subscriptionUpsellElement";

    public static final String TITLE = "Title";
    public static final String NOTE = "Note";
    public static final String SAVING = "Saving";
    public static final String HIGHLIGHT_TEXT = "HighlightedText";
    public static final String SHOW_TRIAL_BADGE = "SubsShow7DayTrialElement";
    public static final String IS_VISIBLE = "IsVisible";
    public static final String IS_HIGHLIGHTED = "IsHighlighted";
    public static final String BACKGROUND_COLOUR = "BackgroundColour";
    public static final String PRICE_FORMAT = "PriceFormat";
    public static final String SUBSCRIPTION_ID = "SubscriptionID";
    public static final String SUBSCRIPTION_TYPE = "SubscriptionType";
    public static final String USE_MONTHLY_FORMAT = "ShowPriceDividedBy12Format";

    public static String getParameter(String buttonName, String parameter) {
        // Joins the three parts with underscores, e.g. getParameter("annual", TITLE) gives
        // "subscriptionUpsellElement_annual_Title"; a null buttonName becomes the text "null".
        return ELEMENT_PREFIX + "_" + buttonName + "_" + parameter;
    }
}
