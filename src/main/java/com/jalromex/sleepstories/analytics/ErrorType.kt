/*
 * Error categories for analytics, each mapped to its event string in value.
 */
package com.jalromex.sleepstories.analytics

import androidx.annotation.Keep

@Keep
enum class ErrorType(val value: String) {
    PAGE_LOAD_FAILED("page_load_failed"),
    ACTIVITY_LAUNCH_FAILED("activity_launch_failed")
}
