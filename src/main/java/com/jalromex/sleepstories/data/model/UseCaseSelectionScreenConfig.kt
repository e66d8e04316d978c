/*
 * Describes a use-case selection screen: title, optional avatar speech, and its screens.
 */
package com.jalromex.sleepstories.data.model

data class UseCaseSelectionScreenConfig(
    val title: String,
    val avatarSpeechTextBeforeSelection: String?,
    val useCaseScreens: List<UseCaseScreen> = emptyList(),
)
