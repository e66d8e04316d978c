/*
 * A title and two avatar speech texts, split by before and after selection.
 */
package com.jalromex.sleepstories.data.model

data class SelectLikesScreenConfig(
    val title: String,
    val avatarSpeechTextBeforeSelection: String,
    val avatarSpeechTextAfterSelection: String,
)
