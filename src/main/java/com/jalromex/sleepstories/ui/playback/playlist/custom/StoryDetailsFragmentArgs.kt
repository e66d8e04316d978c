package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.os.Bundle
import androidx.navigation.NavArgs

// Argument class for navigation to the story details destination (story_details)
data class StoryDetailsFragmentArgs(
    val trackId: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("trackId", this.trackId)
        return result
    }
}
