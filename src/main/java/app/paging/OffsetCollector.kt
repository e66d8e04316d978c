/*
 * Runs on a premeasure result and sums the main-axis sizes of all its placeables. It appends the
 * total to `responder` when one is given and advances the shared counter toward the number of
 * pending requests.
 */
package app.paging

import app.prefetch.PrefetchCoordinator
import app.ui.actions.Orientation
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class OffsetCollector(
  val responder: ArrayList<Int>?,
  val eventHolder: Ref.IntRef,
  val pendingRequests: List<*>,
  pageIndex: Int,
  val merged: CacheReadyConsumer
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // The local `merged` shadows the property; orientation is still read from the layout held in
    // `this.merged`.
    val merged = p1 as PrefetchCoordinator.PremeasureResult
    var offset = 0
    val size: Int = merged.placeableCount()
    for (i in 0 until size) {
      // main-axis size: height (low 32 bits) when vertical, width (high 32 bits) otherwise
      offset += if (this.merged.measuredOrientation === Orientation.Vertical) {
        // For example, sizes of 100 and 120 along the main axis add up to an offset of 220.
        merged.sizeAt(i) and -1L
      } else {
        merged.sizeAt(i) shr 32
      }.toInt()
    }
    responder?.add(offset)
    // The counter never exceeds the request count; with 3 requests and a start of 1, it stops at
    // 3.
    if (eventHolder.element != pendingRequests.size) {
      eventHolder.element++
    }
    return Unit
  }
}
