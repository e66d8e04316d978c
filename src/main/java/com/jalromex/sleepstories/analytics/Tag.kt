/*
 * Analytics tags with their string values, covering the exit survey and onboarding.
 */
package com.jalromex.sleepstories.analytics

import androidx.annotation.Keep

@Keep
enum class Tag(val value: String) {
    EXIT_SURVEY("exit_survey"),
    ONBOARDING("onboarding")
}
