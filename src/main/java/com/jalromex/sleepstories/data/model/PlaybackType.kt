/*
 * Plain three-value enum of playback modes, with no fields or behavior.
 */
package com.jalromex.sleepstories.data.model

enum class PlaybackType {
    PLAYER, PLAYLIST, NONE
}
