/*
 * Lays out a palette of coloring elements as two staggered columns of round swatches, and reports
 * taps and the hint's starting point to the caller. ColorPaletteRow walks the list two items at a
 * time, emitting one Row per pair, and hands each item to ColorPaletteItem, which draws it as a
 * circle sized by ColorPaletteSize. The left item of each row reports its layout coordinates. The
 * first such report fixes which element the hint sits on and, converted through Metrics, where the
 * hint starts. Selection comes from the shared selectedPaletteItem state, and taps are dropped
 * while isRowScrolling is true.
 */
package coloring

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.Metrics
import app.coloring.SolidColorElement as ColorElement
import app.coloring.ColoringElement
import app.coloring.PaletteBarPattern as ImageElement
import modifiers.noRippleClickable as tappable
import interaction.onUserInteraction
import theme.PaletteSelectionColor
import ui.components.ScreenUnits.dpToPx

/**
 * Emits one Row per pair of items rather than a single container, so the caller decides how the
 * rows stack. Each item's selected state is recomputed on every recomposition by comparing ids
 * with selectedPaletteItem, so two elements sharing an id would both show as selected.
 */
@Composable
fun ColorPaletteRow(
    colorPalette: List<ColoringElement>,
    selectedPaletteItem: MutableState<ColoringElement?>,
    isRowScrolling: MutableState<Boolean>,
    metrics: Metrics,
    sizes: ColorPaletteSize,
    hasHint: Boolean,
    onViewInteraction: () -> Unit,
    onPaletteItemTapped: (ColoringElement) -> Unit,
    onHintStartingPositionCalculated: (Pair<Float, Float>) -> Unit,
) {
    // This is a plain local flag, not remembered. It only stops later left-column items in the
    // same composition from overriding the hint once the first one has reported.
    var hintPositionCalculated = false
    // Remembered id of the element the hint is placed on, -1 until the first left item has been
    // positioned. While hasHint is true, that element is drawn in its selected, full-size form.
    val hintElementId = remember { mutableIntStateOf(-1) }
    val context = LocalContext.current
    // Converted to pixels once so it can be subtracted from the root-space x, which includes the
    // panel's side padding on tablets.
    val sidePaddingPx = dpToPx(sizes.sidePadding, context)

    // Each row holds two palette items; the first and last rows get extra vertical spacing
    var rowIndex = 0
    // maxOf keeps at least one pass for an empty list, which yields a single row of two Spacers.
    // For 5 items the indices are 0, 2 and 4, giving three rows. The row with rowIndex 2, which
    // equals (5 - 1) / 2, gets the bottom spacing, and its missing right item is replaced by a
    // Spacer. With an empty list, (0 - 1) / 2 truncates to 0, so the lone row gets both top and
    // bottom spacing.
    for (index in 0 until maxOf(colorPalette.size, 1) step 2) {
        Row(
            modifier = Modifier
                .padding(
                    top = if (rowIndex == 0) sizes.rowSpacing else 0.dp,
                    bottom = if (rowIndex == (colorPalette.size - 1) / 2) sizes.rowSpacing else 0.dp,
                )
                .width(sizes.doubleCellSize)
                .height(sizes.cellSize)
                .onUserInteraction { onViewInteraction() },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            colorPalette.getOrNull(index)?.let { element ->
                val isSelected = selectedPaletteItem.value?.id == element.id ||
                    hasHint && hintElementId.intValue == element.id
                // Left items are shifted up by a quarter cell and right items down by a quarter
                // cell, which gives the staggered two-column layout.
                ColorPaletteItem(
                    element = element,
                    isSelected = isSelected,
                    size = sizes,
                    selectedState = isRowScrolling,
                    topPadding = -sizes.cellSize / 4f,
                    onColorTapped = onPaletteItemTapped,
                    onViewInteraction = onViewInteraction,
                    onElementPositioned = { (_, coordinates) ->
                        if (!hintPositionCalculated) {
                            hintPositionCalculated = true
                            hintElementId.intValue = element.id
                            val position = coordinates.positionInRoot()
                            // Half a cell is added to the item's top-left corner to aim at its
                            // center. For a 40 px cell, the point lands 20 px right of and below
                            // the corner. The x value also drops the side padding before both
                            // values go through metrics.
                            val halfCellPx = dpToPx(sizes.cellSize, context) / 2
                            onHintStartingPositionCalculated(
                                Pair(
                                    metrics.getOriginalX(position.x + halfCellPx - sidePaddingPx),
                                    metrics.getOriginalY(position.y + halfCellPx),
                                )
                            )
                        }
                    },
                )
            } ?: Spacer(modifier = Modifier.size(sizes.itemSize).offset(x = sizes.cellSize / 4f))

            colorPalette.getOrNull(index + 1)?.let { element ->
                val isSelected = selectedPaletteItem.value?.id == element.id
                ColorPaletteItem(
                    element = element,
                    isSelected = isSelected,
                    size = sizes,
                    selectedState = isRowScrolling,
                    topPadding = sizes.cellSize / 4f,
                    onColorTapped = onPaletteItemTapped,
                    onViewInteraction = onViewInteraction,
                    onElementPositioned = {},
                )
            } ?: Spacer(modifier = Modifier.size(sizes.itemSize).offset(x = sizes.cellSize / 4f))
        }
        rowIndex++
    }
}

/**
 * Selected items grow from dotSize to the full itemSize, with centerOffset padding and a 1 dp
 * selection border. Unselected ones keep dotOffset padding, half the gap between cellSize and
 * dotSize, so the smaller dot stays centered in its cell.
 */
@Composable
fun ColorPaletteItem(
    element: ColoringElement,
    isSelected: Boolean,
    size: ColorPaletteSize,
    selectedState: MutableState<Boolean>,
    topPadding: Dp,
    onColorTapped: (ColoringElement) -> Unit,
    onViewInteraction: () -> Unit,
    onElementPositioned: (Pair<ColoringElement, LayoutCoordinates>) -> Unit,
) {

    val context = LocalContext.current

    Box(
        modifier = Modifier
            .padding(if (isSelected) size.centerOffset else size.dotOffset)
            .size(if (isSelected) size.itemSize else size.dotSize)
            .offset(y = topPadding)
            .onGloballyPositioned { onElementPositioned(Pair(element, it)) }
            .border(
                width = if (isSelected) 1.dp else 0.dp,
                color = if (isSelected) PaletteSelectionColor else Color.DarkGray,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .tappable {
                // selectedState carries the row's scrolling flag as passed by ColorPaletteRow, so
                // a tap made while the row is scrolling does not change the selection.
                if (!selectedState.value) {
                    onColorTapped(element)
                }
            }
            .onUserInteraction { onViewInteraction() }
    ) {
        // Solid colors fill the clipped circle. Patterns load their bitmap through Coil with
        // RGB565 and hardware bitmaps allowed and no crossfade. Any other element type leaves the
        // circle empty apart from its border.
        when (element) {
            is ColorElement -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(element.color, RectangleShape)
            )

            is ImageElement -> AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(element.imageBitmap)
                    .allowRgb565(true)
                    .crossfade(false)
                    .precision(Precision.INEXACT)
                    .allowHardware(true)
                    .build(),
                contentDescription = "coloring background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            else -> {}
        }
        // Locked elements get a lock icon, centered and sized at 60% of dotSize, on top of their
        // fill. The tap handler above does not check isLocked.
        if (element.isLocked) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.locked)
                    .build(),
                contentDescription = "coloring background",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(size.dotSize * 0.6f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
