/*
 * Lists four states a SKU moves through, from not purchased to purchased and consumed.
 */
package com.jalromex.sleepstories.networking.restapi.billing

enum class SkuState {
    NOT_PURCHASED,
    PENDING,
    PURCHASED_NOT_CONSUMED,
    PURCHASED_AND_CONSUMED
}
