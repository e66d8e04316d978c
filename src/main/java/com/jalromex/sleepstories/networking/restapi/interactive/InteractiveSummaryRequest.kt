/*
 * Describes one session of an interactive activity as JSON through Moshi's generated adapter,
 * pairing the activity and instance ids with duration, completion and attempt count.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

/**
 * Only the first six fields are required; every later field defaults to null, so callers can leave
 * them out.
 */
@JsonClass(generateAdapter = true)
data class InteractiveSummaryRequest(
    val activityId: String,
    val activityInstanceId: String,
    val activityType: String,
    val totalDuration: Long,
    val isCompleted: Boolean,
    val totalAttempts: Int,
    val profileId: String? = null,
    val numberOfTutorialsShown: Int? = null,
    val numberOfHintsShown: Int? = null,
    val numberOfSuccessfulAttempts: Int? = null,
    val activityCompletionPercent: Double? = null,
    val numberOfSolidFills: Int? = null,
    val numberOfPatternedFills: Int? = null,
    val paletteSelections: List<PaletteSelection>? = null,
)
