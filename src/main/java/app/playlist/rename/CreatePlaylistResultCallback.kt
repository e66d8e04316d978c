/*
 * Reacts to the create-playlist result inside the fragment. Loading shows the loading state.
 * Failure hides it and toasts the error. Success hides it and navigates: a selected story sends
 * the user to the main activity to open the new playlist, otherwise the add-favourites screen
 * opens; either way the activity finishes. After that, if the fragment's arguments hold a story, a
 * toast names a story from the playlist and the playlist.
 */
package app.playlist.rename

import android.content.Intent
import android.os.Parcelable
import app.navigation3.Destination
import app.settings.Result2
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddFavoritesToCustomPlaylistActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistFragment

class CreatePlaylistResultCallback(private val fragment: CreatePlaylistFragment)
    : Function1<Result2<*>, Unit> {
    override operator fun invoke(result: Result2<*>) {
        val isLoading = result.isLoading
        val value = result.value
        if (isLoading) {
            this.fragment.loadingState.p(true)
        } else {
            if (result.isSuccess) {
                this.fragment.loadingState.p(false)
                val observer = this.fragment.adapter
                // With no adapter the navigation is skipped, but the story toast below can still
                // be shown.
                if (observer != null) {
                    val createdPlaylist = value as CustomPlaylist
                    val activity = observer.activity
                    if (observer.viewModel.selectedStory != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("intentAction", Destination.OpenPlaylist(createdPlaylist.id, true))
                        // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        intent.setFlags(131072)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        val intent = Intent(activity, AddFavoritesToCustomPlaylistActivity::class.java)
                        intent.putExtra("customPlaylist", createdPlaylist)
                        intent.putExtra("isEditing", false)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                // Reads the story that PlaylistScreenFactory stores under "story_data_ref".
                // Without one, the method ends with no toast.
                val parcelable = this.fragment.A?.getParcelable<Parcelable>("story_data_ref")
                if (parcelable == null || parcelable as Story == null) {
                    return
                }
                val playlist = value as CustomPlaylist
                val story: Story? = to.u_2.O(playlist.stories)
                // A null story skips the toast.
                if (story != null) {
                    ToastFactory2.showText(this.fragment.Y().getApplicationContext(),
                        String.format(this.fragment.v(R.string.song_added_to_playlist), *arrayOf<Any?>(story.name, playlist.name)), -1)
                    return
                }
                return
            }
            this.fragment.loadingState.p(false)
            // A failure result must carry an error here, or the !! throws.
            ToastFactory2.showText(this.fragment.o(), result.error!!.message, -1)
        }
    }
}
