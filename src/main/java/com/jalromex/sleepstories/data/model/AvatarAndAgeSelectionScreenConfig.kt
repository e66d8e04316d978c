/*
 * Four required text labels for the combined avatar and age selection screen.
 */
package com.jalromex.sleepstories.data.model

data class AvatarAndAgeSelectionScreenConfig(
    val title: String,
    val avatarSpeechTextNameSelected: String,
    val nameAndAgeLabel: String,
    val underButtonLabel: String,
)
