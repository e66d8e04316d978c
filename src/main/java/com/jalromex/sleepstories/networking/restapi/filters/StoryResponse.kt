/*
 * Holds one story from the content payload as mutable fields that Moshi fills by the JSON names in
 * each @Json annotation. Fields missing from the payload keep their initial values, so text fields
 * that start as "" behave differently from those that start as null. ContentResponse reads id and
 * writes isInFavorites when it applies the favorites filters.
 */
package com.jalromex.sleepstories.networking.restapi.filters

import com.squareup.moshi.Json

class StoryResponse {

    /**
     * ContentResponse compares this with the storyIds of favorites filters; a null id matches none
     * of them.
     */
    @Json(name = "id")
    var id: String? = null

    @Json(name = "isFree")
    var isFree: Boolean = false

    @Json(name = "isIntro")
    var isIntro: Boolean = false

    @Json(name = "isNew")
    var isNew: Boolean = false

    @Json(name = "name")
    var name: String? = null

    @Json(name = "narrator")
    var narrator: String? = ""

    @Json(name = "artist")
    var artist: String? = ""

    @Json(name = "duration")
    var duration: Long = 0L

    @Json(name = "label")
    var label: String? = null

    @Json(name = "description")
    var description: String? = ""

    @Json(name = "backgroundColour")
    var backgroundColour: String? = "#270939"

    @Json(name = "contentType")
    var contentType: String? = null

    @Json(name = "contentTypeName")
    var contentTypeName: String? = null

    //Audio Url
    @Json(name = "audioUrl")
    var audioPartUrl: String? = null

    //Background Url
    @Json(name = "backgroundUrl")
    var backgroundPartUrl: String? = null

    //Character Url
    @Json(name = "characterUrl")
    var characterPartUrl: String? = null

    //Tile Url
    @Json(name = "tileUrl")
    var tilePartUrl: String? = null

    //Tile With Title Url
    @Json(name = "tileWithTitleUrl")
    var tilewithTitlePartUrl: String? = null

    //Featured tile with title
    @Json(name = "featuredTileWithTitleUrl")
    var featuredTileWithTitlPartUrl: String? = null

    //Intro Video Url
    @Json(name = "introVideoUrl")
    var introVideoPartUrl: String? = null

    //Intro Video Wide Url
    @Json(name = "introVideoWideUrl")
    var introVideoWidePartUrl: String? = null

    //Loop Video Url
    @Json(name = "loopVideoUrl")
    var loopVideoPartUrl: String? = null

    //Loop Video Wide Url
    @Json(name = "loopVideoWideUrl")
    var loopVideoWidePartUrl: String? = null

    var isInFavorites = false
}
