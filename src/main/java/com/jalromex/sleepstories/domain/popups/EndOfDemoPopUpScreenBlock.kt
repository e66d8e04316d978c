/*
 * One end-of-demo block: a title, a subtitle and a single action button.
 */
package com.jalromex.sleepstories.domain.popups

data class EndOfDemoPopUpScreenBlock(
    val title: String,
    val subtitle: String,
    val actionButton: ActionButton
)
