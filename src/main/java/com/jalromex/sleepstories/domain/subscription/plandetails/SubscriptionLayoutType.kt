/*
 * Names the subscription screen layouts, each tied to a layout string, and resolves a raw string
 * to one of them.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

enum class SubscriptionLayoutType(val layout: String) {
    Legacy(layout = "legacy_layout"),
    Dynamic(layout = "dynamic_2023_layout"),
    V2024(layout = "sub_v4_layout"),
    Unknown(layout = "unknown"),
    V2026(layout = "bundle_sub_layout_v1");

    companion object {
        fun fromString(value: String?): SubscriptionLayoutType {
            // Unmatched or null input falls back to Legacy, not Unknown; only the exact string
            // "unknown" yields Unknown.
            return SubscriptionLayoutType.entries.find { it.layout == value } ?: Legacy
        }
    }
}
