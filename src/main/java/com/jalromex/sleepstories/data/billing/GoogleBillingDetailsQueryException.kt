package com.jalromex.sleepstories.data.billing

/** Exception thrown when the call to [com.android.billingclient.api.BillingClient.querySkuDetailsAsync] fails. */
class GoogleBillingDetailsQueryException : Exception()
