/*
 * Holds one immutable product offer with display prices, numeric amounts, currency, identifiers
 * and billing details. Values are collected through the nested Builder, whose chainable setters
 * each store one value and return the same builder. build() passes the builder to the private
 * constructor, which copies each value out through the builder's getters. The product's fields are
 * final and only have getters, so a built product never changes. No value is validated or
 * required, and any field never set stays null.
 */
package com.jalromex.sleepstories.data.model;

import com.jalromex.sleepstories.data.billing.BillingDetails;

import java.math.BigDecimal;
import java.util.Currency;

public class TwilightProduct
{

    /**
     * Numeric full amount; nothing here checks it against the price text, the discounted amount or
     * the currency.
     */
    private final BigDecimal amount;

    private final BillingDetails details;

    private final Currency currency;

    private final String description;

    private final BigDecimal discountedAmount;

    /**
     * Display text kept apart from discountedAmount; the class never derives one from the other,
     * so callers must keep both in step.
     */
    private final String discountedPrice;

    private final String price;

    private final String productSku;

    private final String productTitle;

    /**
     * Reachable only from Builder.build(). It snapshots each builder value, so later setter calls
     * on the same builder do not alter this product, though the BillingDetails reference is shared
     * rather than copied.
     */
    private TwilightProduct(Builder builder)
    {
        super();
        price = builder.getPrice();
        discountedPrice = builder.getDiscountedPrice();
        amount = builder.getAmount();
        discountedAmount = builder.getDiscountedAmount();
        currency = builder.getCurrency();
        productSku = builder.getProductSku();
        productTitle = builder.getProductTitle();
        description = builder.getDescription();
        details = builder.getBillingDetails();
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public BillingDetails getBillingDetails()
    {
        return details;
    }

    public Currency getCurrency()
    {
        return currency;
    }

    public String getDescription()
    {
        return description;
    }

    public BigDecimal getDiscountedAmount()
    {
        return discountedAmount;
    }

    public String getDiscountedPrice()
    {
        return discountedPrice;
    }

    public String getPrice()
    {
        return price;
    }

    public String getProductSku()
    {
        return productSku;
    }

    public String getProductTitle()
    {
        return productTitle;
    }

    /**
     * Mutable collector of product values. A setter called twice keeps the last value, and build()
     * may be called repeatedly, each call making a new product from the current values.
     */
    public final static class Builder
    {

        private BigDecimal amount;

        private BillingDetails billingDetails;

        private Currency currency;

        private String description;

        private BigDecimal discountedAmount;

        private String discountedPrice;

        private String price;

        private String productSku;

        private String productTitle;

        /**
         * Returns this builder so calls chain, e.g. new
         * Builder().amount(...).currency(...).build().
         */
        public Builder amount(BigDecimal amount)
        {
            this.amount = amount;
            return this;
        }

        /**
         * These getters exist for the product constructor to read; being protected in a final
         * class, they are visible only within this package and to the enclosing class.
         */
        protected BigDecimal getAmount()
        {
            return amount;
        }

        public Builder billingDetails(BillingDetails billingDetails)
        {
            this.billingDetails = billingDetails;
            return this;
        }

        protected BillingDetails getBillingDetails()
        {
            return billingDetails;
        }

        public TwilightProduct build()
        {
            return new TwilightProduct(this);
        }

        public Builder currency(Currency currency)
        {
            this.currency = currency;
            return this;
        }

        protected Currency getCurrency()
        {
            return currency;
        }

        public Builder description(String description)
        {
            this.description = description;
            return this;
        }

        protected String getDescription()
        {
            return description;
        }

        public Builder discountedAmount(BigDecimal discountedAmount)
        {
            this.discountedAmount = discountedAmount;
            return this;
        }

        protected BigDecimal getDiscountedAmount()
        {
            return discountedAmount;
        }

        public Builder discountedPrice(String discountedPrice)
        {
            this.discountedPrice = discountedPrice;
            return this;
        }

        protected String getDiscountedPrice()
        {
            return discountedPrice;
        }

        public Builder price(String price)
        {
            this.price = price;
            return this;
        }

        protected String getPrice()
        {
            return price;
        }

        public Builder productSku(String productSku)
        {
            this.productSku = productSku;
            return this;
        }

        protected String getProductSku()
        {
            return productSku;
        }

        public Builder productTitle(String productTitle)
        {
            this.productTitle = productTitle;
            return this;
        }

        protected String getProductTitle()
        {
            return productTitle;
        }

    }

}
