/*
 * Optional start time with a background URL and its landscape variant; every field may be null.
 */
package com.jalromex.sleepstories.data.filters

import java.time.LocalTime

data class MyDayBackgrounds(
	val startTime: LocalTime?,
	val timeOfDayBackgroundUrl: String?,
	val timeOfDayBackgroundLandscapeUrl: String?
)
