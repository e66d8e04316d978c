/*
 * Wraps the coloring content in a transparent, full-size BoxWithConstraints so the content can
 * read the available width and height. The class only holds the screen's state and callbacks.
 * interactiveBox forwards all of them, plus the measurement given at call time, to a new
 * ColoringBoxContent2 and renders it with the constraints scope as receiver. The incoming BoxScope
 * parameter is not used.
 */
package coloring

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.coloring.ColoringScreenViewModel
import app.interactive2.InteractiveBoxMeasurement
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics

class InteractiveBoxContent(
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
    /**
     * Called from inside a BoxScope. A new ColoringBoxContent2 is built each time the content
     * lambda recomposes, since it is not remembered.
     */
    @Composable
    fun interactiveBox(
        paddingValues: BoxScope,
        measurement: InteractiveBoxMeasurement,
    ) {
        // The transparent background draws nothing visible. fillMaxSize makes the constraints
        // match the parent's space, which sets the maxWidth and maxHeight used for sizing.
        BoxWithConstraints(
            modifier = Modifier
                .background(color = Color.Transparent, shape = RectangleShape)
                .fillMaxSize(),
            content = {
                ColoringBoxContent2(
                    measurement,
                    isInteractive,
                    shapes,
                    interactive,
                    layoutState,
                    pieces,
                    selectedPiece,
                    onPieceClick,
                    offsetState,
                    overlayContent,
                    onDrag,
                    metrics,
                    activePiece,
                    scaleState,
                    onScale,
                    visibleState,
                    showHintState,
                    onComplete,
                    onDismiss,
                    onCorrect,
                    lockState,
                    onSizeChanged,
                ).boxContent(this)
            })
    }
}
