/*
 * Domain model for a titled message with selectable options and an optional dismissed screen type.
 */
package com.jalromex.sleepstories.domain.galneza

data class GalneZa(
    val title: String,
    val body: String,
    val dismissedSubscriptionType: String?,
    val options: List<GalneZaOption> = emptyList(),
)
