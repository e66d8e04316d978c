/*
 * Syncs the favourite flag of a collection's story tiles with a fresh list of stories, then
 * publishes the tiles to the view model. Stories are changed in place, so the published tiles are
 * the same objects the collection holds.
 */
package app.ui.actions3

import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.StoryTileData

class FavoriteSyncHandler(val collection: SearchCollection,
    val viewModel: CollectionViewModel) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val updatedStories = p1 as List<Story?>?
        val storyTiles = collection.stories.filterIsInstance<StoryTileData>()
        // Entries that are not StoryTileData are neither updated nor published.
        storyTiles.forEach { storyTile ->
            val story = storyTile.story
            // Stories are matched by id with a linear search per tile. Example: tiles 1 and 2
            // checked against a list holding only a favorited 1 end with 1 true and 2 false.
            val updatedStory = updatedStories!!.firstOrNull {
                (it as Story).id == story.id
            }
            if (updatedStory != null) {
                story.isFavorited = updatedStory.isFavorited
            } else {
                // not found in the list
                story.isFavorited = false
            }
        }

        viewModel.tilesEvent.i(
            storyTiles
        )
    }
}
