/*
 * Product kinds for purchase analytics, subscription or in-app, with their string values.
 */
package com.jalromex.sleepstories.analytics.purchase

import androidx.annotation.Keep

@Keep
enum class ProductType(val value: String) {
    SUBSCRIPTION("subscription"),
    INAPP("inapp")
}
