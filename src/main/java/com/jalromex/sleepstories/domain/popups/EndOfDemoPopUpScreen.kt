/*
 * Pairs an end-of-demo popup's title with its ordered list of content blocks.
 */
package com.jalromex.sleepstories.domain.popups

data class EndOfDemoPopUpScreen(
    val title: String,
    val endOfDemoPopUpScreenBlocks: List<EndOfDemoPopUpScreenBlock>
)
