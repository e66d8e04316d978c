/*
 * Limited-access explainer content: a title, two image-URL and text-line pairs, and one action
 * button.
 */
package com.jalromex.sleepstories.domain.popups

data class LimitedAccessExplainerScreen(
    val title: String,
    val imgUrl1: String,
    val textLine1: String,
    val imgUrl2: String,
    val textLine2: String,
    val actionButton: ActionButton
)
