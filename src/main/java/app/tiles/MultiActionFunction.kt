/*
 * Packs four unrelated callbacks into one class, dispatched by captureId; each branch casts
 * capture and event to its own types, so a mismatched id and capture fails with a
 * ClassCastException. Id 0 yields an offset, 1 sets an on/off state, 2 publishes a response, and
 * any other id forwards a string pair.
 */
package app.tiles

import app.auth.ApiResponse
import app.auth.AuthViewModel
import app.content.ContentToPlaylistViewerAction
import com.jalromex.sleepstories.ui.content.ContentFilterFragment
import ui.components.Resource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Runs one of several small callbacks, chosen by [captureId], on the
 * object held in [capture].
 */
class MultiActionFunction(
    @JvmField val captureId: Int,
    @JvmField val capture: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(event: Any?): Any? = when (captureId) {
        0 -> {
            val offset = capture as w.c_2<Float, *>
            event as t3.d_2
            // x = 0 in the high 32 bits, the rounded value as y in the low 32 bits
            IntOffset(0L shl 32 or (hp.a_2.b(offset.d()).toLong() and 0xFFFFFFFFL))
        }
        1 -> {
            val localFilterState = capture as SemanticsPropertyReceiver
            (event as v1.t_2).b()?.also {
                // Runs only for a non-null b(); the branch then returns true, and returns false
                // when b() is null.
                c3.h0_2.g(
                    localFilterState,
                    if (it) e3.a_2.On else e3.a_2.Off,
                )
            } != null
        }
        2 -> {
            val viewModel = capture as AuthViewModel
            val response = event as ApiResponse
            if (response.isSuccessful) {
                val items = response.data!!
                // Sorting is skipped for zero or one item; data!! throws if a successful response
                // has null data.
                if (items.size > 1) to.r_2.D(items, AuthViewModel.ItemComparator())
                viewModel.resultData.i(Resource.Success(items, null, null))
                Unit
            } else {
                // A failed response without an error object publishes nothing, so resultData keeps
                // its previous value.
                if (response.error != null) {
                    viewModel.resultData.i(Resource.ContentError(response.errorMessage))
                }
                Unit
            }
        }
        else -> {
            val fragment = capture as ContentFilterFragment
            val pair = event as Pair<String, String>
            val result = pair.component1()
            ContentToPlaylistViewerAction(result, pair.component2())
                .let(a9.c_2.a(fragment)::c)
            Unit
        }
    }
}
