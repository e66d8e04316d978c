/*
 * Holds the content payload parsed by Moshi, whose generated adapter maps the JSON keys named in
 * @Json onto these nullable properties. It derives story id sets and Series objects from that
 * payload.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.series.getSeries
import com.jalromex.sleepstories.data.model.story.Story
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentResponse {
    @Json(name = "storiesBaseUrl")
    var storyAssetBaseUrl: String? = null

    @Json(name = "storyData")
    var storyResponseData: List<StoryResponse>? = null

    @Json(name = "filterData")
    var filterGroups: List<FilterData>? = null

    @Json(name = "seriesData")
    var seriesData: List<ClientSeriesEpisodeData>? = null

    @Json(name = "collectionsData")
    var collectionsData: List<CollectionsDataResponse>? = null

    @Json(name = "homeTileData")
    var homeTileData: HomeTileDataResponse? = null

    /**
     * Unions the ids from every filter group into a HashSet, so duplicates collapse and no order
     * is kept. Null filterGroups gives an empty set.
     */
    fun getAllUniqueStoryIds(): Set<String> {
        val allUniqueStoryIds = HashSet<String>()
        filterGroups?.forEach {
            allUniqueStoryIds.addAll(it.getUniqueStoryIds())
        }
        return allUniqueStoryIds
    }

    /**
     * Builds one Series per seriesData entry against loadedStories and keeps the entries' order.
     * Null seriesData gives an empty list.
     */
    fun getSeriesList(loadedStories: List<Story>): List<Series> {
        val seriesList = ArrayList<Series>()
        seriesData?.forEach { seriesEpisodeData ->
            val series = seriesEpisodeData.getSeries(loadedStories)
            seriesList.add(series)
        }
        return seriesList
    }
}
