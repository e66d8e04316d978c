/*
 * Routes a one-argument call to one of five behaviours chosen by `kind`, and each branch casts
 * `owner` to the type it needs. Kind 0 feeds a scroll delta into a DragState. It builds up a
 * pending scroll, tries to shift the current measured layout in place by the rounded amount,
 * forces a remeasure when that fails, and then refreshes the prefetch handles for the line about
 * to come into view. Kinds 1 and 2 react to a Unit event on a fragment, kind 3 lowercases a string
 * before forwarding it, and any other kind tests a Bundle for a missing key.
 */
package app.paging

import android.os.BaseBundle
import android.os.Bundle
import app.collections.readonly.CollectionsHelper
import app.internal.StateChecks
import snap.fling.ComposeUtils
import app.math.MathHelpers
import app.prefetch.PrefetchCoordinator
import app.ui.actions.Orientation
import app.ui.common.ToastFactory2
import app.databinding.ListErrorBinding
import app.ui2.LoadState
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import java.util.Locale
import kotlin.Unit

/**
 * `owner` must be the type the chosen `kind` expects, and `p1` the type that branch casts it to; a
 * mismatch throws ClassCastException.
 */
class DispatchFunction(val kind: Int, val owner: Any?) :
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // The delta is negated on the way in, and dispatch0 negates its result, so the caller gets
      // back the consumed amount in its own sign; for example, p1 = 12f becomes -12f and returns
      // 12f when fully consumed.
      0 -> dispatch0(owner as DragState, -(p1 as Float))
      1 -> {
        val fragment: BaseFragment = owner as FavoritesFragment
        // The cast only asserts the event payload is Unit; any other argument throws.
        p1 as Unit
        val b = fragment.getBinding() as ListErrorBinding
        b.setState(LoadState.ERROR)
        Unit
      }
      2 -> {
        val settingsFragment = owner as SettingsFragment
        p1 as Unit
        ToastFactory2.showText(settingsFragment.requireContext(),
          settingsFragment.getString(R.string.parental_gate_failed_error), -1)
        Unit
      }
      3 -> {
        val onChanged = owner as Function1<String, Unit>
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale, for
        // example Turkish dotted and dotless i.
        onChanged.invoke((p1 as String).lowercase(Locale.ENGLISH))
        Unit
      }
      else -> {
        val bundle: BaseBundle = owner as Bundle
        val key = (p1 as String)
        // Returns true when the key is absent and false when present.
        !bundle.containsKey(key)
      }
    }
  }

  /**
   * Returns the part of `sign` actually consumed, negated; 0 when scrolling in that direction is
   * blocked.
   */
  private fun dispatch0(pageStore: DragState, sign: Float): Float {
    var dragAmount = sign
    val registry = pageStore.prefetchScope
    val pagerState = pageStore.prefetchStrategy
    val prefetchEnabled = pageStore.prefetchEnabled
    // A drag toward a side that cannot scroll further is dropped entirely: nothing is added to
    // pending scroll and the result is zero.
    if ((dragAmount < 0.0f && !pageStore.canScrollForward()) || (dragAmount > 0.0f && !pageStore.canScrollBackward())) {
      dragAmount = 0.0f
    } else {
      // Precondition: any leftover from the previous call is at most half a pixel, which the reset
      // at the end of this method guarantees.
      if (!(Math.abs(pageStore.pendingScroll) <= 0.5f)) StateChecks.fail("entered drag with non-zero pending scroll")
      // Sub-pixel amounts carry over between calls; for example, 0.3f stays pending, and a
      // following 0.4f makes 0.7f, which crosses the threshold.
      pageStore.pendingScroll += dragAmount
      if (Math.abs(pageStore.pendingScroll) > 0.5f) {
        val pendingScroll: Float = pageStore.pendingScroll
        // For example, 0.7f rounds to a 1 px shift.
        val intDelta: Int = MathHelpers.roundToInt(pendingScroll)
        val currentLayout = pageStore.layoutInfoState.value as CacheReadyConsumer
        val hadLookahead = pageStore.hasLookaheadPass
        // A null result means the layout cannot be shifted in place by intDelta, which sends
        // control to the remeasure branch below.
        var finalPage = currentLayout.copyWithScrollDelta(intDelta, !hadLookahead)
        if (finalPage != null) {
          val approach = pageStore.approachLayout
          if (approach != null) {
            val sibling = approach.copyWithScrollDelta(intDelta, true)
            // The approach layout must shift by the same delta; if it cannot, the whole in-place
            // path is abandoned so the two layouts never diverge.
            if (sibling != null) pageStore.approachLayout = sibling else finalPage = null
          }
        }
        if (finalPage != null) {
          pageStore.applyMeasureResult(finalPage, pageStore.hasLookaheadPass, true)
          pageStore.placementInvalidator.value = Unit
          // Consumed amount is whatever applyMeasureResult removed from pendingScroll, measured as
          // before minus after.
          val consumedDelta: Float = pendingScroll - pageStore.pendingScroll
          if (prefetchEnabled) {
            val peekAccess = pagerState.handles
            if (finalPage.visibleItems().isNotEmpty()) {
              // A negative consumed delta selects the last-item side, and a positive one the
              // first-item side.
              val leadingSide: Boolean = consumedDelta < 0.0f
              val oppositeIndex: Int = DragStatus.lineToPrefetch(finalPage, leadingSide)
              val targetPageState: Int = DragStatus.nextItemIndex(finalPage, leadingSide)
              // Prefetch work is only touched when the next item index lies in [0,
              // totalItemCount).
              if (targetPageState >= 0 && targetPageState < finalPage.totalItemCount()) {
                // Handles are rebuilt only when the line to prefetch changes to a valid index; the
                // same line keeps its existing handles.
                if (oppositeIndex != pagerState.prefetchLine && oppositeIndex >= 0) {
                  // A direction reversal cancels every outstanding handle; in the same direction
                  // the list is cleared without cancelling.
                  if (pagerState.scrollingForward != leadingSide) {
                    val existingPeekSets = peekAccess.content
                    val existingCount: Int = peekAccess.size
                    for (k in 0 until existingCount) {
                      (existingPeekSets[k] as PrefetchCoordinator.Handle).cancel()
                    }
                  }
                  pagerState.scrollingForward = leadingSide
                  pagerState.prefetchLine = oppositeIndex
                  peekAccess.clear()
                  val c1 = registry.buildItems(oppositeIndex)
                  // New handles are appended at the end of the now-empty list.
                  peekAccess.addAll(peekAccess.size, c1)
                }
                if (leadingSide) {
                  val lastVisiblePage = CollectionsHelper.last(finalPage.visibleItems())
                  // size is packed: width in the high 32 bits, height in the low 32 bits
                  val packedSize: Long = lastVisiblePage.size()
                  // Main-axis extent: height for vertical layouts, width otherwise.
                  val itemSize: Int =
                    if (finalPage.orientation == Orientation.Vertical) {
                      (packedSize and -1L).toInt()
                    } else {
                      (packedSize shr 32).toInt()
                    }
                  val sizeWithSpacing: Int = itemSize + finalPage.itemSpacing()
                  val itemOffset: Int = ComposeUtils.axisOffset(lastVisiblePage, finalPage.orientation)
                  // Distance the last item plus spacing still extends past the viewport end; for
                  // example, offset 900, size 200, spacing 10, viewportEnd 1000 gives 110.
                  val leadingEdgeHidden: Int = itemOffset + sizeWithSpacing - finalPage.viewportEnd()
                  // When the scroll just consumed is larger than that remainder, all handles are
                  // marked urgent; with 110 above, a consumed delta of -150 triggers it.
                  if (leadingEdgeHidden < -consumedDelta) {
                    val existingPeekSets = peekAccess.content
                    val existingCount: Int = peekAccess.size
                    for (k in 0 until existingCount) {
                      (existingPeekSets[k] as PrefetchCoordinator.Handle).markUrgent()
                    }
                  }
                } else {
                  val firstVisiblePage = CollectionsHelper.first(finalPage.visibleItems())
                  val pageTailBound: Int = finalPage.viewportStart()
                  val itemRelativeStart: Int = ComposeUtils.axisOffset(firstVisiblePage, finalPage.orientation)
                  // How far the first item starts before the viewport start; for example, start 0
                  // and item offset -40 give 40, so a consumed delta of 60 marks handles urgent.
                  val trailingEdgeHidden: Int = pageTailBound - itemRelativeStart
                  if (trailingEdgeHidden < consumedDelta) {
                    val existingPeekSets = peekAccess.content
                    val existingCount: Int = peekAccess.size
                    for (k in 0 until existingCount) {
                      (existingPeekSets[k] as PrefetchCoordinator.Handle).markUrgent()
                    }
                  }
                }
              }
            }
            // Recorded even when no handles were changed.
            pagerState.lastDelta = consumedDelta
          }
        } else {
          // Fallback when the in-place shift failed: a full remeasure, skipped when no
          // remeasurement is attached.
          val remeasurement = pageStore.remeasurement
          remeasurement?.forceRemeasure()
          // Same before-minus-after measure of consumption as the in-place path.
          val snapshotDelta: Float = pendingScroll - pageStore.pendingScroll
          // Layout read after the remeasure; the prefetch steps below mirror the in-place branch
          // on it.
          val oppositeState = pageStore.layoutInfo()
          if (prefetchEnabled) {
            val peekAccess = pagerState.handles
            if (oppositeState.visibleItems().isNotEmpty()) {
              val leadingSide: Boolean = snapshotDelta < 0.0f
              val oppositeIndex: Int = DragStatus.lineToPrefetch(oppositeState, leadingSide)
              val targetPageState: Int = DragStatus.nextItemIndex(oppositeState, leadingSide)
              if (targetPageState >= 0 && targetPageState < oppositeState.totalItemCount()) {
                if (oppositeIndex != pagerState.prefetchLine && oppositeIndex >= 0) {
                  if (pagerState.scrollingForward != leadingSide) {
                    val existingPeekSets = peekAccess.content
                    val existingCount: Int = peekAccess.size
                    for (k in 0 until existingCount) {
                      (existingPeekSets[k] as PrefetchCoordinator.Handle).cancel()
                    }
                  }
                  pagerState.scrollingForward = leadingSide
                  pagerState.prefetchLine = oppositeIndex
                  peekAccess.clear()
                  val c1 = registry.buildItems(oppositeIndex)
                  peekAccess.addAll(peekAccess.size, c1)
                }
                if (leadingSide) {
                  val lastVisiblePage = CollectionsHelper.last(oppositeState.visibleItems())
                  // size is packed: width in the high 32 bits, height in the low 32 bits
                  val packedSize: Long = lastVisiblePage.size()
                  val itemSize: Int =
                    if (oppositeState.orientation == Orientation.Vertical) {
                      (packedSize and -1L).toInt()
                    } else {
                      (packedSize shr 32).toInt()
                    }
                  val sizeWithSpacing: Int = itemSize + oppositeState.itemSpacing()
                  val itemOffset: Int = ComposeUtils.axisOffset(lastVisiblePage, oppositeState.orientation)
                  val leadingEdgeHidden: Int = itemOffset + sizeWithSpacing - oppositeState.viewportEnd()
                  if (leadingEdgeHidden < -snapshotDelta) {
                    val existingPeekSets = peekAccess.content
                    val existingCount: Int = peekAccess.size
                    for (k in 0 until existingCount) {
                      (existingPeekSets[k] as PrefetchCoordinator.Handle).markUrgent()
                    }
                  }
                } else {
                  val firstVisiblePage = CollectionsHelper.first(oppositeState.visibleItems())
                  val pageTailBound: Int = oppositeState.viewportStart()
                  val itemRelativeStart: Int = ComposeUtils.axisOffset(firstVisiblePage, oppositeState.orientation)
                  val trailingEdgeHidden: Int = pageTailBound - itemRelativeStart
                  if (trailingEdgeHidden < snapshotDelta) {
                    val existingPeekSets = peekAccess.content
                    val existingCount: Int = peekAccess.size
                    for (k in 0 until existingCount) {
                      (existingPeekSets[k] as PrefetchCoordinator.Handle).markUrgent()
                    }
                  }
                }
              }
            }
            pagerState.lastDelta = snapshotDelta
          }
        }
      }
      // Any leftover beyond half a pixel is treated as unconsumed: it is removed from the result
      // and the pending scroll is reset. For example, drag -10 with -3 left over yields -7, so the
      // method returns 7.
      if (!(Math.abs(pageStore.pendingScroll) <= 0.5f)) {
        dragAmount -= pageStore.pendingScroll
        pageStore.pendingScroll = 0.0f
      }
    }
    return -dragAmount
  }
}
