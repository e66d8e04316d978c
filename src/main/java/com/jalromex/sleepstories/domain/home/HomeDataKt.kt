/*
 * Builds HomeData from the home API response. Each response tile group goes through toTileGroup
 * with the given stories, favorites, interactives, playlists, collections, recent and downloaded
 * lists, and groups it rejects are dropped. The downloads row may then be moved, and the header,
 * footer, upsell banner and cross-promotion are attached.
 */
package com.jalromex.sleepstories.domain.home

import com.jalromex.sleepstories.data.account.DemoBannerRepository
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.domain.PersonalTileGroup
import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.domain.TileGroupType
import com.jalromex.sleepstories.domain.content.MoshiCollection
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.toTileGroup
import com.jalromex.sleepstories.networking.restapi.content.ClientHomeDataV2Response
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent

/**
 * If there are personal tiles and one of them is downloaded, then moves it right after the characters tile group.
 * If not present, nothing changes
 */
private fun List<TileGroup>.reorderDownloadsRow(): List<TileGroup> {
    // Both lookups return -1 when nothing matches, and only the first match of each counts.
    val charactersRowIndex = indexOfFirst { tile ->
        tile.type == TileGroupType.CHARACTERS
    }
    val downloadRowIndex = indexOfFirst { tile ->
        tile.type == TileGroupType.PERSONAL && (tile as PersonalTileGroup).isDownloaded
    }

    if (charactersRowIndex > -1 && downloadRowIndex > -1) {
        // Insert the downloaded row right after the characters row
        return toMutableList().apply {
            val model = removeAt(downloadRowIndex)
            // removeAt shifts later items left. If downloads sat before characters, e.g. downloads
            // at 0 and characters at 2, characters moves to 1, so inserting at 2 lands right after
            // it. If downloads came later, e.g. characters at 0 and downloads at 2, insertion is
            // at 1. The work is done on a copy, so the receiver is not modified.
            this.add(if (downloadRowIndex < charactersRowIndex) charactersRowIndex else charactersRowIndex + 1, model)
        }
    }
    return this
}

fun ClientHomeDataV2Response.toHomeData(
    allStories: List<Story>,
    favoritesStorageDataSource: FavoritesStorageDataSource,
    interactives: Interactives? = null,
    playlists: List<Playlist> = emptyList(),
    demoBannerRepository: DemoBannerRepository?,
    collections: List<MoshiCollection> = emptyList(),
    recentlyPlayedStoryIds: List<String> = emptyList(),
    downloadedStories: List<Story> = emptyList(),
    header: HomeHeader?,
    reorderDownloads: Boolean = false,
    showCrossPromo: Boolean = false,
    crossAppsPromotionContent: CrossAppsPromotionContent?
): HomeData {
    // mapNotNull keeps the response order and silently drops any group that toTileGroup maps to
    // null.
    val tileGroupsData = homeTileGroups.mapNotNull {
        it.toTileGroup(
            loadedStories = allStories,
            favoritesStorageDataSource = favoritesStorageDataSource,
            interactives = interactives,
            playlists = playlists,
            recentlyPlayedStoryIds = recentlyPlayedStoryIds,
            collections = collections,
            downloadedStories = downloadedStories
        )
    }.let {
        if (reorderDownloads) {
            it.reorderDownloadsRow()
        } else {
            it
        }
    }
    // Footer and upsell banner are null when footerData or the repository is null, and
    // cross-promotion is passed through only when showCrossPromo is true.
    return HomeData(
        header = header,
        tileGroups = tileGroupsData,
        footer = footerData?.toHomeFooter(),
        upsellBanner = demoBannerRepository?.getBanner(upsellBanner),
        crossAppsPromotionContent = if (showCrossPromo) {
            crossAppsPromotionContent
        } else {
            null
        }
    )
}
