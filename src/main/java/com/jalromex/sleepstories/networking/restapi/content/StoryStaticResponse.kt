package com.jalromex.sleepstories.networking.restapi.content

import json.JsonNameAnnotation

/**
 * Each property binds to the JSON key in its annotation, not to its Kotlin name, so properties can
 * be renamed freely but the annotation strings must match the payload. The initializers are the
 * values a field holds until something assigns it.
 */
class StoryStaticResponse {
    @JsonNameAnnotation(name = "artist")
    var artist: String = ""

    @JsonNameAnnotation(name = "narrator")
    var narrator: String = ""

    @JsonNameAnnotation(name = "description")
    var description: String = ""

    @JsonNameAnnotation(name = "id")
    var id: String? = null

    @JsonNameAnnotation(name = "duration")
    var duration: Long = 0

    @JsonNameAnnotation(name = "contentType")
    var contentType: String? = null

    @JsonNameAnnotation(name = "contentTypeName")
    var contentTypeName: String? = null

    @JsonNameAnnotation(name = "name")
    var name: String? = null

    @JsonNameAnnotation(name = "characterName")
    var characterName: String? = null

    /**
     * The JSON key is "audioUrl" while the property is audioPartUrl. Several URL fields below
     * follow the same pattern.
     */
    @JsonNameAnnotation(name = "audioUrl")
    var audioPartUrl: String? = null

    /**
     * The value is in seconds, and the JSON key is "previewStartTimeSec". Null means no offset was
     * set.
     */
    @JsonNameAnnotation(name = "previewStartTimeSec")
    var previewStartOffsetSec: Long? = null

    @JsonNameAnnotation(name = "loopVideoUrl")
    var loopVideoPartUrl: String? = null

    @JsonNameAnnotation(name = "animationUrl")
    var animationUrl: String? = null

    @JsonNameAnnotation(name = "backgroundUrl")
    var backgroundPartUrl: String? = null

    @JsonNameAnnotation(name = "introVideoUrl")
    var introVideoPartUrl: String? = null

    @JsonNameAnnotation(name = "introVideoWideUrl")
    var introVideoWidePartUrl: String? = null

    @JsonNameAnnotation(name = "tileUrl")
    var tilePartUrl: String? = null

    @JsonNameAnnotation(name = "characterUrl")
    var characterPartUrl: String? = null

    /**
     * The field is non-null, so it falls back to this colour string rather than null.
     */
    @JsonNameAnnotation(name = "backgroundColour")
    var backgroundColour: String = "#270939"

    @JsonNameAnnotation(name = "seriesHomeTileUrl")
    var seriesHomeTilePartUrl: String? = null

    @JsonNameAnnotation(name = "featuredHomeTileUrl")
    var featuredHomeTilePartUrl: String? = null

    @JsonNameAnnotation(name = "timeOfDayMoment")
    var timeOfDayMoment: String? = null

    @JsonNameAnnotation(name = "topGoal")
    var topGoal: String? = null

    @JsonNameAnnotation(name = "isIntro")
    var isIntro: Boolean = false

    @JsonNameAnnotation(name = "isNew")
    var isNew: Boolean = false

    @JsonNameAnnotation(name = "isFree")
    var isFree: Boolean = false

    /**
     * The value is in milliseconds, and null means no release date.
     */
    @JsonNameAnnotation(name = "releaseDateMillis")
    var releaseDateMillis: Long? = null

    @JsonNameAnnotation(name = "introAudioUrl")
    var introAudioUrl: String? = null

    @JsonNameAnnotation(name = "introAnimationUrl")
    var introAnimationUrl: String? = null
}
