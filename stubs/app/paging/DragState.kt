// Adapter: app.paging.DragState stands for androidx.compose.foundation.lazy.grid.LazyGridState. Its
// scroll position is internal to the library, so `position` hands on the public first visible item
// index and its scroll offset as `index` and `offset`, read with intValue().
package app.paging

import androidx.compose.foundation.lazy.grid.LazyGridState

typealias DragState = LazyGridState

class DragPosition(val index: Int, val offset: Int)

val LazyGridState.position: DragPosition get() = DragPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)

fun Int.intValue(): Int = this
