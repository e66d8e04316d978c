/*
 * Kinds of resource an error report can name, with their analytics string values.
 */
package com.jalromex.sleepstories.analytics

import androidx.annotation.Keep

@Keep
enum class ErrorResourceType(val value: String) {
    ASSET("asset"),
    PAGE("page"),
    ACTIVITY("activity")
}
