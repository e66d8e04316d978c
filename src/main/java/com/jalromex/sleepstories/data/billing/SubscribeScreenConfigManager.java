/*
 * Builds subscribe-screen view data from the configuration its data source returns for a
 * ScreenType. generateInitialViewData builds it without prices. generateWithPricingViewData picks
 * the product to sell from the fetched products, using an override SKU or the configured one, and
 * fills its prices into the button and the legal text. Both fill the template tags in the legal
 * text and join the upsell points into one string before handing everything to
 * SubscribeScreenViewDataBuilder. Every public method looks the config up again, which may throw
 * SubscriptionConfigNotAvailableException.
 */
package com.jalromex.sleepstories.data.billing;

import android.text.TextUtils;

import com.jalromex.sleepstories.data.model.TwilightProduct;
import com.jalromex.sleepstories.shared.exception.SubscriptionConfigNotAvailableException;
import com.jalromex.sleepstories.ui.subscribe.Product;
import com.jalromex.sleepstories.ui.subscribe.ScreenType;
import com.jalromex.sleepstories.ui.subscribe.SubscribeScreenViewData;

import java.util.List;

import timber.log.Timber;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class SubscribeScreenConfigManager {

    private static final String TAG = "SubscribeSConfigManager";
    /**
     * Tags that generateLegalsText replaces in the configured legal text.
     */
    private static final String FULL_PRICE_PLACEHOLDER = "<fullprice/>";
    private static final String DISCOUNTED_PRICE_PLACEHOLDER = "<discountedprice/>";
    private static final String STORE_NAME_PLACEHOLDER = "<storename/>";
    private static final String TRIAL_END_DATE_PLACEHOLDER = "<endoftrialdate/>";

    private SubscribeScreenConfigDataSource subscribeScreenConfigDataSource;

    public SubscribeScreenConfigManager(SubscribeScreenConfigDataSource subscribeScreenConfigDataSource) {
        this.subscribeScreenConfigDataSource = subscribeScreenConfigDataSource;
    }

    private String generateLegalsText(String legalsTemplate, String fullPrice, String discountPrice,
                                      String storeName, int trialLengthInDays) {
        // A null template yields empty text. Each replace swaps every occurrence of its tag, and a
        // null or empty value deletes the tag.
        String legalsText = legalsTemplate != null ? legalsTemplate : "";
        legalsText = legalsText.replace(FULL_PRICE_PLACEHOLDER, TextUtils.isEmpty(fullPrice) ? "" : fullPrice);
        legalsText = legalsText.replace(STORE_NAME_PLACEHOLDER, TextUtils.isEmpty(storeName) ? "" : storeName);
        legalsText = legalsText.replace(DISCOUNTED_PRICE_PLACEHOLDER, TextUtils.isEmpty(discountPrice) ? "" : discountPrice);
        // The trial date tag is filled only for a positive trial length: with 7 days it becomes
        // the date one week from today, in the medium localized format of the default locale; with
        // 0 or less it is removed.
        if (legalsText.contains(TRIAL_END_DATE_PLACEHOLDER)) {
            if (trialLengthInDays > 0) {
                legalsText = legalsText.replace(TRIAL_END_DATE_PLACEHOLDER, LocalDate.now().plusDays(trialLengthInDays)
                        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));
            } else {
                legalsText = legalsText.replace(TRIAL_END_DATE_PLACEHOLDER, "");
            }
        }
        return legalsText;
    }

    private String generateUpsellPoints(List<String> upsellPoints) {
        StringBuilder builder = new StringBuilder();
        // The separator goes only between items, so [A, B, C] gives A<br/>.<br/>B<br/>.<br/>C and
        // an empty list gives an empty string.
        for (int i = 0; i < upsellPoints.size(); i++) {
            builder.append(upsellPoints.get(i));
            if (i < upsellPoints.size() - 1) {
                builder.append("<br/>.<br/>");
            }
        }
        return builder.toString();
    }

    private Product getPurchaseButtonViewData(String skuOverride, SubscribeScreenConfig subscribeScreenConfig,
                                              List<TwilightProduct> availableProducts) {

        Timber.tag(TAG).a("Looking for subscription SKU: %s", skuOverride);
        // Linear search for the first product whose SKU equals the requested one, combining its
        // pricing with the config's button texts. Null comes back when nothing matches, including
        // when skuOverride is null.
        for (TwilightProduct product : availableProducts) {

            if (product.getProductSku().equals(skuOverride)) {
                return new Product(
                        product.getPrice(),
                        product.getCurrency(),
                        product.getAmount(),
                        product.getProductSku(),
                        subscribeScreenConfig.priceAboveButtonText,
                        subscribeScreenConfig.priceBelowButtonText,
                        subscribeScreenConfig.buttonTitle,
                        product.getDiscountedPrice()
                );
            }
        }
        return null;
    }

    public SubscribeScreenViewData generateInitialViewData(ScreenType screenType, String storeName)
            throws SubscriptionConfigNotAvailableException {
        SubscribeScreenConfig subscribeScreenConfig = subscribeScreenConfigDataSource.getSubscribeScreenConfigByType(screenType);
        // Each carousel page's paragraph is blanked on the config's own page objects before the
        // pages go to the builder.
        for (SubscribeCarouselPage sc : subscribeScreenConfig.carouselPages) {
            sc.paragraph = "";
        }
        // No prices and a trial length of 0, so the price and trial date tags are removed and only
        // the store name is filled in.
        String legalsText = generateLegalsText(subscribeScreenConfig.legal, null, null, storeName, 0);
        String upsellPoints = generateUpsellPoints(subscribeScreenConfig.upsellPoints);
        SubscribeScreenViewData.SubscribeScreenViewDataBuilder subscribeScreenViewDataBuilder =
                new SubscribeScreenViewData.SubscribeScreenViewDataBuilder();
        subscribeScreenViewDataBuilder.setLegalsText(legalsText);
        subscribeScreenViewDataBuilder.setUpsellPointsText(upsellPoints);
        subscribeScreenViewDataBuilder.setBackgroundUrl(subscribeScreenConfig.backgroundUrl);
        subscribeScreenViewDataBuilder.setLogoUrl(subscribeScreenConfig.logoUrl);
        subscribeScreenViewDataBuilder.setCarouselPages(subscribeScreenConfig.carouselPages);

        return subscribeScreenViewDataBuilder.build();
    }


    public SubscribeScreenViewData generateWithPricingViewData(ScreenType screenType, String storeName,
                                                               List<TwilightProduct> availableProducts, String skuOverride)
            throws SubscriptionConfigNotAvailableException {
        SubscribeScreenConfig subscribeScreenConfig = subscribeScreenConfigDataSource.getSubscribeScreenConfigByType(screenType);

        // A null or empty override falls back to the SKU named in the config.
        skuOverride = TextUtils.isEmpty(skuOverride) ? subscribeScreenConfig.subscriptionSku : skuOverride;

        Product purchaseButtonViewData = getPurchaseButtonViewData(skuOverride, subscribeScreenConfig, availableProducts);

        // Legal text here gets the chosen product's full and discounted prices and the configured
        // trial length.
        String legalsText = generateLegalsText(subscribeScreenConfig.legal,
                purchaseButtonViewData.getFullPrice(),
                purchaseButtonViewData.getDiscountedPrice(),
                storeName,
                subscribeScreenConfig.trialLengthInDays);

        String upsellPoints = generateUpsellPoints(subscribeScreenConfig.upsellPoints);
        SubscribeScreenViewData.SubscribeScreenViewDataBuilder subscribeScreenViewDataBuilder =
                new SubscribeScreenViewData.SubscribeScreenViewDataBuilder();
        // Only this path sets the purchase button data.
        subscribeScreenViewDataBuilder.setPurchaseButtonViewData(purchaseButtonViewData);

        subscribeScreenViewDataBuilder.setLegalsText(legalsText);
        subscribeScreenViewDataBuilder.setUpsellPointsText(upsellPoints);
        subscribeScreenViewDataBuilder.setBackgroundUrl(subscribeScreenConfig.backgroundUrl);
        subscribeScreenViewDataBuilder.setLogoUrl(subscribeScreenConfig.logoUrl);
        subscribeScreenViewDataBuilder.setCarouselPages(subscribeScreenConfig.carouselPages);

        return subscribeScreenViewDataBuilder.build();
    }

    public SubscribeScreenConfig getScreenConfigurationForType(ScreenType screenType)
            throws SubscriptionConfigNotAvailableException {
        return subscribeScreenConfigDataSource.getSubscribeScreenConfigByType(screenType);
    }

    public boolean isScreenActive(ScreenType screenType) throws SubscriptionConfigNotAvailableException {
        // Reads isActive from a fresh config lookup, so the value reflects the data source at call
        // time.
        return subscribeScreenConfigDataSource.getSubscribeScreenConfigByType(screenType).isActive;
    }
}
