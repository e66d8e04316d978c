package com.jalromex.sleepstories.data;

import com.jalromex.sleepstories.data.mapping.RemoteConfigBuyElementMapping;
import com.jalromex.sleepstories.data.model.PurchaseButtonRemoteConfig;
import com.jalromex.sleepstories.data.model.PurchaseButtonViewData;
import com.jalromex.sleepstories.data.model.TwilightProduct;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager that reads the upsell page settings from remote config and builds the
 * purchase button data used by the viewmodel in BuyActivity
 */

public class UpsellViewManager {

    private static final String SINGLE_BUTTON_ID = "single";
    /**
     * Array order sets the button order: "0", "1", "2", then the single button. Each id reads its
     * own set of remote config keys.
     */
    private static final String[] PURCHASE_BUTTON_IDS = new String[]{"0", "1", "2", SINGLE_BUTTON_ID};

    private RemoteConfigRepository repository;

    public UpsellViewManager(RemoteConfigRepository repository) {
        this.repository = repository;
    }

    /**
     * Single button only shows if the visibility is set to true.
     */
    private List<PurchaseButtonViewData> onlyKeepSingleButtonIfVisible(List<PurchaseButtonViewData> purchaseButtonsData) {
        List<PurchaseButtonViewData> filteredButtonViewDataList = new ArrayList<>();
        for (PurchaseButtonViewData data : purchaseButtonsData) {
            if (SINGLE_BUTTON_ID.equals(data.getConfig().getId()) && data.getConfig().isVisible()) {
                filteredButtonViewDataList.add(data);
                // Returns on the first match, so at most one single button is kept and all
                // numbered buttons are dropped.
                return filteredButtonViewDataList;
            }
        }

        // The same list instance is returned, not a copy.
        return purchaseButtonsData;
    }

    private PurchaseButtonRemoteConfig getPurchaseButtonRemoteConfig(String id) {
        // Each value is read from the key that getParameter builds from this button id and the
        // field name.
        String subscriptionID = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "SubscriptionID"));
        String subscriptionType = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "SubscriptionType"));
        String title = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "Title"));
        String priceFormat = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "PriceFormat"));
        String note = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "Note"));
        String saving = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "Saving"));
        boolean isVisible = repository.getBoolean(RemoteConfigBuyElementMapping.getParameter(id, "IsVisible"));
        boolean isHighlighted = repository.getBoolean(RemoteConfigBuyElementMapping.getParameter(id, "IsHighlighted"));
        String highlightedText = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "HighlightedText"));
        String backgroundColor = repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "BackgroundColour"));
        // ShowPriceDividedBy12Format feeds useMonthlyPriceFormat and SubsShow7DayTrialElement
        // feeds showTrialBadge; the builder names differ from the remote keys.
        boolean showPriceDividedBy12Format = repository.getBoolean(RemoteConfigBuyElementMapping.getParameter(id, "ShowPriceDividedBy12Format"));
        boolean showTrialElement = repository.getBoolean(RemoteConfigBuyElementMapping.getParameter(id, "SubsShow7DayTrialElement"));

        return new PurchaseButtonRemoteConfig.Builder()
                .id(id)
                .title(title)
                .highlightedText(highlightedText)
                .note(note)
                .priceFormat(priceFormat)
                .saving(saving)
                .subscriptionSku(subscriptionID)
                .subscriptionType(subscriptionType)
                .isHighlighted(isHighlighted)
                .isVisible(isVisible)
                .backgroundColour(backgroundColor)
                .useMonthlyPriceFormat(showPriceDividedBy12Format)
                .showTrialBadge(showTrialElement)
                .build();
    }

    /**
     * Matches the given products with the remote config.
     * If the config is set to visible, then the models are returned to be used within the viewmodel for the view
     */
    public List<PurchaseButtonViewData> getPurchaseButtonViewData(List<TwilightProduct> details) {
        List<PurchaseButtonViewData> purchaseButtonsData = new ArrayList<>();
        // The outer loop runs over button ids, so result order follows PURCHASE_BUTTON_IDS, not
        // the order of details.
        for (String id :PURCHASE_BUTTON_IDS) {
            PurchaseButtonRemoteConfig configItem = getPurchaseButtonRemoteConfig(id);
            for (TwilightProduct detail :details) {
                // A button is added only when its config is visible and a product has its sku. The
                // break keeps at most one button per id, even if several products share the sku.
                if (detail.getProductSku().equals(configItem.getSubscriptionSku()) && configItem.isVisible()) {
                    purchaseButtonsData.add(new PurchaseButtonViewData(configItem, detail.getPrice(), detail.getAmount(), detail.getCurrency()));
                    break;
                }
            }
        }

        // Example: "0" and "single" are visible and both match products, so only the single button
        // is returned. If "single" has no matching product, "0" is returned alone.
        return onlyKeepSingleButtonIfVisible(purchaseButtonsData);
    }

    /**
     * @return which version of the subscription upsell page has been selected in remote config
     */
    public String getUpsellGroup(){
        return repository.getString("subsUpsellGroup");
    }

    /**
     * Generates the list of subscription skus configured for the purchase buttons.
     */

    public List<String> getViewConfigSkus() {
        List<String> skuList = new ArrayList<>();
        for (String id :PURCHASE_BUTTON_IDS) {
            // Always four entries, one per id, including the single button's sku.
            skuList.add(repository.getString(RemoteConfigBuyElementMapping.getParameter(id, "SubscriptionID")));
        }
        return skuList;
    }

    /**
     * @return whether or not to show a parental gate before going through to purchase
     */
    public boolean shouldShowParentalGate() {
        return repository.getBoolean("subsShowParentalGate");
    }

    /**
     * @return the title for the upsell page
     */
    public String getUpsellTitle() {
        return repository.getString("subscriptionUpsellTitle");
    }

    /**
     * @return the points shown on the upsell page, parsed from a JSON list of strings.
     */
    public List<String> getUpsellPointsArray() {
        List<String> upsellPoints = new ArrayList<>();
        String htmlListData = repository.getString("subsUpsellPoints_HTML");

        final Moshi moshi = new Moshi.Builder().build();
        final JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
        try {
            // If parsing throws, the trace is printed and the empty list is returned, so callers
            // get no points rather than an exception.
            upsellPoints = adapter.fromJson(htmlListData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return upsellPoints;
    }
}
