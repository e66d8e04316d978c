/*
 * Describes a tile-shown bundle of interactives; unless given, it is unlocked, unlabelled, not
 * sequential, and has no interactives or characters.
 */
package com.jalromex.sleepstories.domain

data class InteractiveBundle(
    val bundleId: String,
    val isLocked: Boolean = false,
    val label: Label? = null,
    val title: String,
    val tileUrl: String,
    val featuredHomeTileUrl: String?,
    val interactives: List<Interactive> = listOf(),
    val isSequential: Boolean = false,
    val characterIds: List<String> = listOf()
)
