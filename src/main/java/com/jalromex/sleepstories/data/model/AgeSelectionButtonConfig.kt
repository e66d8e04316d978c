/*
 * Immutable description of one age-choice button; only the subtitle may be absent.
 */
package com.jalromex.sleepstories.data.model

data class AgeSelectionButtonConfig(val id: String, val title: String, val subTitle: String?, val imageUrl: String)
