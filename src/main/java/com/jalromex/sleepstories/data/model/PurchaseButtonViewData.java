/*
 * Pairs a purchase button's configuration with its price as display text, as an exact BigDecimal
 * amount and as a Currency, in one serializable value.
 */
package com.jalromex.sleepstories.data.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseButtonViewData implements Serializable{
    private final PurchaseButtonRemoteConfig config;
    private final String priceText;
    private final BigDecimal price;
    private final Currency currency;

    public PurchaseButtonViewData(PurchaseButtonRemoteConfig config, String priceText, BigDecimal price, Currency currency) {
        this.config = config;
        this.priceText = priceText;
        this.currency = currency;
        this.price = price;
    }

    public PurchaseButtonRemoteConfig getConfig() {
        return config;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public boolean hasPriceText() {
        // True only for non-null text with at least one character, so both null and "" count as
        // having no price text.
        return !(getPriceText() == null || getPriceText().length() <= 0);
    }
}
