/*
 * Callback that hands over the products whose details were fetched.
 */
package com.jalromex.sleepstories.data.billing;

import com.jalromex.sleepstories.data.model.TwilightProduct;

import java.util.List;

public interface GoogleProductDetailsResponseListener {

    void onProductDetailsResponse(List<TwilightProduct> availableSubscriptions);

}
