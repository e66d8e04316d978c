/*
 * Configuration for the goals screen, holding only its title.
 */
package com.jalromex.sleepstories.data.model

data class GoalsScreenConfig(
    val title: String,
)
