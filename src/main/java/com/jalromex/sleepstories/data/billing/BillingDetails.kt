/*
 * Wraps a SubscribeUiState as the product details used for billing.
 */
package com.jalromex.sleepstories.data.billing

import billing.SubscribeUiState

data class BillingDetails(val productDetails: SubscribeUiState)
