/*
 * Runs one of two deferred actions picked by kind. Kind 0 resets the search screen to empty unless
 * the unwrapped state is the filter state. Any other kind calls the given function and stores its
 * result in the given reference.
 */
package app.search.ui

import app.search.ScreenState
import app.search.SearchViewModel
import f1.c5_2
import kotlin.jvm.internal.Ref

class DispatchCallback(
    val kind: Int,
    val owner: Any,
    val arg: Any
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner as SearchViewModel
                if (unwrapState(arg as c5_2) != ScreenState.FilterState) {
                    viewModel.setState(ScreenState.EmptyState)
                }
                return Unit
            }

            else -> {
                (owner as Ref.ObjectRef<Any?>).element = (arg as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
