package com.jalromex.sleepstories.ui.subscribe;

/** Told which product's purchase button was tapped (written from PurchaseButtonView: found nowhere). */
public interface PurchaseClickListener {
    void onPurchaseClick(Product product);
}
