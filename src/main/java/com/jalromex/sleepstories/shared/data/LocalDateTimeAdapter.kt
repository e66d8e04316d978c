/*
 * Moshi adapter that turns a @DateString LocalDateTime into an ISO local date-time string such as
 * "yyyy-MM-ddTHH:mm:ss" and back.
 */
package com.jalromex.sleepstories.shared.data

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateTimeAdapter {

    @FromJson
    @DateString
    fun fromJson(value: String): LocalDateTime {
        // The text must have no zone or offset; a trailing "Z" or "+01:00" makes parse throw.
        return isoDateTimeFormatter.parse(value, LocalDateTime::from)
    }

    @ToJson
    fun toJson(@DateString value: LocalDateTime): String {
        // Seconds are always written, and fraction digits appear only when the nanoseconds are
        // nonzero.
        return isoDateTimeFormatter.format(value)
    }


    companion object {
        private val isoDateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
