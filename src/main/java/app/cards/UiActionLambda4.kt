/*
 * Dispatches four one-argument callbacks by kind: the memory success sound, a favorites add or
 * remove toast chosen by a Boolean, a well-done message on the breathing screen, and playback of
 * an asset file in the coloring activity. Each casts target and p1 to its branch's types and
 * returns Unit.
 */
package app.cards

import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import kotlin.Unit
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.BasePlayer

class UiActionLambda4(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = target as MemoryActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = MemoryActivity.DEFAULT_INDEX
                activity.playSuccessSound()
                return kotlin.Unit
            }
            1 -> {
                val fragment = target as CollectionFragment
                val favorite = p1 as Boolean

                // True shows the added text and false the removed text, and both keep the same
                // trailing toast arguments.
                if (favorite) {
                    ToastFactory2.showText(fragment.o(), fragment.getString(R.string.add_to_favorites_success), -1, null, 8)
                }
                 else {
                     ToastFactory2.showText(fragment.o(), fragment.getString(R.string.remove_from_favorites_success), -1, null, 8)
                 }
                return kotlin.Unit
            }
            2 -> {
                val fragment = target as BreathingFragment
                val internalProgress = p1 as kotlin.Unit
                val text = fragment.getString(R.string.well_done)
                fragment.showMessage(text)
                return kotlin.Unit
            }
            else -> {
                val activity = target as ColoringActivity
                val path = p1 as String
                val defaultIndex = ColoringActivity.DEFAULT_INDEX
                // activity.player is read again before each of the three calls, and each call is
                // skipped on its own when the player is null, so a null player runs none of them.
                val basePlayer: BasePlayer? = activity.player
                if (basePlayer != null) {
                    basePlayer.Q0(n6.u_2.c("asset:///".plus(path)))
                }
                val player: ExoPlayer? = activity.player
                if (player != null) {
                    player.h()
                }
                val readyPlayer: ExoPlayer? = activity.player
                if (readyPlayer != null) {
                    readyPlayer.W(true)
                    return kotlin.Unit
                }
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
