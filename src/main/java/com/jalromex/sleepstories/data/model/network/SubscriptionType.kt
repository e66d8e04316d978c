/*
 * Lists fixed subscription states as enum constants with no data or behavior attached.
 */
package com.jalromex.sleepstories.data.model.network

enum class SubscriptionType {
    NEVER_SUBSCRIBED,
    INVALID,
    INVALID_ALREADY_REDEEMED,
    RECURRING,
    TRIAL,
    LIFETIME,
    PROMO;

}
