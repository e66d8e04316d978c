/*
 * Callback told whether a parental gate was passed, carrying the product involved.
 */
package com.jalromex.sleepstories.data.billing.parentalgate;

import com.jalromex.sleepstories.ui.subscribe.Product;

public interface ParentalGateEventListener {

    void onParentalGatePassed(Product productId);

    void onParentalGateDenied();

}
