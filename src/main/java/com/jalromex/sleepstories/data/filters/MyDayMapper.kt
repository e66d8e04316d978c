/*
 * Builds the My Day screen models from server content. getMyDayData walks the static hour slots
 * and pairs each with the dynamic slot that shares its timeOfDayTag. It then resolves that slot's
 * entries into interactive, story or playlist tiles, using the lists passed in.
 * getMyDayBackgrounds reads only the backgrounds from the same static slots. The other functions
 * return fixed, hard-coded values that need no server data, and nothing is kept between calls.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.InteractiveTileData
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.domain.PlaylistHomeTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import java.time.LocalTime

class MyDayMapper {
    companion object {

        /**
         * Each entry is looked up with a linear search of interactives, allStories or playlists,
         * so the cost grows with the number of entries times the list sizes.
         */
        fun getMyDayData(
            staticContent: ContentStaticResponse?,
            rawContent: ContentDynamicResponse?,
            playlists: List<Playlist>,
            allStories: List<Story>,
            interactives: Interactives? = null,
            filterActivities: Boolean
        ): List<MyDay> {
            // Without static slots there is nothing to order or style, so the result is empty even
            // when dynamic content exists.
            val allHourSlots = staticContent?.myDayData ?: return listOf()
            val myDayContent = mutableListOf<MyDay>()

            // Output order follows the static slots. return@forEach skips a static slot that has
            // no dynamic match, so the result can be shorter than the static list.
            allHourSlots.forEach { hourSlot ->
                val contentSlot = (if (filterActivities) {
                    rawContent?.myDayDataWithoutActivities
                } else {
                    rawContent?.myDayData
                })?.firstOrNull { contentSlot -> contentSlot.timeOfDayTag == hourSlot.timeOfDayTag }
                    ?: return@forEach


                // startTime keeps whole hours only. For example, startHourTime 14 gives 14:00, and
                // a missing value gives midnight.
                val myDay = MyDay(
                    isEnabled = true,
                    startTime = LocalTime.of(hourSlot.startHourTime ?: 0, 0),
                    tiles = contentSlot.contentData.mapNotNull {
                        // Ids are checked in the order activityId, storyId, playlistId, so an
                        // entry with several ids becomes one tile of the first kind present. An id
                        // not found in its list yields null, and mapNotNull drops that entry. If
                        // interactives is null, every activity entry is dropped. The ifEmpty
                        // fallback below runs whenever all entries drop, not only when contentData
                        // is empty.
                        when {
                            it.activityId != null -> interactives?.interactiveActivities?.firstOrNull { activity ->
                                activity.activityId == it.activityId
                            }?.let { interactive -> InteractiveTileData(interactive = interactive) }
                            it.storyId != null -> allStories.firstOrNull { story ->
                                story.id == it.storyId
                            }?.let { story -> StoryTileData(mediaItem = story) }
                            // The positional arguments follow PlaylistHomeTileData's constructor
                            // order. The values 2, false and true are the same for every playlist
                            // tile built here.
                            it.playlistId != null -> playlists.firstOrNull { playlist ->
                                playlist.id == it.playlistId
                            }?.let { playlist ->
                                PlaylistHomeTileData(
                                    playlist,
                                    playlist.name,
                                    playlist.id,
                                    playlist.miniHomeTileUrl,
                                    null,
                                    playlist.totalTracks,
                                    playlist.label,
                                    2,
                                    false,
                                    true,
                                    playlist.isRentable,
                                    isLocked = playlist.isLocked
                                )
                            }
                            else -> null
                        }
                    }.ifEmpty {
                        // No matching content entries: fall back to the slot's plain story ids
                        contentSlot.storyIds?.mapNotNull { id ->
                            allStories.firstOrNull { it.id == id }
                        }?.map { StoryTileData(it) } ?: listOf()
                    },
                    timeOfDayTag = hourSlot.timeOfDayTag,
                    outlineColor = hourSlot.outlineColor,
                    greetingLabel = hourSlot.greetingLabel,
                    characterUrl = hourSlot.characterUrl,
                    title = hourSlot.title,
                    timeOfDayBackgroundUrl = hourSlot.timeOfDayBackgroundUrl,
                    timeOfDayBackgroundLandscapeUrl = hourSlot.timeOfDayWideBackgroundUrl
                )
                // Each added slot is enabled, even when no id resolved and its tiles list is
                // empty.
                myDayContent.add(myDay)
            }
            return myDayContent
        }


        // Get the backgrounds for each time-of-day slot
        fun getMyDayBackgrounds(staticContent: ContentStaticResponse?): List<MyDayBackgrounds> {
            // Unlike getMyDayData, this maps every static slot without checking dynamic content,
            // so it can return more entries than the My Day list.
            val allHourSlots = staticContent?.myDayData ?: return listOf()
            return allHourSlots.map {
                MyDayBackgrounds(
                    startTime = LocalTime.of(it.startHourTime ?: 0, 0),
                    timeOfDayBackgroundUrl = it.timeOfDayBackgroundUrl,
                    timeOfDayBackgroundLandscapeUrl = it.timeOfDayWideBackgroundUrl,
                )
            }
        }

        /**
         * Enabled My Day with a single fallback story tile.
         */
        fun getFallback(): MyDay {
            // Starts at midnight and holds a single story tile. All other fields match
            // getDisabledMyDay apart from isEnabled and tiles.
            return MyDay(
                isEnabled = true,
                startTime = LocalTime.of(0, 0),
                tiles = listOf(StoryTileData.getFallbackSleepyPawsStoryTile()),
                timeOfDayTag = "afternoon",
                outlineColor = "#06A9CE",
                greetingLabel = "Good Day, <name/>",
                characterUrl = "https://cdn.storyapp.example/myday/flumpy.json",
                title = "\uD83D\uDC1A Have a Moshi Day",
                timeOfDayBackgroundUrl = "https://cdn.storyapp.example/myday/afternoon_background.jpg",
                timeOfDayBackgroundLandscapeUrl = "https://cdn.storyapp.example/myday/afternoon_background_wide.jpg"
            )
        }

        fun getDisabledMyDay(): MyDay {
            // Uses the same fixed styling as getFallback, but is disabled and has no tiles.
            return MyDay(
                isEnabled = false,
                startTime = LocalTime.of(0, 0),
                tiles = listOf(),
                timeOfDayTag = "afternoon",
                outlineColor = "#06A9CE",
                greetingLabel = "Good Day, <name/>",
                characterUrl = "https://cdn.storyapp.example/myday/flumpy.json",
                title = "\uD83D\uDC1A Have a Moshi Day",
                timeOfDayBackgroundUrl = "https://cdn.storyapp.example/myday/afternoon_background.jpg",
                timeOfDayBackgroundLandscapeUrl = "https://cdn.storyapp.example/myday/afternoon_background_wide.jpg"
            )
        }

        /**
         * Holds the same background URLs as getFallback and getDisabledMyDay, so the three must be
         * edited together to stay consistent.
         */
        fun getBackGroundsFallback(): MyDayBackgrounds {
            return MyDayBackgrounds(
                startTime = LocalTime.of(0, 0),
                timeOfDayBackgroundUrl = "https://cdn.storyapp.example/myday/afternoon_background.jpg",
                timeOfDayBackgroundLandscapeUrl = "https://cdn.storyapp.example/myday/afternoon_background_wide.jpg"
            )
        }

    }
}
