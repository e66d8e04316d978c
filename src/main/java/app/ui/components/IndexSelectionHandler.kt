/*
 * Handles a selection: it writes the chosen index into selectedIndex through o(index), then
 * forwards the same boxed index to onSelect. The state is therefore updated before the callback
 * runs; p1 is ignored.
 */
package app.ui.components

import f1.l
import f1.o
import androidx.compose.runtime.MutableIntState

class IndexSelectionHandler(
    val onSelect: Function1<Any?, Any?>,
    val selectedIndex: MutableIntState
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val boxedIndex = p0 as Int
        val index: Int = boxedIndex
        selectedIndex.o(index)
        onSelect.invoke(boxedIndex)
        return Unit
    }
}
