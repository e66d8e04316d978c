/*
 * Immutable value pairing review text with its author, compared by content.
 */
package com.jalromex.sleepstories.data

data class Review(val review: String, val author: String)
