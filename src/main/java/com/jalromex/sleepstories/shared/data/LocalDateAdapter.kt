/*
 * Moshi adapter that turns a @DateString LocalDate into an ISO "yyyy-MM-dd" string and back, using
 * the shared ISO_LOCAL_DATE formatter.
 */
package com.jalromex.sleepstories.shared.data

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateAdapter {

    @FromJson
    @DateString
    fun fromJson(value: String): LocalDate {
        // Text with a time part or an offset makes parse throw DateTimeParseException.
        return isoDateFormatter.parse(value, LocalDate::from)
    }

    @ToJson
    fun toJson(@DateString value: LocalDate): String {
        return isoDateFormatter.format(value)
    }

    companion object {

        private val isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    }
}
