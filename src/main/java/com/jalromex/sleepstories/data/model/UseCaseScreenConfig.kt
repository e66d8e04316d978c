/*
 * Use-case screen content: a title, an optional subtitle, and buttons that default to none.
 */
package com.jalromex.sleepstories.data.model

data class UseCaseScreenConfig(
    val title: String,
    val subtitle: String? = null,
    val useCaseButtons: List<UseCaseButtonConfig> = emptyList()
)
