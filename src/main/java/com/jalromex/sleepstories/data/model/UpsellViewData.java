/*
 * Immutable holder for an upsell title, its selling points and the purchase buttons to show; the
 * lists are stored as given, so later changes by the caller are visible here.
 */
package com.jalromex.sleepstories.data.model;

import java.util.List;

public class UpsellViewData {
    private final String title;
    private final List<String> upsellPoints;
    private final List<PurchaseButtonViewData> buttonConfigs;

    public UpsellViewData(String title, List<String> upsellPoints, List<PurchaseButtonViewData> buttonConfigs) {
        this.title = title;
        this.upsellPoints = upsellPoints;
        this.buttonConfigs = buttonConfigs;
    }

    public List<PurchaseButtonViewData> getButtonConfigs() {
        return buttonConfigs;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getUpsellPoints() {
        return upsellPoints;
    }
}
