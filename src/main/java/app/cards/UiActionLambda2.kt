/*
 * Bundles five one-argument UI callbacks chosen by kind, each casting target and p1 to the types
 * it expects. They finish the memory interactive, open playlist creation for a story, forward a
 * LocalTime, run setup inside a disposable effect, and show the playlist-limit toast. Only kind 3
 * returns something other than Unit.
 */
package app.cards

import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.memory.MemoryActivity
import java.time.LocalTime
import kotlin.Unit
import androidx.compose.runtime.DisposableEffectScope

class UiActionLambda2(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = target as MemoryActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = MemoryActivity.DEFAULT_INDEX
                activity.finishInteractive()
                return kotlin.Unit
            }
            1 -> {
                val fragment = target as CollectionFragment
                val story = p1 as Story
                val activity = fragment.k()

                // When k() returns null, the story is dropped and no activity starts.
                if (activity != null) {
                    val defaultIndex = CreatePlaylistMainActivity.DEFAULT_INDEX
                    fragment.startActivity(CreatePlaylistMainActivity.IntentFactory.createIntent(activity, story), null)
                    return kotlin.Unit
                }
                return kotlin.Unit
            }
            2 -> {
                val callback = target as Function1<LocalTime, *>
                val time = p1 as LocalTime
                callback.invoke(time)
                return kotlin.Unit
            }
            3 -> {
                val owner = target as s0.d_2
                val scope = p1 as DisposableEffectScope
                // Runs as the body of a Compose DisposableEffect. owner.e.e() is called on entry,
                // and the returned object, built around owner, is the result Compose keeps for
                // when the effect is disposed.
                owner.e.e()
                return s0.j_2(owner)
            }
            else -> {
                val fragment = target as SearchForTracksFragment
                val event = p1 as kotlin.Unit
                ToastFactory2.showText(fragment.k(), fragment.getString(R.string.custom_playlist_limit_reached), -1, null, 8)
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
