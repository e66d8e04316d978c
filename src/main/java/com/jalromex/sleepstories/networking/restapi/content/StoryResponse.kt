package com.jalromex.sleepstories.networking.restapi.content

import json.JsonNameAnnotation

/**
 * Every property has a default, so the class can be built with no arguments and filled field by
 * field.
 */
class StoryResponse {
    @JsonNameAnnotation(name = "id")
    var id: String? = null

    @JsonNameAnnotation(name = "name")
    var name: String? = null

    /**
     * The property name differs from its JSON key, so renaming the property must leave the
     * annotation's name unchanged.
     */
    @JsonNameAnnotation(name = "audioUrl")
    var audioPartUrl: String? = null

    @JsonNameAnnotation(name = "duration")
    var duration = 0L

    @JsonNameAnnotation(name = "animationUrl")
    var animationUrl: String? = null

    @JsonNameAnnotation(name = "characterName")
    var characterName: String? = null

    @JsonNameAnnotation(name = "characterUrl")
    var characterPartUrl: String? = null

    @JsonNameAnnotation(name = "backgroundUrl")
    var backgroundPartUrl: String? = null

    @JsonNameAnnotation(name = "featuredHomeTileUrl")
    var featuredHomeTilePartUrl: String? = null

    @JsonNameAnnotation(name = "seriesHomeTileUrl")
    var seriesHomeTilePartUrl: String? = null

    @JsonNameAnnotation(name = "tileUrl")
    var tilePartUrl: String? = null

    @JsonNameAnnotation(name = "introAnimationUrl")
    var introAnimationUrl: String? = null

    @JsonNameAnnotation(name = "introAudioUrl")
    var introAudioUrl: String? = null

    @JsonNameAnnotation(name = "introVideoUrl")
    var introVideoPartUrl: String? = null

    @JsonNameAnnotation(name = "introVideoWideUrl")
    var introVideoWidePartUrl: String? = null

    @JsonNameAnnotation(name = "loopVideoUrl")
    var loopVideoPartUrl: String? = null

    @JsonNameAnnotation(name = "loopVideoWideUrl")
    var loopVideoWidePartUrl: String? = null

    @JsonNameAnnotation(name = "contentType")
    var contentType: String? = null

    @JsonNameAnnotation(name = "contentTypeName")
    var contentTypeName: String? = null

    /**
     * The key's casing (popUp) differs from the property (popup); keep the annotation as written.
     */
    @JsonNameAnnotation(name = "popUpBackgroundUrl")
    var popupBackgroundUrl: String? = null

    /**
     * Text fields default to an empty string rather than null.
     */
    @JsonNameAnnotation(name = "description")
    var description = ""

    @JsonNameAnnotation(name = "label")
    var label = ""

    @JsonNameAnnotation(name = "narrator")
    var narrator = ""

    @JsonNameAnnotation(name = "artist")
    var artist = ""

    /**
     * A "#RRGGBB" colour stays in place until the response sets one.
     */
    @JsonNameAnnotation(name = "backgroundColour")
    var backgroundColour = "#270939"

    @JsonNameAnnotation(name = "isIntro")
    var isIntro = false

    @JsonNameAnnotation(name = "isBonus")
    var isBonus = false

    @JsonNameAnnotation(name = "isFree")
    var isFree = false

    @JsonNameAnnotation(name = "isNew")
    var isNew = false

    @JsonNameAnnotation(name = "timeOfDayMoment")
    var timeOfDayMoment: String? = null

    @JsonNameAnnotation(name = "releaseDateMillis")
    var releaseDateMillis: Long? = null

    @JsonNameAnnotation(name = "isLocked")
    var isLocked = false

    @JsonNameAnnotation(name = "isInFavorites")
    var isInFavorites = false

    @JsonNameAnnotation(name = "isPublicationScheduled")
    var isPublicationScheduled = false
}
