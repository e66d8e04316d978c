/*
 * Builds the body of a constraints-aware box for the coloring screen: a cropped background image,
 * then the grid drawn over it. Item size divides the usable height by the number of shapes, and
 * the layout bounds combine adjusted insets with the box size. When an interactive item is
 * present, its full size and the box size are reported through onSizeChanged before drawing.
 * Drawing is handed to drawColoringGrid with every constructor value passed through.
 */
package coloring

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.coloring.ColoringScreenViewModel
import app.interactive2.BoxInsets
import app.interactive2.InteractiveBoxMeasurement
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics
import ui.components.toDp

class ColoringBoxContent2(
    val measurement: InteractiveBoxMeasurement,
    val isInteractive: Boolean,
    val shapes: List<ColoringScreen.ScaledLayer>,
    val interactive: ColoringInteractive?,
    val layoutState: ColoringScreen,
    val pieces: List<ColoringScreen.ScaledLayer>,
    val selectedPiece: ColoringScreen.ScaledLayer?,
    val onPieceClick: (Int, Int) -> Unit,
    val offsetState: MutableState<Offset>,
    val overlayContent: @Composable BoxScope.() -> Unit,
    val onDrag: (offset: Offset) -> Unit,
    val metrics: Metrics,
    val activePiece: ColoringScreen.ScaledLayer?,
    val scaleState: MutableState<Float>,
    val onScale: (Float) -> Unit,
    val visibleState: MutableState<Boolean>,
    val showHintState: MutableState<Boolean>,
    val onComplete: () -> Unit,
    val onDismiss: () -> Unit,
    val onCorrect: (Int, Int, Int, Int, Float) -> Unit,
    val lockState: ColoringScreenViewModel,
    val onSizeChanged: (
        xFactor: Int?,
        yFactor: Int?,
        boxWidth: Int,
        boxHeight: Int,
        factor: Float
    ) -> Unit,
) {
    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    fun boxContent(
        paddingValues: BoxWithConstraintsScope,
    ) {
        // Modifier.align needs a BoxScope, which the constraints scope provides, so the modifier
        // is built inside with(paddingValues).
        val imageModifier = with(paddingValues) { Modifier.align(Alignment.Center) }.fillMaxSize()
        val request = ImageRequest.Builder(LocalContext.current)
            .data(R.drawable.interactive_dialog_background)
            .build()
        // Drawn first, so everything added later in the box sits on top of it.
        AsyncImage(
            model = request,
            contentDescription = "coloring placeholder",
            modifier = imageModifier,
            contentScale = ContentScale.Crop,
        )

        val insets = measurement.insets
        // In interactive mode this padding comes off both ends of the height. For example, a 600
        // dp box with a 20 dp top inset leaves 600 - 120 = 480 dp, so 4 shapes give 120 dp items.
        val sidePadding = insets.top + 30.dp + 10.dp
        val itemSize = if (isInteractive) {
            (paddingValues.maxHeight - sidePadding * 2) / shapes.size
        } else {
            paddingValues.maxHeight / shapes.size
        }
        val gridSize = ColoringScreen.GridSize(itemSize, isInteractive)
        // Top and bottom insets are reduced by the measured offsets
        val layoutBounds = ColoringScreen.LayoutBounds(
            BoxInsets(
                insets.left,
                insets.top - measurement.topOffset,
                insets.right,
                insets.bottom - measurement.bottomOffset
            ),
            paddingValues.maxWidth,
            paddingValues.maxHeight,
            gridSize,
            isInteractive
        )

        val context = LocalContext.current
        // Through apply, fullWidth and fullHeight are read from the interactive item, and nothing
        // is reported when it is null. Box sizes are converted with toDp and truncated to Int, and
        // the scaled grid size is passed as the factor.
        interactive?.apply {
            val boxWidth = paddingValues.maxWidth.toDp(context)
            val boxHeight = paddingValues.maxHeight.toDp(context)

            onSizeChanged(fullWidth, fullHeight, boxWidth.toInt(), boxHeight.toInt(), gridSize.scaledSize.toDp(context))
        }

        // A null interactive still draws the grid, only with a null image.
        val image = interactive?.backgroundImage
        // drawColoringGrid is called with layoutState in scope and paddingValues as receiver. Its
        // arguments are positional and must keep the callee's parameter order.
        with(layoutState) {
            paddingValues.drawColoringGrid(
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
                showHintState,
                onComplete,
                gridSize,
                onDismiss,
                image,
                layoutBounds,
                onCorrect,
                lockState,
            )
        }
    }
}
