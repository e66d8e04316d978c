/*
 * Fills placeholder tags in subscription offer text with prices, the store name, a trial end date
 * and offer expiry dates. replaceAllTags is the instance entry point and runs four passes in a
 * fixed order: price tags, then store name, then trial end date, then offer expiry tags. Price
 * tags with no value become empty strings, while the trial tag stays in the text when
 * trialLengthInDays is null.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import java.util.Locale

/**
 * offerExpiringTimeMillis is epoch milliseconds; monthlyProductPrice is a raw amount, formatted in
 * productWithPrice's currency for the monthlyx12 tag.
 */
class SubscriptionDataTagParser(val productWithPrice: SubscriptionProductWithPrice,
                                val storeName: String,
                                val trialLengthInDays: Int?,
                                val monthlyProductPrice: Double?,
                                val offerExpiringTimeMillis: Long) {

    companion object {
        private const val FULL_PRICE_PLACEHOLDER = "<fullprice/>"
        private const val STORE_NAME_PLACEHOLDER = "<storename/>"
        private const val NEW_LINE_PLACEHOLDER = "<br/>"
        private const val DISCOUNTED_PRICE_PLACEHOLDER = "<discountedprice/>"
        private const val OFFER_END_DATE_PLACEHOLDER = "<offerexpirationdate/>"
        private const val OFFER_END_DATETIME_PLACEHOLDER = "<offerexpirationdatetime/>"
        private const val TRIAL_END_DATE_PLACEHOLDER =  "<endoftrialdate/>"
        private const val MONTHLY_TIMES_12 = "<monthlyx12/>"
        private const val MONTHLY_PRICE_PLACEHOLDER = "<annualtomonthly/>"
        private const val MONTHS_IN_A_YEAR = 12

        private fun replaceTags(text: String, storeName: String): String {
            return text.replace(STORE_NAME_PLACEHOLDER, storeName)
        }

        /**
         * Divides the annual price by 12 and formats it for the default locale. For example, 59.99
         * USD under a US English locale gives 4.99916…, which prints as $5.00. An unknown currency
         * code makes Currency.getInstance throw.
         */
        private fun generateMonthlyPriceFromAnnual(price: Double, currencyCode: String): String {
            val priceFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
            priceFormat.currency = Currency.getInstance(currencyCode)
            return priceFormat.format(price / MONTHS_IN_A_YEAR)
        }

        /**
         * Returns null when there is no monthly price, so the caller can put an empty string in
         * place of the monthlyx12 tag; otherwise 4.99 becomes 59.88 in the given currency.
         */
        private fun generateAnnualFromMonthlyPrice(price: Double?, currencyCode: String): String? {
            price?.let {
               val priceFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
               priceFormat.currency = Currency.getInstance(currencyCode)
               return priceFormat.format(price * MONTHS_IN_A_YEAR)
             }

            return null
        }

        /**
         * Uses the device time zone and the default locale's month names; an instant at 21:30
         * local time on 5 March gives "05 Mar, 9:30PM" under English.
         */
        private fun generateOfferEndDateTime(offerExpiringTimeMillis: Long) =
            Instant.ofEpochMilli(offerExpiringTimeMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime().format(DateTimeFormatter.ofPattern("dd MMM, h:mma"))

        private fun generateOfferEndDate(offerExpiringTimeMillis: Long) =
            Instant.ofEpochMilli(offerExpiringTimeMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime().format(DateTimeFormatter.ofPattern("dd MMM"))

        /**
         * Public overload callable without an instance; fills both the date-only and the date-time
         * expiry tags from the same millisecond value.
         */
        fun replaceTags(text: String, offerExpiringTimeMillis: Long): String {
            return text.replace(OFFER_END_DATE_PLACEHOLDER, generateOfferEndDate(offerExpiringTimeMillis))
                .replace(OFFER_END_DATETIME_PLACEHOLDER, generateOfferEndDateTime(offerExpiringTimeMillis))
        }

        /**
         * The fullprice, br and annualtomonthly values are computed before any replacement, so the
         * monthly figure is formatted even when the text has no such tag. monthlyx12 and
         * discountedprice become an empty string when their value is null.
         */
        private fun replacePriceTags(text: String,
                                     priceInfo: SubscriptionProductWithPrice,
                                     monthlyPrice: Double?): String {
            val replacedMonthlyPriceMonthlyInAnnualPlanText = text
                .replace(FULL_PRICE_PLACEHOLDER, priceInfo.formattedPrice)
                .replace(NEW_LINE_PLACEHOLDER, "\n")
                .replace(MONTHLY_PRICE_PLACEHOLDER,
                    generateMonthlyPriceFromAnnual(priceInfo.price, priceInfo.currencyCode))
            val replaceAnnualPriceInMonthlyPlanText = generateAnnualFromMonthlyPrice(monthlyPrice, priceInfo.currencyCode)
            return replacedMonthlyPriceMonthlyInAnnualPlanText
                .replace(MONTHLY_TIMES_12, replaceAnnualPriceInMonthlyPlanText ?: "")
                .replace(DISCOUNTED_PRICE_PLACEHOLDER, priceInfo.formattedIntroductoryPrice ?: "")
        }


        /**
         * The trial ends trialLengthInDays after today's system date, shown in the locale's medium
         * date style; 7 days from 1 March gives 8 March.
         */
        private fun replaceTrialLengthTags(text: String,
                                           trialLengthInDays: Int?): String {
            trialLengthInDays?.let {
                val resultDate = LocalDate.now().plusDays(it.toLong())
                val endOfTrialDateFormatted = resultDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                return text.replace(TRIAL_END_DATE_PLACEHOLDER, endOfTrialDateFormatted)
            }
            return text
        }
    }

    /**
     * Null text gives null. Each pass scans the previous pass's output, so values inserted earlier
     * are also searched for later tags.
     */
    fun replaceAllTags(text: String?): String? {
        if (text == null) return null
        val textWithReplacedPriceTags = replacePriceTags(text, productWithPrice, monthlyProductPrice)
        val textWithReplacedTags = replaceTags(textWithReplacedPriceTags, storeName)
        val textWithReplacedTrialTags = replaceTrialLengthTags(textWithReplacedTags, trialLengthInDays)
        return replaceTags(textWithReplacedTrialTags, offerExpiringTimeMillis)
    }
}
