/*
 * Leaves the current search screen and reopens the main activity, asking it to open a recommended
 * playlist by the given string with a search-menu origin.
 */
package app.search

import android.content.Intent
import app.navigation3.Destination
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.search.SearchFragment

class SearchResultLauncher(val fragment: SearchFragment): Function1<String, Unit> {
    public override fun invoke(p1: String) {
        fragment.run {
            // Finish is only requested here, and the fragment's context and activity are still
            // read afterward to build and start the intent.
            requireActivity().finish()
            val context = requireContext()
            val params = OriginAnalyticsParams(origin = Origin.SearchMenu)
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("intentAction", Destination.OpenRecommendedPlaylistById(params, null, p1))
            intent.flags = 131072
            activity?.startActivity(intent)
        }
    }
}
