/*
 * Wires a create-playlist activity to its view model. On construction it observes the loading
 * event for the activity's lifetime. Its handlers show toasts and hide the keyboard. On a finished
 * result they open the next screen and close the activity. A successful create with no story opens
 * the add-favourites screen for the new playlist before finishing; with a story, the activity only
 * finishes.
 */
package app.playlist.rename

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.settings.Result2
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddFavoritesToCustomPlaylistActivity
import app.tiles.UiLambda
import androidx.appcompat.app.AppCompatActivity

class CreatePlaylistObserver(val activity: AppCompatActivity,
                             val viewModel: CustomPlaylistsViewModel) {
    init {
        val loadingEvent = viewModel.loadingEvent
        // The UiLambda built with this object receives every value the loading event emits,
        // through the adapter below.
        val callback = UiLambda(5, this)
        loadingEvent.observe(activity, LiveDataObserverAdapter(callback))
    }

    /** Shows the message the view model picked (e.g. an invalid name). */
    fun onPlaylistSelected(messageId: Int) {
        ToastFactory2.showText(activity, activity.getString(messageId), -1, null, 8)
    }

    /** A tap outside the field, or the create button, closes the keyboard. */
    fun onPlaylistCreated(view: View?) {
        // With no view given, the decor view's token is used, so the keyboard is hidden for the
        // whole window.
        val token = (view ?: activity.window.decorView).windowToken
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * A created playlist closes the screen; made without a story, the add-favourites screen opens
     * on it first (as CreatePlaylistResultCallback does). A failed create shows its error.
     */
    fun onStateChanged(result: Result2<CustomPlaylist>) {
        // Loading results do nothing; only a finished success or failure acts.
        if (result.isLoading) {
            return
        }
        if (result.isSuccess) {
            if (viewModel.story == null) {
                val intent = Intent(activity, AddFavoritesToCustomPlaylistActivity::class.java)
                intent.putExtra("customPlaylist", result.value)
                intent.putExtra("isEditing", false)
                activity.startActivity(intent)
            }
            activity.finish()
        } else {
            // A failure without an error or without a message shows an empty toast.
            ToastFactory2.showText(activity, result.error?.message ?: "", -1, null, 8)
        }
    }

    /**
     * Wraps the UiLambda as a LiveData Observer. Equality and hash follow the wrapped function, so
     * two adapters around the same function count as the same observer.
     */
    class LiveDataObserverAdapter(val function: UiLambda) :
        Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
