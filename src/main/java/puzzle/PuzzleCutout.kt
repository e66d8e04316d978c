/*
 * Holds one cutout's data; PuzzleSwipeTracker selects a cutout only when its show is true.
 */
package puzzle

import app.ui2.CutoutSize

data class PuzzleCutout(val id: Int, val iconImage: String, val cutoutImage: String, val xCoord: Int, val yCoord: Int, val size: CutoutSize, val show: Boolean)
