/*
 * Builds prefetch handles for one requested line of a DragState's layout. It reads the layout with
 * snapshot read observation suspended, asks the layout for that line's (index, constraints) pairs,
 * and schedules each one on the drag state's prefetch state with an OffsetCollector as its
 * callback.
 */
package app.paging

import app.snapshot.StateSnapshot
import app.unit.PackedConstraints
import java.util.ArrayList
import kotlin.Pair
import kotlin.jvm.internal.Ref

class ItemLoader(val owner: DragState) {
  fun buildItems(count: Int): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    val drag = owner
    // read the layout without registering snapshot read observations
    val s = StateSnapshot.current()
    val e: Function1<Any?, Unit>? = s?.readObserver()
    val previous = StateSnapshot.makeCurrentNonObservable(s)
    try {
      // With a lookahead pass the approach layout is used, which may be null and then yields an
      // empty list.
      val page = if (drag.hasLookaheadPass) drag.approachLayout else drag.layoutInfoState.value as CacheReadyConsumer
      if (page != null) {
        val counter = Ref.IntRef()
        // One counter, starting at 1, is shared by every OffsetCollector created in this call.
        counter.element = 1
        val pending = page.prefetchInfoRetriever.invoke(count)
        val stream = pending
        val size = stream.size
        for (index in 0 until size) {
          val req: Pair<*, *> = stream[index]
          val item = drag.prefetchState.schedule((req.first as Number).toInt(), (req.second as PackedConstraints).value,
            false, OffsetCollector(null, counter, stream, count, page))
          result.add(item)
        }
      }
    } finally {
      // Runs even if scheduling throws, so the previous snapshot and read observer are always
      // restored.
      StateSnapshot.restoreNonObservable(s, previous, e)
    }
    return result
  }
}
