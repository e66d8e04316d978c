/*
 * Passes one callback value to one of three screens, chosen by kind. target must be the type that
 * branch casts to, and kinds 0 and 1 also need a Boolean value, or a ClassCastException is thrown.
 * Kind 0 shows a toast on the search screen. Kind 1 updates the playlist details binding. Any
 * other kind restarts the intro screen in a fresh task.
 */
package app.search

import android.content.Intent
import app.databinding.PlaylistDetailsBindingBase
import app.navigation3.MainActivityRouter
import app.ui.common.ToastFactory2
import ui.viewmodel.InfoViewViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.search.SearchFragment
import y5.o
import y5.u
import y5.v

class FavoritesEventHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val isAdded = value as Boolean
                // true picks the added-to-favourites text and false picks the removed text; both
                // calls pass -1 to ToastFactory2.show.
                if (isAdded) {
                    ToastFactory2.show(fragment.o(), fragment.v(R.string.add_to_favorites_success), -1)
                } else {
                    ToastFactory2.show(fragment.o(), fragment.v(R.string.remove_from_favorites_success), -1)
                }
            }
            1 -> {
                val fragment = target as PlaylistDetailsFragment
                val isFavorite = value as Boolean
                fragment.binding.setFavorite(isFavorite)

                // The info view gets the full-heart icon and empty-favourites text only when the
                // flag is true; on false only the binding flag changes and the info view keeps
                // what it had.
                if (isFavorite) {
                    val text = fragment.v(R.string.create_playlist_favorites_empty)
                    val icon = fragment.u().getDrawable(
                        R.drawable.ic_favorite_heart_full,
                        null
                    )
                    val viewData = InfoViewViewModel(icon, text)
                    (fragment.binding as PlaylistDetailsBindingBase).infoView.setViewData(viewData)
                }
            }
            else -> {
                val router = target as MainActivityRouter
                val activity = router.activity
                val intent = IntroActivity.IntentFactory.createIntent(activity)
                // NEW_TASK with CLEAR_TASK empties the existing task, so the intro screen ends up
                // alone; finish() then also ends the router's activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

}
