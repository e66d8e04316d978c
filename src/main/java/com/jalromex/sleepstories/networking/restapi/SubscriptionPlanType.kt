/*
 * Pairs each plan type with its string form, such as "on_boarding" for ONBOARDING.
 */
package com.jalromex.sleepstories.networking.restapi

enum class SubscriptionPlanType(val value: String) {
    DEFAULT("default"),
    ONBOARDING("on_boarding")
}
