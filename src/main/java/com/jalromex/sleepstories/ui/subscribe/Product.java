package com.jalromex.sleepstories.ui.subscribe;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

/**
 * A plan the older subscribe screen offers (written from its callers: the class is found nowhere):
 * its prices as shown, the numeric price and currency, and the button and price texts with their
 * price placeholders.
 */
public class Product implements Serializable {
    private final String fullPrice;
    private final String discountedPrice;
    private final BigDecimal priceValue;
    private final Currency currency;
    private final String buttonTextWithPrice;
    private final String discountPriceText;
    private final String dealPriceText;

    public Product(String fullPrice, String discountedPrice, BigDecimal priceValue, Currency currency,
                   String buttonTextWithPrice, String discountPriceText, String dealPriceText) {
        this.fullPrice = fullPrice;
        this.discountedPrice = discountedPrice;
        this.priceValue = priceValue;
        this.currency = currency;
        this.buttonTextWithPrice = buttonTextWithPrice;
        this.discountPriceText = discountPriceText;
        this.dealPriceText = dealPriceText;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public BigDecimal getPriceValue() {
        return priceValue;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getButtonTextWithPrice() {
        return buttonTextWithPrice;
    }

    public String getDiscountPriceText() {
        return discountPriceText;
    }

    public String getDealPriceText() {
        return dealPriceText;
    }
}
