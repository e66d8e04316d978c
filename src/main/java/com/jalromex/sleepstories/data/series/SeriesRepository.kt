/*
 * Finds one series in ContentRepository's full series list and turns a series into a
 * LegacyTileGroup of its stories.
 */
package com.jalromex.sleepstories.data.series

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.toTileData

class SeriesRepository(val contentRepository: ContentRepository) {
    suspend fun getSeries(seriesId: String): Result<Series> {
        return runCatching {
            val seriesList = contentRepository.getSeries().getOrThrow()
            // This return leaves getSeries itself, because runCatching is inline. A failed content
            // load is caught as a failure, and the first matching id wins. For example, ids a and
            // b with seriesId c give the not-found failure.
            return seriesList.firstOrNull { it.id == seriesId }?.let { series ->
                Result.success(series)
            } ?: Result.failure(IllegalArgumentException("Series not found"))
        }
    }

    fun getTileGroup(series: Series): LegacyTileGroup {
        return LegacyTileGroup(series.name, series.stories.map { it.toTileData() })
    }
}
