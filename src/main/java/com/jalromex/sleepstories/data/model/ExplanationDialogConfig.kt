/*
 * Content for an explanation dialog; key points default to an empty list when omitted.
 */
package com.jalromex.sleepstories.data.model

data class ExplanationDialogConfig(
    val title: String,
    val imageUrl: String,
    val keyPoints: List<String> = emptyList(),
    val callToAction: String
)
