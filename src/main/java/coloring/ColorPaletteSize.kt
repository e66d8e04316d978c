package coloring

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.interactive2.InteractiveBoxMeasurement

/**
 * All sizes derive from the available height split across numberOfRows.
 */
data class ColorPaletteSize(
    val isTablet: Boolean,
    val interactiveBoxMeasurement: InteractiveBoxMeasurement,
    val screenHeight: Dp,
    val numberOfRows: Int
) {
    val sidePadding: Dp = if (isTablet) interactiveBoxMeasurement.padding.end + 40.dp else 0.dp
    // On tablets the side padding is taken off both ends of the screen height
    val availableHeight: Dp = if (isTablet) screenHeight - sidePadding * 2 else screenHeight
    /**
     * Cells never shrink below an eighth of the height: 800dp with 10 rows gives 80dp, raised to
     * 100dp.
     */
    val cellSize: Dp = (availableHeight / numberOfRows).coerceAtLeast(availableHeight / 8f)
    val rowSpacing: Dp = if (isTablet) 50.dp else 20.dp
    /**
     * The dot is 90% of the cell.
     */
    val dotSize: Dp = cellSize - cellSize / 10f
    val rowHeight: Dp = 30.dp
    val topInset: Dp = (if (isTablet) 10.dp else 0.dp)
    val bottomInset: Dp = 10.dp
    val doubleCellSize: Dp = cellSize * 2f
    val dotOffset: Dp = (cellSize - dotSize) / 2f
    val itemSize: Dp = cellSize
    /**
     * Always zero, so selected items get no padding.
     */
    val centerOffset: Dp = (itemSize - itemSize) / 2f
    /**
     * A 100dp cell on a tablet gives 200 + 10 + 10 + 30 = 250dp.
     */
    val totalHeight: Dp = doubleCellSize + topInset + bottomInset + rowHeight

    // The palette panel of the coloring screen: the progress column, then the two swatch columns,
    // as tall as the available height.
    val height: Dp = availableHeight
    val startPadding: Dp = 10.dp
    val endPadding: Dp = sidePadding
    val progressColumnWidth: Dp = 30.dp
    val width: Dp = startPadding + progressColumnWidth + doubleCellSize + endPadding
}
