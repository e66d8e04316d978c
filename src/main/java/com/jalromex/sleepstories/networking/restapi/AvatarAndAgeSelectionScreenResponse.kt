/*
 * Holds the text for the avatar and age selection screen; only title must be present, and the
 * other labels may be null.
 */
package com.jalromex.sleepstories.networking.restapi

data class AvatarAndAgeSelectionScreenResponse(
    val title: String,
    val avatarSpeechTextNameSelected: String?,
    val nameAndAgeLabel: String?,
    val underButtonLabel: String?
)
