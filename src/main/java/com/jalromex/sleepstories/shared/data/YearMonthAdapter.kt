/*
 * Moshi adapter for every unqualified YearMonth, mapping it to "yyyy-MM" text and back through one
 * formatter per instance.
 */
package com.jalromex.sleepstories.shared.data

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class YearMonthAdapter {
    /**
     * Because MM is fixed at two digits, parsing "2021-3" fails, and months are always written
     * zero-padded.
     */
    val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

    @FromJson
    fun fromJson(json: String): YearMonth {
        return YearMonth.parse(json, monthFormatter)
    }

    @ToJson
    fun toJson(value: YearMonth): String {
        return value.format(monthFormatter)
    }
}
