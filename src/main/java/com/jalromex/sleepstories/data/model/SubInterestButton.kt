/*
 * Sub-interest button data: required id, optional speech text and label.
 */
package com.jalromex.sleepstories.data.model

data class SubInterestButton(
    val subInterestId: String,
    val avatarSpeechText: String?,
    val label: String?
)
