/*
 * Runs one of four callbacks chosen by kind: reload the profile list, report a content load error,
 * open the bedtime-reminder notifications dialog from a fragment, or build the last-played tile
 * group from a ContentCache. Any kind other than 0, 1 and 3, including 2, takes the last branch.
 * That branch expects a LastPlayedViewModel target and a ContentCache input, and a wrong type
 * throws ClassCastException at the cast.
 */
package app.navroutes

import app.content.ContentViewModel
import app.reminders.ReminderDialogCallback
import app.stories.LastPlayedViewModel
import com.jalromex.sleepstories.data.filters.ContentCache
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.toFilterId
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.shared.ui.BedtimeRemindersNotificationsDisabledDialog
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import ui.components.Resource

// Several small callbacks share this class; `kind` selects which one runs on `target`.
class ProfilesEventHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The target type depends on kind. Only the last branch reads input.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as ProfilesMenuViewModel
                viewModel.loadProfiles()
                Unit
            }
            1 -> {
                val viewModel = target as ContentViewModel
                viewModel.errorEvent.i(Unit)
                viewModel.onLoadError()
                Unit
            }
            3 -> {
                val fragment = target as BedtimeReminderFragment
                val dialog = BedtimeRemindersNotificationsDisabledDialog()
                dialog.callback = ReminderDialogCallback(fragment)
                dialog.l0(fragment.Y().E(), "")
                Unit
            }
            else -> {
                val viewModel = target as LastPlayedViewModel
                val cache = input as ContentCache
                // Only the first filter whose id equals the screen type's filter id is used. If
                // none matches, stories stays empty and no tile is made.
                val filter = cache.filtersResponse.firstOrNull {
                    it.id == viewModel.storyScreenType.toFilterId()
                }
                var stories: Collection<Story> = emptyList()
                if (filter != null) {
                    val list = ArrayList<Story>()
                    for (seriesId in filter.uniqueSeriesIds) {
                        // A series missing from the cache adds the still-empty stories list, so it
                        // contributes nothing.
                        list.addAll(cache.getSeries(seriesId)?.stories ?: stories)
                    }
                    for (storyId in filter.uniqueStoryIds) {
                        val story = cache.loadedStories.firstOrNull { it.id == storyId }
                        if (story != null) {
                            list.add(story)
                        }
                    }
                    stories = list
                }
                val tiles = ArrayList<StoryTileData>()
                // Tiles follow last-played order, and ids not found are skipped. Example: the
                // filter yields stories a and b from a series plus c by id, and the last-played
                // ids are c, x, a. The tiles are then c followed by a. A story listed twice in
                // stories still gives one tile per last-played id, because firstOrNull stops at
                // the first match.
                for (storyId in viewModel.lastPlayedSource.lastPlayedStoryIds) {
                    val story = stories.firstOrNull { it.id == storyId }
                    if (story != null) {
                        tiles.add(StoryTileData(story.id, story, 1))
                    }
                }
                // 5 and the full tile list are passed to to.u_2.p0, and its result becomes the
                // group's tiles.
                val firstTiles = to.u_2.p0(5, tiles)
                viewModel.lastPlayedTiles.i(Resource.Success(LegacyTileGroup(tiles = firstTiles), null, null))
                Unit
            }
        }
    }
}
