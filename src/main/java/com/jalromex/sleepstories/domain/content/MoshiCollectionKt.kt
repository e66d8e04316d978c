/*
 * Builds a collection from its network response by resolving story ids against a supplied story
 * list and filling defaults for missing fields.
 */
@file:JvmName("MoshiCollectionKt")

package com.jalromex.sleepstories.domain.content

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse

fun CollectionsDataResponse.toCollection(stories: List<Story>): MoshiCollection {
    // Keeps storyIds order and drops ids with no matching story; if stories repeats an id, the
    // first match wins. E.g. ids [a, x, b] with stories [b, a] give [a, b].
    val mappedStories = storyIds.mapNotNull { id ->
        stories.firstOrNull { id == it.id }
    }

    // Null name and imageUrl become empty strings, null isNew becomes false, and null
    // primaryColour gets a fixed colour string; moshlingUrl stays nullable.
    return MoshiCollection(
        id = id,
        isNew = isNew ?: false,
        name = name ?: "",
        imageUrl = themeImageUrl ?: "",
        primaryColour = primaryColour ?: "#ff000000",
        stories = mappedStories,
        moshlingUrl = moshlingImgUrl,
    )
}
