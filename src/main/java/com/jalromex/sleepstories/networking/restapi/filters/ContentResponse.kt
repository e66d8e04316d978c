package com.jalromex.sleepstories.networking.restapi.filters

import com.jalromex.sleepstories.data.HomeTileResponse
import com.jalromex.sleepstories.data.model.network.FavoriteResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentResponse {
    @Json(name = "storiesBaseUrl")
    var storyAssetBaseUrl: String? = null

    @Json(name = "storyData")
    var storyResponseData: List<StoryResponse>? = null

    @Json(name = "filterData")
    var filterGroups: List<FilterGroup>? = null

    @Json(name = "homeTileData")
    var homeTileData: HomeTileResponse? = null

    /**
     * Returns a set of all unique story ids found in this audio content
     */
    fun getAllUniqueStoryIds(): Set<String> {
        // A hash set counts a story id listed by several groups or filters only once. The result
        // is empty when filterGroups is null.
        val uniqueStoryIds = hashSetOf<String>()
        (filterGroups ?: arrayListOf()).forEach { group ->
            uniqueStoryIds.addAll(group.getUniqueStoryIds())
        }
        return uniqueStoryIds
    }

    /**
     * Resets the favorite flag of every story, then sets it again for the stories
     * listed in the favorites filters
     */
    fun parseFavoritesData() {
        // The flags are cleared first so a story dropped from every favorites filter does not keep
        // a stale true flag.
        clearFavoriteData()

        // A story is flagged when the favorites filter of any group lists it. Groups without an id
        // are skipped.
        filterGroups?.forEach { group ->
            group.filters?.filter { filter ->
                filter.isFavorites()
            }?.forEach { filter ->
                filter.storyIds?.let { storyIdList ->
                    group.id?.let { groupId ->
                        generateExtraData(storyIdList, groupId)
                    }
                }
            }
        }
    }

    /**
     * Removes any favorite data from this class.
     */
    fun removeFavorites() {
        (filterGroups ?: arrayListOf()).forEach { group ->
            group.filters = group.filters?.filter { filter ->
                filter.isFavorites().not()
            }
        }
    }

    /**
     * Updates the story ids fo the favorites filter, given the favorites data.
     */
    fun updateFavorites(data: List<FavoriteResponse>) {
        // Each entry updates only the first favorites filter of each group whose id equals its
        // categoryId. Entries with no matching group change nothing. The isInFavorites flags stay
        // as they were until parseFavoritesData runs again.
        data.forEach { favoritesData ->
            (filterGroups ?: arrayListOf()).filter { group ->
                group.id == favoritesData.categoryId
            }.forEach { group ->
                group.filters?.find { filter ->
                    filter.isFavorites()
                }?.storyIds = favoritesData.storiesIds
            }
        }
    }

    /**
     * Resets the favorite flag of every story in storyResponseData
     */
    private fun clearFavoriteData() {
        // Nothing happens when storyResponseData is null.
        storyResponseData?.forEach { story ->
            story.isInFavorites = false
        }
    }

    /**
     * Generates extra data for a collection of stories that are being filtered by a 'favorite' filter
     */
    private fun generateExtraData(storyIdList: List<String>, storyScreenId: String) {
        storyIdList.forEach { id ->
            storyResponseData?.let { responseData ->
                val storyResponse =
                    responseData.find { it.id == id } ?: StoryResponse().also { story ->
                        responseData.plus(story)
                    }
                storyResponse.isInFavorites = true
            }
        }
    }
}
