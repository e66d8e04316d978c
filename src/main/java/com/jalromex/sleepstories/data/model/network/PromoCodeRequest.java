/*
 * Holds one promo code string, set once through the constructor.
 */
package com.jalromex.sleepstories.data.model.network;

public class PromoCodeRequest {

    String promoCode;

    public PromoCodeRequest(String promoCode) {
        this.promoCode = promoCode;
    }
}
