/*
 * Moshi codegen model of an avatar; every field is a nullable String left null when its key is
 * absent.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvatarResponse {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "likes")
    var likes: String? = null

    @Json(name = "portraitUrl")
    var portraitUrl: String? = null

    @Json(name = "hangPortraitUrl")
    var hangPortraitUrl: String? = null
    var idleAnimationUrl: String? = null
}
