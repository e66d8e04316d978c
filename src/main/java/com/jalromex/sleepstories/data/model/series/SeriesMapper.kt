/*
 * Builds a Series from a series response, keeping only the story ids found among the loaded
 * stories.
 */
package com.jalromex.sleepstories.data.model.series

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.content.ClientSeriesEpisodeDataResponse

fun ClientSeriesEpisodeDataResponse.getSeries(loadedStories: List<Story>) : Series {
    val stories = ArrayList<Story>()

    storyIds?.forEachIndexed { index, id ->
        loadedStories.find { it.id == id }?.let {
            // The episode is the 1-based index in storyIds, so ids with no loaded story leave
            // gaps; this mutates the shared Story objects.
            it.seriesEpisode = index + 1
            stories.add(it)
        }
    }

    // With more than three stories, released ones come first in reverse order, then unreleased
    // ones by ascending release date; for example, released A,B,C and unreleased D,E become C,B,A
    // then D,E by date.
    if (stories.size > 3) {
        val unReleasedStoriesList = stories.filter { !it.isReleased() }
        val sortedUnReleasedStoriesList =
            unReleasedStoriesList.sortedWith { o,o2 -> compareValues(o.releaseDate, o2.releaseDate) }

        val releasedStoriesList = stories.filter { it.isReleased() }
        val sortedReleasedList = releasedStoriesList.reversed()

        stories.clear()
        stories.addAll(sortedReleasedList.plus(sortedUnReleasedStoriesList))
    }

    return Series(
        id = id,
        isNew = isNew,
        name = name,
        description = description,
        landingImageUrl = landingImageUrl,
        stories = stories
    )
}
