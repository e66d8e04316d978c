package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.ui.subscribe.ScreenType;
import com.squareup.moshi.Json;

import java.util.List;

public class SubscribeScreenConfig {
    /* Whether or not this screen is active */
    @Json(name = "is_active")
    public Boolean isActive;
    /* Whether or not to show the miss out dialog. */
    @Json(name = "show_miss_out_dialog")
    public Boolean showMissOutDialog;
    /* The screen type name, parsed by getScreenType() */
    @Json(name = "type")
    public String type;
    /* The SKU to use for purchase */
    @Json(name = "subscription_sku_android")
    public String subscriptionSku;
    /* The URL for the background image */
    @Json(name = "backgroundUrl")
    public String backgroundUrl;
    /* The URL for the logo image */
    @Json(name = "logoUrl")
    public String logoUrl;
    /**
     * When a key is absent, primitive fields default to false or 0, while the Boolean fields above
     * stay null.
     */
    @Json(name = "fallback_to_lapsed")
    public boolean fallbackToLapsed;
    @Json(name = "legal")
    public String legal;
    @Json(name = "upsell_points")
    public List<String> upsellPoints = null;
    @Json(name = "carousel_data")
    public List<SubscribeCarouselPage> carouselPages;
    @Json(name = "button_title")
    public String buttonTitle;
    /* The text above the price in the button */
    @Json(name = "price_above_button_text")
    public String priceAboveButtonText;
    @Json(name = "trial_length_in_days")
    public int trialLengthInDays;
    /* The text below the price in the button */
    @Json(name = "price_below_button_text")
    public String priceBelowButtonText;


    /**
     * Parsed again from type on every call; the result is not cached.
     */
    public ScreenType getScreenType() {
        return ScreenType.fromType(type);
    }
}
