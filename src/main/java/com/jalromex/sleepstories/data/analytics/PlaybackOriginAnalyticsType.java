package com.jalromex.sleepstories.data.analytics;

/**
 * Enum representing the different values possible to attribute to PlaybackOrigin used for Analytics.
 */
public enum PlaybackOriginAnalyticsType {
    PLAYER,
    PLAYLIST,
    ONBOARDING,
    HOME_TILE,
    SLEEP,
    RELAX,
    MINI_PLAYER
}
