/*
 * Holds one story's static metadata as read from the REST content API, with each property bound
 * through Moshi's @Json to its JSON key. Several Kotlin names differ from their keys, so a key
 * search must use the annotation value. The properties are mutable with initial values, and a key
 * absent from the JSON leaves its initial value in place.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

class StoryStaticResponse {
    @Json(name = "artist")
    var artist: String = ""

    @Json(name = "narrator")
    var narrator: String = ""

    @Json(name = "description")
    var description: String = ""

    @Json(name = "id")
    var id: String? = null

    @Json(name = "duration")
    var duration: Long = 0

    @Json(name = "contentType")
    var contentType: String? = null

    @Json(name = "contentTypeName")
    var contentTypeName: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "characterName")
    var characterName: String? = null

    /**
     * The key audioUrl maps to audioPartUrl; the same renaming holds for the other PartUrl
     * properties below.
     */
    @Json(name = "audioUrl")
    var audioPartUrl: String? = null

    /**
     * Nullable, so a missing preview start is distinct from a start of 0.
     */
    @Json(name = "previewStartTimeSec")
    var previewStartOffsetSec: Long? = null

    @Json(name = "loopVideoUrl")
    var loopVideoPartUrl: String? = null

    @Json(name = "animationUrl")
    var animationUrl: String? = null

    @Json(name = "backgroundUrl")
    var backgroundPartUrl: String? = null

    @Json(name = "introVideoUrl")
    var introVideoPartUrl: String? = null

    @Json(name = "introVideoWideUrl")
    var introVideoWidePartUrl: String? = null

    @Json(name = "tileUrl")
    var tilePartUrl: String? = null

    @Json(name = "characterUrl")
    var characterPartUrl: String? = null

    /**
     * Defaults to the hex colour "#270939" when the response omits it.
     */
    @Json(name = "backgroundColour")
    var backgroundColour: String = "#270939"

    @Json(name = "seriesHomeTileUrl")
    var seriesHomeTilePartUrl: String? = null

    @Json(name = "featuredHomeTileUrl")
    var featuredHomeTilePartUrl: String? = null

    @Json(name = "timeOfDayMoment")
    var timeOfDayMoment: String? = null

    @Json(name = "topGoal")
    var topGoal: String? = null

    /**
     * The three flags default to false when absent.
     */
    @Json(name = "isIntro")
    var isIntro: Boolean = false

    @Json(name = "isNew")
    var isNew: Boolean = false

    @Json(name = "isFree")
    var isFree: Boolean = false

    @Json(name = "releaseDateMillis")
    var releaseDateMillis: Long? = null

    @Json(name = "introAudioUrl")
    var introAudioUrl: String? = null

    @Json(name = "introAnimationUrl")
    var introAnimationUrl: String? = null
}
