/*
 * Shows the given text as a toast in the fragment's context; requireContext throws if the fragment
 * is not attached.
 */
package app.playlist.rename

import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment

class SearchForTracksTextCallback(private val fragment: SearchForTracksFragment) : Function1<String, Unit> {
    override operator fun invoke(text: String) {
        ToastFactory2.showText(this.fragment.requireContext(), text, -1)
    }
}
