/*
 * Immutable, serializable settings for one purchase button, created only through the nested
 * Builder because the constructor is private. build copies every Builder field into a new instance
 * without checking any of them, so unset strings stay null and unset flags stay false. A few
 * getters do more than return a field: the background colour is parsed with a grey fallback, the
 * price format loses its placeholder, and the SKU and type are paired into a ProductSkuWithType.
 */
package com.jalromex.sleepstories.data.model;

import android.graphics.Color;

import com.jalromex.sleepstories.data.billing.ProductSkuWithType;

import java.io.Serializable;

public class PurchaseButtonRemoteConfig implements Serializable {

    private final String id;
    private final boolean isVisible;
    private final boolean isHighlighted;
    private final String title;
    private final String note;
    private final String saving;
    private final String highlightedText;
    private final String backgroundColour;
    private final String priceFormat;
    private final String subscriptionSku;

    private final boolean showTrialBadge;

    private final String subscriptionType;
    private final boolean useMonthlyPriceFormat;

    public int getBackgroundColour() {
        try {
            // Any exception from parsing, for example from an empty or malformed string such as
            // "blue-ish", makes the button grey instead of failing.
            return Color.parseColor(backgroundColour);
        } catch (Exception ignored) {
            // Fall back to grey when the colour can't be parsed
            return Color.GRAY;
        }
    }

    public String getHighlightedText() {
        return highlightedText;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getPriceFormat() {
        // Removes every "%@" and returns an empty string for null, so "%@ per year" becomes " per
        // year" with its leading space kept.
        return priceFormat != null ? priceFormat.replace("%@", "") : "";
    }

    public ProductSkuWithType getProductSkuWithType() {
        // A new pair is created on each call; either value may be null if the Builder never set
        // it.
        return new ProductSkuWithType(subscriptionSku, subscriptionType);
    }

    public String getSaving() {
        return saving;
    }

    public String getSubscriptionSku() {
        return subscriptionSku;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean shouldShowTrialBadge() {
        return showTrialBadge;
    }

    public boolean shouldUseMonthlyPriceFormat() {
        return useMonthlyPriceFormat;
    }

    /**
     * Each Builder field is copied once here; a field added to the Builder must also be copied
     * here or its value is dropped.
     */
    private PurchaseButtonRemoteConfig(Builder builder) {
        this.id = builder.id;
        this.isVisible = builder.isVisible;
        this.isHighlighted = builder.isHighlighted;
        this.title = builder.title;
        this.highlightedText = builder.highlightedText;
        this.note = builder.note;
        this.priceFormat = builder.priceFormat;
        this.saving = builder.saving;
        this.subscriptionSku = builder.subscriptionSku;
        this.backgroundColour = builder.backgroundColour;

        this.subscriptionType = builder.subscriptionType;
        this.useMonthlyPriceFormat = builder.useMonthlyPriceFormat;

        this.showTrialBadge = builder.showTrialBadge;
    }

    /**
     * Mutable and reusable: build can be called repeatedly, and each call snapshots the current
     * values into a separate instance.
     */
    public static final class Builder {
        private String id;
        private boolean isVisible;
        private boolean isHighlighted;
        private String title;
        private String note;
        private String saving;
        private String highlightedText;
        private String backgroundColour;
        private String priceFormat;
        private String subscriptionSku;
        private String subscriptionType;
        private boolean useMonthlyPriceFormat;

        private boolean showTrialBadge;

        public Builder() {

        }

        public Builder backgroundColour(String val) {
            backgroundColour = val;
            return this;
        }

        public PurchaseButtonRemoteConfig build() {
            return new PurchaseButtonRemoteConfig(this);
        }

        /**
         * Lets callers read the id before build; it is the only value the Builder exposes.
         */
        public String getId() {
            return id;
        }

        public Builder highlightedText(String val) {
            highlightedText = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder isHighlighted(boolean val) {
            isHighlighted = val;
            return this;
        }

        public Builder isVisible(boolean val) {
            isVisible = val;
            return this;
        }

        public Builder note(String val) {
            note = val;
            return this;
        }

        public Builder priceFormat(String val) {
            priceFormat = val;
            return this;
        }

        public Builder saving(String val) {
            saving = val;
            return this;
        }

        public Builder showTrialBadge(boolean val) {
            showTrialBadge = val;
            return this;
        }

        public Builder subscriptionSku(String val) {
            subscriptionSku = val;
            return this;
        }

        public Builder subscriptionType(String val) {
            subscriptionType = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder useMonthlyPriceFormat(boolean val) {
            useMonthlyPriceFormat = val;
            return this;
        }
    }
}
