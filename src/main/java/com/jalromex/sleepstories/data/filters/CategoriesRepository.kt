/*
 * Adapts ContentRepository data for category and series screens. getSeries wraps its conversion to
 * tile groups in a Result. The three category methods hand the content cache Single to SingleMap,
 * so each lookup runs only once the cache is emitted, and any exception it throws ends the Single
 * in error.
 */
package com.jalromex.sleepstories.data.filters

import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.story.StoriesUtils
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.toTileData
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreen
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CategoriesRepository(var contentRepository: ContentRepository) {

    suspend fun getSeries(): Result<List<LegacyTileGroup>> {
        // Failures thrown while loading the series are returned as a failed result
        return try {
            // mapCatching passes a failed result through unchanged and turns an exception thrown
            // by the mapping into a failure. Each series keeps its name, and its stories become
            // tile data in their original order.
            contentRepository.getSeries().mapCatching { series ->
                series.map { LegacyTileGroup(it.name, it.stories.map { it.toTileData() }) }
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun getAllCategoryStories(storyScreenType: StoryScreenType, categoryId: String):
            Single<List<Story>> =
        SingleMap(
            contentRepository.getContentCache(),
            Function { contentCache: ContentCache ->
                val allCategoryStories = contentCache.getAllStoriesByCategory(storyScreenType, categoryId)
                // A category with no stories makes the !! throw, which the subscriber receives as
                // an error instead of a list.
                with(StoriesUtils) { allCategoryStories!!.reorderIntroStories() }
            }
        )

    /**
     * An unknown category also ends in error through the !! below, instead of emitting null.
     */
    fun getCategory(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): Single<FilteredScreen> =
        SingleMap(
            contentRepository.getContentCache(),
            Function { contentCache: ContentCache ->
                contentCache.getCategoryById(
                    storyScreenType,
                    categoryId
                )!!
            }
        )

    /**
     * No null check is needed here, because getCategoryTiles declares a non-null list.
     */
    fun getStoriesByCategory(
        storyScreenType: StoryScreenType,
        categoryId: String
    ): Single<List<LegacyTileGroup>> =
        SingleMap(
            contentRepository.getContentCache(),
            Function { contentCache: ContentCache ->
                contentCache.getCategoryTiles(
                    storyScreenType,
                    categoryId
                )
            }
        )

    companion object {
        const val TAG = "CategoriesRepository"
    }
}
