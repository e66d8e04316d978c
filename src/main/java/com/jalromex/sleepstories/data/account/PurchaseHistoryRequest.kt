/*
 * Request body wrapping the purchase history entries; @Keep keeps the field name intact for
 * serialization.
 */
package com.jalromex.sleepstories.data.account

import androidx.annotation.Keep
import com.jalromex.sleepstories.data.billing.PurchaseHistoryData

@Keep
data class PurchaseHistoryRequest(val androidSubscriptionsData: List<PurchaseHistoryData>)
