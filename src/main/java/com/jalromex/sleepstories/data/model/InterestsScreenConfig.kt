package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.data.model.profiles.Interest

/**
 * Interests default to empty, so a config may leave the list out.
 */
data class InterestsScreenConfig(
    /**  screen title */
    val title: String,
    /**  screen description */
    val description: String,
    /**  maximum amount of interests which can be selected */
    val maxInterests: Int,
    /**  list of interests */
    val interests: List<Interest> = emptyList()
)
