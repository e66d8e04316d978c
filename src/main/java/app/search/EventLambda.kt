/*
 * Routes four kinds of UI events, and kind decides how both target and argument are cast. A search
 * error becomes an error state, and a Boolean goes to the playlist details view model. A support
 * email request opens an email intent, and a chosen search collection goes to the main controller.
 */
package app.search

import android.content.ActivityNotFoundException
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.settings.editprofile.EditProfileActivity
import email.EmailIntents
import main.MainController
import playlist.PlaylistDetailsViewModel
import support.SupportEmail
import toast.ToastFactory

class EventLambda(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SearchViewModel
                // A null throwable is accepted and yields an Error state whose message is null.
                val error = o as Throwable?
                viewModel.updateState(SearchState.Error(error?.message))
            }
            1 -> {
                val fragment = target as PlaylistDetailsFragment
                // The cast is to a non-null Boolean, so a null argument throws here.
                val enabled = o as Boolean
                (fragment.getViewModel() as PlaylistDetailsViewModel).toggle(enabled)
            }
            2 -> {
                val context = target as EditProfileActivity
                val request = o as SupportEmail
                // If no installed app can handle the email intent, ActivityNotFoundException is
                // caught and a toast is shown instead of crashing.
                try {
                    context.startActivity(EmailIntents.support(context.resources, request))
                } catch (e: ActivityNotFoundException) {
                    ToastFactory.showText(context, context.getString(R.string.email_client_not_found_error))
                }
            }
            else -> {
                val controller = target as MainController
                val collection = o as SearchCollection
                controller.collectionSelected.i(collection)
            }
        }
    }
}
