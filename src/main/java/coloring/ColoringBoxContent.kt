/*
 * Builds the content lambda for an interactive box. Given the InteractiveBoxMeasurement that the
 * box supplies, it fills the area with a light gray background and places ColoringCanvas inside.
 * Every argument is passed through unchanged, so this function only adds the measurement and the
 * background layer.
 */
package coloring

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics
import app.coloring.ColoringElement
import elements.InteractionConfig
import app.interactive2.InteractiveBoxMeasurement

/**
 * Not composable itself: it returns a composable lambda with a BoxScope receiver. It can be called
 * outside composition, and the resulting content runs later, when the box composes it with its
 * measurement.
 */
fun ColoringBoxContent(
    isTablet: Boolean,
    layers: List<*>,
    coloringInteractive: ColoringInteractive,
    onItemSelected: Function5<*, *, *, *, *, *>,
    viewState: ColoringScreen,
    paletteItems: List<ColoringElement>,
    selectedItemState: ColoringScreen.ScaledLayer,
    onTapAt: Function2<*, *, *>,
    selectedItem: MutableState<ColoringElement?>,
    onTouch: Function3<*, *, *, *>,
    onPaletteTapped: (ColoringElement) -> Unit,
    metrics: Metrics,
    hintState: ColoringScreen.ScaledLayer,
    hintVisible: MutableState<Boolean>,
    onHintPositioned: (Pair<Float, Float>) -> Unit,
    touchState: MutableState<Boolean>,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    onFinish: () -> Unit,
    onGesture: Function5<*, *, *, *, *, *>,
    scale: Float,
    interactionConfig: InteractionConfig

): @Composable BoxScope.(InteractiveBoxMeasurement) -> Unit = { interactiveBoxMeasurement ->
    BoxWithConstraints(
        modifier = Modifier
            .background(Color.LightGray, RectangleShape)
            .fillMaxSize()
    ) {
        // The measurement is the only value not taken from this function's parameters. The
        // callbacks typed with star projections are handed on as they are, so their real argument
        // types are set by ColoringCanvas.
        ColoringCanvas(
            isTablet = isTablet,
            interactiveBoxMeasurement = interactiveBoxMeasurement,
            layers = layers,
            coloringInteractive = coloringInteractive,
            onItemSelected = onItemSelected,
            viewState = viewState,
            paletteItems = paletteItems,
            selectedItemState = selectedItemState,
            onTapAt = onTapAt,
            selectedItem = selectedItem,
            onTouch = onTouch,
            onPaletteTapped = onPaletteTapped,
            metrics = metrics,
            hintState = hintState,
            hintVisible = hintVisible,
            onHintPositioned = onHintPositioned,
            touchState = touchState,
            isEnabled = isEnabled,
            onDismiss = onDismiss,
            onFinish = onFinish,
            onGesture = onGesture,
            scale = scale,
            interactionConfig = interactionConfig,
        )
    }
}
