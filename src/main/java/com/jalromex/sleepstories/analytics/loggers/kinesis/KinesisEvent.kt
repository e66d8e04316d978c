/*
 * Holds one analytics event record. Moshi generates its JSON adapter, which writes each
 * constructor property, including both parameter maps, as a JSON field.
 */
package com.jalromex.sleepstories.analytics.loggers.kinesis

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class KinesisEvent(
    val id: String,
    val name: String,
    val globalParameters: Map<String, Any>,
    val customParameters: Map<String, Any>,
    val timestamp: Long,
    val index: Int
)
