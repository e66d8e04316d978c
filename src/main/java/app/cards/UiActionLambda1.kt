/*
 * Bundles five one-argument UI callbacks selected by kind. Each branch casts target and p1 to its
 * own types, so a kind paired with the wrong argument type throws ClassCastException. The branches
 * start the memory countdown, forward a picked LocalTime, set the breathing play/pause control,
 * issue a draw call on a drawing scope, and show an added or removed playlist message picked by a
 * Boolean in a Triple. All five return Unit.
 */
package app.cards

import app.databinding.PlayerBindingBase
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import com.zaltevio.interactives.memory.MemoryActivity
import java.time.LocalTime
import kotlin.Triple
import kotlin.Unit
import z0.e5_2

class UiActionLambda1(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = target as MemoryActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = MemoryActivity.DEFAULT_INDEX
                activity.startCountdown()
                return kotlin.Unit
            }
            1 -> {
                val callback = target as Function1<LocalTime, *>
                val time = p1 as LocalTime
                callback.invoke(time)
                return kotlin.Unit
            }
            2 -> {
                val fragment = target as BreathingFragment
                val play = p1 as Boolean

                // True sets state 0 and false sets state 2, and refresh() follows each assignment.
                if (play) {
                    val playPause = (fragment.getBinding() as PlayerBindingBase).playPause
                    playPause.state = 0
                    playPause.refresh()
                }
                 else {
                     val playPause = (fragment.getBinding() as PlayerBindingBase).playPause
                     playPause.state = 2
                     playPause.refresh()
                 }
                return kotlin.Unit
            }
            3 -> {
                val colorState = target as f1.c5_2<*>
                val drawScope = p1 as d2.d_2
                val color = (colorState.value as b2.c1_2).a
                val length = drawScope.T0(e5_2.a)
                val thickness = drawScope.T0(e5_2.b)
                // Start x is half the stroke in and end x is half the stroke short of length. For
                // example, length 100 and thickness 4 give x from 2 to 98.
                val halfThickness = thickness / 2
                // Points are packed with x in the high and y in the low 32 bits; y comes from the low bits of q1()
                val startY = Float.fromBits((drawScope.q1() and 0xffffffffL).toInt())
                // The y bits are masked to 32 before the OR because toLong() on a negative Int
                // sign-extends and would overwrite the x bits in the high half.
                val start = (halfThickness.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                val endY = Float.fromBits((drawScope.q1() and 0xffffffffL).toInt())
                drawScope.I(thickness, color, start,
                        ((length - halfThickness).toRawBits().toLong() shl 32) or (0xffffffffL and endY.toRawBits().toLong()))
                return kotlin.Unit
            }
            else -> {
                val fragment = target as SearchForTracksFragment
                val triple = p1 as Triple<String, String, *>

                // The third value picks the added or removed text. A null first shows nothing in
                // either case, while a null second still goes into the format unchanged.
                if (triple.third as Boolean) {
                    val first = triple.first as String?
                    if (first != null) {
                        val args = arrayOf<Any?>(first, triple.second as String?)
                        ToastFactory2.showText(fragment.k(), fragment.getString(R.string.add_fav_to_playlist, *args), -1, null, 8)
                    }
                }
                 else {
                     val first = triple.first as String?
                     if (first != null) {
                         val args = arrayOf<Any?>(first, triple.second as String?)
                         ToastFactory2.showText(fragment.k(), fragment.getString(R.string.removed_fav_to_playlist, *args), -1, null, 8)
                     }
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
