/*
 * Maps a story JSON object onto mutable properties by their Moshi @Json names, several of which
 * differ from the Kotlin property names. A field missing from the JSON keeps the value set here:
 * null for most strings and the release time, empty text, false flags, zero duration.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

class StoryResponse {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "name")
    var name: String? = null

    /**
     * The JSON key audioUrl lands in audioPartUrl; the keys ending in Url are renamed the same way
     * wherever the property says PartUrl.
     */
    @Json(name = "audioUrl")
    var audioPartUrl: String? = null

    /**
     * Non-null Long starting at 0, so a missing duration reads as 0 rather than null.
     */
    @Json(name = "duration")
    var duration = 0L

    @Json(name = "animationUrl")
    var animationUrl: String? = null

    @Json(name = "characterName")
    var characterName: String? = null

    @Json(name = "characterUrl")
    var characterPartUrl: String? = null

    @Json(name = "backgroundUrl")
    var backgroundPartUrl: String? = null

    @Json(name = "featuredHomeTileUrl")
    var featuredHomeTilePartUrl: String? = null

    @Json(name = "seriesHomeTileUrl")
    var seriesHomeTilePartUrl: String? = null

    @Json(name = "tileUrl")
    var tilePartUrl: String? = null

    @Json(name = "introAnimationUrl")
    var introAnimationUrl: String? = null

    @Json(name = "introAudioUrl")
    var introAudioUrl: String? = null

    @Json(name = "introVideoUrl")
    var introVideoPartUrl: String? = null

    @Json(name = "introVideoWideUrl")
    var introVideoWidePartUrl: String? = null

    @Json(name = "loopVideoUrl")
    var loopVideoPartUrl: String? = null

    @Json(name = "loopVideoWideUrl")
    var loopVideoWidePartUrl: String? = null

    @Json(name = "contentType")
    var contentType: String? = null

    @Json(name = "contentTypeName")
    var contentTypeName: String? = null

    @Json(name = "popUpBackgroundUrl")
    var popupBackgroundUrl: String? = null

    @Json(name = "description")
    var description = ""

    @Json(name = "label")
    var label = ""

    @Json(name = "narrator")
    var narrator = ""

    @Json(name = "artist")
    var artist = ""

    /**
     * Hex colour string kept when the JSON has no backgroundColour.
     */
    @Json(name = "backgroundColour")
    var backgroundColour = "#270939"

    @Json(name = "isIntro")
    var isIntro = false

    @Json(name = "isBonus")
    var isBonus = false

    @Json(name = "isFree")
    var isFree = false

    @Json(name = "isNew")
    var isNew = false

    @Json(name = "timeOfDayMoment")
    var timeOfDayMoment: String? = null

    /**
     * Nullable, unlike duration, so a missing release time stays distinct from 0.
     */
    @Json(name = "releaseDateMillis")
    var releaseDateMillis: Long? = null

    /**
     * isLocked and isInFavorites also appear, with the same names, on StoryDynamicResponse.
     */
    @Json(name = "isLocked")
    var isLocked = false

    @Json(name = "isInFavorites")
    var isInFavorites = false

    @Json(name = "isPublicationScheduled")
    var isPublicationScheduled = false
}
