/*
 * Holds an image string and x/y coordinates parsed by Moshi; the bitmap is excluded from JSON and
 * defaults to null.
 */
package com.zaltevio.interactives.coloring

import android.graphics.Bitmap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Asset(
    @Json(ignore = true)
    val bitmap: Bitmap? = null,
    val image: String,
    val x: Int,
    val y: Int,
)
