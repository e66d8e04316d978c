/*
 * Value holder for a demo banner's display text and its button action.
 */
package com.jalromex.sleepstories.data.account

data class DemoBanner(
	val isActive: Boolean,
	val title: String,
	val subtitle: String,
	val buttonText: String,
	val buttonAction: String
)
