/*
 * Immutable holder for a single text string, compared by its content.
 */
package com.jalromex.sleepstories.data

data class SubscribeButtonStyle(val text: String)
