/*
 * Holds one block of the end-of-demo pop-up: a title, a subtitle and an action button.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class EndOfDemoPopUpScreenBlockResponse(
    val title: String,
    val subtitle: String,
    val actionButton: ActionButtonResponse,
)
