/*
 * Chooses among three callbacks by kind. Branch 0 calls c on the OnBackPressedDispatcher of a
 * PlaylistDetailsFragment's activity, and branch 1 logs a failed single-story fetch for
 * MainActivityViewModel. Any other kind copies a node's layout result with a rebuilt style and
 * adds the copy to a list. That last branch returns a Boolean telling whether a copy was added;
 * the others return Unit.
 */
package app.playlist.details

import app.navigation3.MainActivityViewModel
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import androidx.fragment.app.Fragment
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import timber.log.Timber

class ResultLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment: Fragment = target as PlaylistDetailsFragment
            val activity: ComponentActivity? = fragment.k()
            // Either lookup can yield null, and the branch then does nothing.
            if (activity != null) {
                val dispatcher: OnBackPressedDispatcher? = activity.b()
                dispatcher?.c()
            }
            Unit
        }
        1 -> {
            val viewModel = target as MainActivityViewModel
            val error = p1 as Throwable
            val log: Timber.Forest = Timber.Forest
            // The line is tagged with the view model's logTag and logs only the error message at
            // debug level, not the stack trace.
            log.tag(viewModel.logTag)
            log.d("Error loading while fetching single story %s", error.message)
            Unit
        }
        else -> {
            val node = target as x0.p_2
            @Suppress("UNCHECKED_CAST")
            val list = p1 as MutableList<Any?>
            // When node.Z1().n is null, nothing is added to the list and the branch returns false.
            val layoutResult: f3.q2_2? = node.Z1().n
            val result: f3.q2_2?
            if (layoutResult != null) {
                val input: f3.p2_2 = layoutResult.a
                val colorProducer: b2.f1_2? = node.U
                // The new f3.p2_2 keeps input's a and c through j and replaces only its second
                // argument, built from node.K and the color from U; when U is null, b2.c1_2.j is
                // used instead.
                val restyled = f3.p2_2(
                    input.a,
                    f3.u2_2.e(
                        node.K, if (colorProducer != null) colorProducer.a() else b2.c1_2.j, 0L, null, 0L, null, 0, 0L,
                        16777214
                    ),
                    input.c, input.d, input.e, input.f, input.g, input.h, input.i, input.j
                )
                val size = layoutResult.c
                // The copy keeps layoutResult's b and its size c, so only the style differs from
                // the original.
                result = f3.q2_2(restyled, layoutResult.b, size)
                list.add(result)
            } else {
                result = null
            }
            result != null
        }
    }
}
