/*
 * Lists the sign-up flow kinds: normal, referral redemption, promo and add to favorites.
 */
package com.jalromex.sleepstories.data.account;

public enum SignUpFlowType {
    NORMAL,
    REDEEM_REFERRAL,
    PROMO,
    ADD_TO_FAVORITES
}
