/*
 * Explanation dialog content; every field is optional, defaulting to null or an empty list.
 */
package com.jalromex.sleepstories.networking.restapi

data class ExplanationDialogResponse(
    val title: String? = null,
    val imageUrl: String? = null,
    val keyPoints: List<String> = emptyList(),
    val callToAction: String? = null
)
