/*
 * Immutable holder for one nullable analytics identifier, compared by value as a data class.
 */
package com.jalromex.sleepstories.data.analytics

data class AnalyticIds(val adjustId: String?)
