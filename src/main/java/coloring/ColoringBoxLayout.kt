/*
 * Lays out the coloring screen inside a constraints-aware box for the ColoringLayoutV2 variant.
 * ColoringGridSize sizes the grid from the box height and half the shape count, and the layout
 * bounds combine adjusted insets with the box size. The interactive item's full size and the box
 * size are reported through onSizeChanged. drawScreen on coloringContent draws the screen only
 * when an interactive item exists; otherwise nothing is drawn.
 */
package coloring

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import app.coloring.ColoringViewModel
import app.interactive2.BoxInsets
import app.interactive2.InteractiveBoxMeasurement
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics
import ui.components.toDp

class ColoringBoxLayout(
    val isInteractive: Boolean,
    val measurement: InteractiveBoxMeasurement,
    val shapes: List<ColoringLayoutV2.ScaledLayer>,
    val interactive: ColoringInteractive?,
    val onSizeChanged: (
        xFactor: Int?,
        yFactor: Int?,
        boxWidth: Int,
        boxHeight: Int,
        factor: Float
    ) -> Unit,
    val coloringContent: ColoringLayoutV2,
    val pieces: List<ColoringLayoutV2.ScaledLayer>,
    val selectedPiece: ColoringLayoutV2.ScaledLayer?,
    val onPieceClick: (Int, Int) -> Unit,
    val offsetState: MutableState<Offset>,
    val overlayContent: @Composable BoxScope.() -> Unit,
    val onDrag: (offset: Offset) -> Unit,
    val metrics: Metrics,
    val activePiece: ColoringLayoutV2.ScaledLayer?,
    val scaleState: MutableState<Float>,
    val onScale: (Float) -> Unit,
    val visibleState: MutableState<Boolean>,
    val showHint: Boolean,
    val onComplete: () -> Unit,
    val onDismiss: () -> Unit,
    val onCorrect: (Int, Int, Int, Int, Float) -> Unit,
    val sizeFactor: Float,
    val colorPaletteSize: ColoringViewModel,
) {
    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun layout(paddingValues: BoxWithConstraintsScope) {
        // Despite its name, gridSize holds the box's maximum height, which is handed to
        // ColoringGridSize.
        val gridSize = paddingValues.maxHeight
        // Integer division: 7 shapes give 3, and a single shape gives 0.
        val piecesSize = shapes.size / 2
        val grid = ColoringGridSize(isInteractive, measurement, gridSize, piecesSize)
        val insets = measurement.insets
        // Top and bottom insets are reduced by the measured offsets
        val layoutBounds = ColoringLayoutV2.LayoutBounds(
            BoxInsets(
                insets.left,
                insets.top - measurement.topOffset,
                insets.right,
                insets.bottom - measurement.bottomOffset
            ),
            paddingValues.maxWidth,
            paddingValues.maxHeight,
            grid,
            isInteractive
        )
        val context = LocalContext.current
        // Runs only with an interactive item, whose fullWidth and fullHeight are read through
        // apply. Box sizes are truncated to Int after toDp.
        interactive?.apply {
            val boxWidth = paddingValues.maxWidth.toDp(context)
            val boxHeight = paddingValues.maxHeight.toDp(context)

            onSizeChanged(fullWidth, fullHeight, boxWidth.toInt(), boxHeight.toInt(), grid.scaledSize.toDp(context))
        }

        // Unlike ColoringBoxContent2, a null interactive draws nothing here, not even a
        // background.
        when (interactive) {
            null -> {
            }

            else -> {
                // A smart cast makes interactive non-null in this branch, so backgroundImage is
                // read without a safe call.
                val image = interactive.backgroundImage
                // All arguments are positional and must follow drawScreen's parameter order;
                // sizeFactor and colorPaletteSize are passed straight through.
                with(coloringContent) {
                    paddingValues.drawScreen(
                        pieces,
                        selectedPiece,
                        onPieceClick,
                        offsetState,
                        overlayContent,
                        onDrag,
                        metrics,
                        shapes,
                        activePiece,
                        scaleState,
                        onScale,
                        isInteractive,
                        visibleState,
                        showHint,
                        onComplete,
                        grid,
                        onDismiss,
                        image,
                        layoutBounds,
                        onCorrect,
                        sizeFactor,
                        colorPaletteSize,
                    )
                }
            }
        }
    }
}
