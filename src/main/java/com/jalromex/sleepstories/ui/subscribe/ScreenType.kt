package com.jalromex.sleepstories.ui.subscribe

/**
 * Which subscribe screen is shown; each has its own remote configuration
 * (SubscribeScreenRemoteConfigDataSource maps them to the SUBSCRIBE_SCREEN_* keys). Screens receive
 * it as the "screen_type" extra.
 */
enum class ScreenType {
    STANDARD,
    REFERRAL,
    CHURNING,
    WINBACK,
    ONBOARDING,
    DAILY,
    LAPSED,
}
