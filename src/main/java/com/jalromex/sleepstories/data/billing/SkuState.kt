package com.jalromex.sleepstories.data.billing

/**
 * Purchase states of a Sku
 */
private enum class SkuState {
    /**
     * The enum is private, so these states are only usable inside SkuState.kt.
     */
    NOT_PURCHASED,
    PENDING,
    PURCHASED_NOT_CONSUMED,
    PURCHASED_AND_CONSUMED,
}
