/*
 * Holds the home screen footer as six strings: title, sign, subtitle, description and two image
 * URLs, all non-null with no defaults.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ClientHomeFooterResponse(
    @param:Json(name = "title") var title: String,
    @param:Json(name = "sign") var sign: String,
    @param:Json(name = "subtitle") var subtitle: String,
    @param:Json(name = "description") var description: String,
    @param:Json(name = "moshlingImgUrl") var moshlingImgUrl: String,
    @param:Json(name = "backgroundImgUrl") var backgroundImgUrl: String
)
