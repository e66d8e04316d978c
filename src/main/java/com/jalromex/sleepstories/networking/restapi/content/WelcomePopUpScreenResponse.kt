/*
 * Holds a welcome pop-up's image URL, title, key-point lines and action button.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class WelcomePopUpScreenResponse(
    val imgUrl: String,
    val title: String,
    val keyPoints: List<String>,
    val actionButton: ActionButtonResponse
)
