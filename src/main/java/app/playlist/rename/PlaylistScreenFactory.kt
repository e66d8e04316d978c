/*
 * Builds the create-playlist and playlist-picker fragments with the given story stored in their
 * arguments under "story_data_ref", so both screens receive the story, if any. Every other class
 * is built by the default FragmentFactory.
 */
package app.playlist.rename

import android.os.Bundle
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment
import y5.e0
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class PlaylistScreenFactory(val story: Story?) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = FragmentFactory.loadFragmentClass(classLoader, className)
        // Classes are compared exactly, so a subclass of either fragment takes the default path
        // and gets no story argument.
        val isCreatePlaylist = clazz == CreatePlaylistFragment::class.java
        val result : Fragment

        if (isCreatePlaylist) {
            result = CreatePlaylistFragment().apply {
                e0(Bundle().apply {
                    // A null story is still written, so the key is present with a null value.
                    putParcelable("story_data_ref", this@PlaylistScreenFactory.story)
                })
            }
        } else if (clazz == PlaylistPickerFragment::class.java) {
            result = PlaylistPickerFragment().apply {
                e0(Bundle().apply {
                    putParcelable("story_data_ref", this@PlaylistScreenFactory.story)
                })
            }
        } else {
            result = super.instantiate(classLoader, className)
        }

        return result
    }
}
