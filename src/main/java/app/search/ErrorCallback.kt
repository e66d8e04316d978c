/*
 * Dispatches on id to three handlers, casting target and argument in each branch: id 0 turns a
 * throwable into an error state, id 1 shows a network-error snackbar, and any other id opens the
 * store link in a view intent.
 */
package app.search

import android.content.Intent
import ui.components.StoreLinks
import app.navigation3.MainActivityRouter
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment

class ErrorCallback(val id: Int, val target: Any): Function1<Any?, Any> {
    public override fun invoke(p1: Any?): Any = when (id) {
        0 -> {
            target as SearchViewModel
            p1 as Throwable

            // A throwable without a message yields the text "null" here.
            target.setState(ScreenState.ErrorState(p1.message.toString()))
            Unit
        }

        1 -> {
            target as PlaylistDetailsFragment

            p1 as Unit
            target.showSnackbar(target.getString(R.string.network_error))
            Unit
        }

        else -> {
            target as MainActivityRouter

            p1 as Unit
            target.activity.startActivity(Intent(Intent.ACTION_VIEW, StoreLinks.playStoreUri))
            Unit
        }
    }
}
