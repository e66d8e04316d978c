package app.matching

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.ui2.Point

// The matching screen's names for the classes of this package: an item with its matched flag
// (MatchedItem), the images of one run (MatchingInteractiveData) and where a top image lies on
// screen (TopImageData).
typealias MatchingItemState = MatchedItem
typealias MatchingBoard = MatchingInteractiveData
typealias MatchingItemBounds = TopImageData

/**
 * A top image's bounds from its layout: the root position in whole pixels and the size packed the
 * way IntSize packs it (width in the high 32 bits, height in the low 32).
 */
fun MatchingItemBounds(item: MatchedItem, position: Offset, size: IntSize): TopImageData =
    TopImageData(item, Point(position.x.toInt(), position.y.toInt()), (size.width.toLong() shl 32) or size.height.toLong())

/** Width of the top image in pixels. */
val TopImageData.width: Int get() = (size shr 32).toInt()

/** Height of the top image in pixels. */
val TopImageData.height: Int get() = size.toInt()
