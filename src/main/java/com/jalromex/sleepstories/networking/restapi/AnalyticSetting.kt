/*
 * Holds the single analytics opt-in flag that updateAnalyticSetting sends.
 */
package com.jalromex.sleepstories.networking.restapi

data class AnalyticSetting(
    var analyticsOptIn: Boolean
)
