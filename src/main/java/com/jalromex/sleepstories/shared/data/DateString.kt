/*
 * Moshi qualifier that picks the string-based date adapters; runtime retention lets Moshi find it
 * by reflection.
 */
package com.jalromex.sleepstories.shared.data

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DateString
