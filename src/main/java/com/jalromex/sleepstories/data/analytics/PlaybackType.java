/*
 * Enumerates five playback contexts, two of them for daily diary views.
 */
package com.jalromex.sleepstories.data.analytics;

public enum PlaybackType {
    PLAYER, PLAYLIST, ONBOARDING, DAILY_DIARY_LIST, DAILY_DIARY_HOME
}
