package com.jalromex.sleepstories.data.billing

/**
 * Purchase states of a Sku
 */
enum class SkuState {
    NOT_PURCHASED,
    PENDING,
    PURCHASED_NOT_CONSUMED,
    PURCHASED_AND_CONSUMED,
}
