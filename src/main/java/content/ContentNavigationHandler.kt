package content

import android.content.Intent
import app.navigation3.Destination
import app.navigation3.MainTab
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.search.SearchFragment

/**
 * A search result's view-filter link (kind 1, a SearchFragment; the value pairs the filter id with
 * the main tab it belongs to): the search screen closes and the main screen opens that filter's
 * category in the Sleep or Relax tab, or the Library or Home tab.
 */
class ContentNavigationHandler(val kind: Int, val target: Any?) : (Pair<String, MainTab>) -> Unit {
    override fun invoke(link: Pair<String, MainTab>) {
        val fragment = target as SearchFragment
        val destination = when (link.second) {
            MainTab.SLEEP -> Destination.OpenContentCategory(link.first, null, StoryScreenType.SLEEP)
            MainTab.RELAX -> Destination.OpenContentCategory(link.first, null, StoryScreenType.RELAX)
            MainTab.LIBRARY -> Destination.OpenLibrary
            else -> Destination.NavigateHome
        }
        val activity = fragment.requireActivity()
        activity.finish()
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("intentAction", destination)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.startActivity(intent)
    }
}
