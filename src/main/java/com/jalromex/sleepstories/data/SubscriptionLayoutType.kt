/*
 * Maps layout strings to screen layouts; fromString needs an exact match and returns Legacy for
 * null or unmatched values.
 */
package com.jalromex.sleepstories.data

enum class SubscriptionLayoutType(
    val layout: String
) {
    Legacy("legacy_layout"),
    Yawnsy("yawnsy_layout"),
    Sleepy("sleepy_layout"),
    Dynamic("dynamic_2023_layout"),
    Unknown("unknown");

    companion object {
        fun fromString(value: String?): SubscriptionLayoutType {
            return values().find { it.layout == value } ?: Legacy
        }
    }
}
