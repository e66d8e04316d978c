/*
 * Carries a screen title and nullable avatar speech texts for before and after selection.
 */
package com.jalromex.sleepstories.networking.restapi

data class LocationSelectionScreenResponse(
    val title: String,
    val avatarSpeechTextBeforeSelection: String?,
    val avatarSpeechTextAfterSelection: String?
)
