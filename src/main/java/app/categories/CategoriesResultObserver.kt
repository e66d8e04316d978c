/*
 * Reacts to each Resource emission of the category story list by updating the fragment's
 * ContentScreenHolder binding. Loading and error change contentState, and success refreshes the
 * category tiles.
 */
package app.categories

import ui.components.Resource
import app.databinding.ContentScreenHolder
import app.home.SessionState
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment

internal class CategoriesResultObserver(
    val fragment: CategoriesFragment,
    val storyScreenType: StoryScreenType
) : (Resource<List<Story>>) -> Unit {

    override fun invoke(result: Resource<List<Story>>) {

        // The fragment's binding is cast to ContentScreenHolder, and a binding of any other type
        // throws ClassCastException.
        with(fragment.binding as ContentScreenHolder) {
            if (result is Resource.Loading) {
                contentState = SessionState.LOADING
            } else if (result is Resource.Success) {
                // Success refreshes the tiles with the data and this observer's screen type, and
                // leaves contentState unchanged.
                storiesCategories
                    .updateTiles(
                        result.data,
                        storyScreenType
                    )
            } else if (result is Resource.ContentError) {
                contentState = SessionState.ERROR
                // An error also switches selection mode off.
                setSelectionMode(false)
            } else {
                // Any Resource subtype other than these three ends in an exception.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
