/*
 * Names the stages of a subscription check, ending in three distinct outcomes.
 */
package com.jalromex.sleepstories.data.subscription

enum class SubscriptionCheckState {
    NOT_STARTED,
    CONNECTING_BILLING_CLIENT,
    UPLOADING_RECEIPT,
    FINISHED_VALIDATING,
    FINISHED_WITH_ERROR,
    FINISHED_DUPLICATE_ERROR,
}
