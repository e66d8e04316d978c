/*
 * Extension functions that turn landing-page responses into domain objects. Rows look up
 * activities by id in the already-mapped list, and the disabled page looks up stories by id in a
 * supplied list, so both depend on those lists being mapped first.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.interactive.DisabledLandingPageResponse
import com.jalromex.sleepstories.networking.restapi.interactive.LandingPageCharacterResponse
import com.jalromex.sleepstories.networking.restapi.interactive.LandingPageResponse
import com.jalromex.sleepstories.networking.restapi.interactive.LandingPageRowResponse

fun LandingPageCharacterResponse.toCharacterFilter() = CharacterFilter(
    id = characterId,
    imageUrl = characterImageUrl
)

fun LandingPageResponse.toLandingPage(interactives: List<Interactive>) = LandingPage(
    rows = rows.map { it.toLandingPageRow(interactives) },
    filterCharacters = characters.map { it.toCharacterFilter() }
)

fun LandingPageRowResponse.toLandingPageRow(
    interactives: List<Interactive>
): LandingPageRow = when {
    // The row keeps its id order; ids with no mapped activity are skipped, and for duplicate
    // activity ids the first match wins.
    activityIds.isNotEmpty() -> LandingPageActivityRow(
        interactives = activityIds.mapNotNull { interactiveId ->
            interactives.find { it.activityId == interactiveId }
        },
        title = title,
        iconUrl = iconUrl
    )
    // A row without activities falls back to a placeholder row
    else -> LandingPageRow(title = "Oops")
}

/**
 * Stories follow the storyIds order with unknown ids skipped; assets that fail to map are dropped.
 */
fun DisabledLandingPageResponse.toDisabledLandingPage(
    allStories: List<Story>
) = DisabledLandingPage(
    stories = storyIds.mapNotNull { storyId ->
        allStories.find { it.id == storyId }
    },
    assets = disabledLandingPageAssets.mapNotNull { AssetMapper.getAsset(it) }
)
