/*
 * Models the end-of-demo pop-up as a title over an ordered list of blocks.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class EndOfDemoPopUpScreenResponse(
    val title: String,
    val endOfDemoPopUpScreenBlocks: List<EndOfDemoPopUpScreenBlockResponse>,
)
