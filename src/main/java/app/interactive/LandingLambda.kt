/*
 * Single-argument callback with behaviour chosen by type. Type 0 builds the navigation graph for
 * an InteractiveLandingActivity, and type 1 turns a float state into an IntOffset. Every other
 * type shows a throwable's message as text on a CreatePlaylistMainActivity.
 */
package app.interactive

import w8.b

import app.ui.common.ToastFactory
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import f1.c5_2
import hp.a_2
import n1.i_2
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavGraphBuilder
import y8.s_2

class LandingLambda(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val activity = target as InteractiveLandingActivity
                val navHostBuilder = p1 as NavGraphBuilder
                // Registers the landing and disabled_landing destinations. The content of each
                // route wraps the same activity, and the key of each matches the one its
                // composable uses internally.
                s_2.b(navHostBuilder, "landing", null, i_2(307507599, true, LandingComposable(activity)), 254)
                s_2.b(
                    navHostBuilder,
                    "disabled_landing",
                    null,
                    i_2(-2079232250, true, DisabledLandingComposable(activity)),
                    254
                )
                return Unit
            }
            1 -> {
                val floatState = target as c5_2
                // x stays 0, the rounded state value goes into the low 32 bits
                val packed = (0L shl 32) or
                    (a_2.b((floatState.value as Number).toFloat()).toLong() and 0xffffffffL)
                return IntOffset(packed)
            }
            else -> {
                // Every type other than 0 and 1 lands here, so an unexpected type fails on the
                // cast rather than being ignored.
                val activity = target as CreatePlaylistMainActivity
                val throwable = p1 as Throwable
                notifications.showText(activity, throwable.message, -1)
                return Unit
            }
        }
    }
}
