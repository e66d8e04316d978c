/*
 * Like ActionHandler, it dispatches on kind with target and p1 cast to match, but it returns a
 * value. The search branch returns a stream of results, and every other branch returns Unit. Kind
 * 0 leaves a collection screen, kind 1 finishes the breathing screen's activity, and kind 2 plays
 * a success sound.
 */
package app.ui.actions3

import on.h
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity

import ui.components.Resource
import app.playlist.rename.SearchViewModel

class CallbackHandler(val kind: Int, val target: Any) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {


        when(kind) {
            // goBackToSearch defaults to true when absent from the arguments. So this navigates to
            // search with a null query and add_tracks false, unless the caller passed false, in
            // which case the whole activity finishes.
            0 -> { val frag = target as CollectionFragment; if (frag.args.goBackToSearch) {
                val nav = frag.findNavController()
                nav.navigate(R.id.action_collectionFragment_to_searchFragment, Bundle().apply {

                    putString("query", null)

                    putBoolean("add_tracks", false)


                }, null)

            } else {
                (frag.requireActivity()).finish()
            }

               }
            // activity is null once the fragment is detached, and then nothing happens.
            1-> { val frag = target as BreathingFragment; frag.activity?.finish() }
            2-> {    val activity = target as ColoringActivity; activity.playSuccessSound() }

            else -> {

                // startWithItem emits a Loading resource ahead of the repository's results, so
                // subscribers see loading first.
                val frag = target as SearchViewModel; val query = p1 as String ; return frag.searchRepository.getSearchForCustomPlaylists(query).h().startWithItem(
                    Resource.Loading(null,null,null)
                )
            }
        }
        return Unit
    }
}
