/*
 * Moshi adapter for a @DateString LocalDateTime that accepts two JSON shapes. It peeks at the next
 * token and sends strings to the @DateString string adapter and any other token to the unqualified
 * LocalDateTime adapter. Writing always goes through the string adapter, so a value read in
 * another shape is written back as a string.
 */
package com.jalromex.sleepstories.shared.data

import java.time.LocalDateTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class MultipleFormatsDateAdapter {

    @FromJson
    @DateString
    fun fromJson(
        reader: JsonReader,
        @DateString stringAdapter: JsonAdapter<LocalDateTime>,
        defaultAdapter: JsonAdapter<LocalDateTime>,
    ): LocalDateTime? {
        // Because peek doesn't consume the token, whichever delegate is chosen still reads the
        // value from its first token.
        return if (reader.peek() == com.squareup.moshi.JsonReader.Token.STRING) {
            stringAdapter.fromJson(reader)
        } else {
            defaultAdapter.fromJson(reader)
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: LocalDateTime,
        @DateString stringAdapter: JsonAdapter<LocalDateTime>,
    ) {
        stringAdapter.toJson(writer, value)
    }
}
