/*
 * Welcome popup content; key points must be given, with no default.
 */
package com.jalromex.sleepstories.domain.popups

data class WelcomePopUpScreen(
    val title: String,
    val imgUrl: String,
    val keyPoints: List<String>,
    val actionButton: ActionButton,
)
