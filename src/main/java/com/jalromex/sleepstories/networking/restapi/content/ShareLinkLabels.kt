/*
 * Maps share-link text from JSON: a body string and a subject, each nullable.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ShareLinkLabels(
    @Json(name = "mainText") val mainText: String?,
    @Json(name = "subject") val subject: String?
)
