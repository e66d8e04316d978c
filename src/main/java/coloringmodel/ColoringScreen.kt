/*
 * Renders nothing until the view model's selectedInteractive has a value. It then wraps view model
 * methods in ColoringActivity handler objects and passes them, with the view model's state, to
 * layers.showColoringDialog. Each handler object gets the view model, its class, and a method name
 * with its descriptor string. Handlers are built once per view model instance through remember, so
 * recompositions hand the dialog the same objects. Only selectedInteractive is observed; the other
 * state is read as plain values when this runs.
 */
package coloringmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.coloring.ColoringViewModel2
import com.zaltevio.interactives.coloring.ColoringActivity

/**
 * The coloring screen of a ColoringActivity: the view model's state and its handlers (the
 * activity's function references) handed to ColoringComposables.showColoringDialog. Nothing shows
 * until the interactive has loaded.
 */
@Composable
fun ColoringScreen(activity: ColoringActivity) {
    // The view model belongs to the activity, so its state outlives recompositions of this screen.
    val viewModel = activity.viewModel
    // observeAsState subscribes for the composition's lifetime; a null value returns before any
    // dialog content is emitted.
    val interactive = viewModel.selectedInteractive.observeAsState().value ?: return
    // This is the pixels-per-dp factor used to turn the grid's dp size into pixels.
    val density = LocalDensity.current.density
    // Every handler below gets this class object along with the view model.
    val owner = ColoringViewModel2::class.java
    // Keyed on viewModel, the handler is rebuilt only if the activity supplies a different
    // instance. Example: a 320.5 x 480 dp grid at density 2.0 gives 641 x 960 px, with fractions
    // truncated by toInt.
    val scaleAndLoadLayers = remember(viewModel) {
        ColoringActivity.ScaleAndLoadLayers(5, viewModel, owner, "setupMetrics", "setupMetrics(IIIIF)V", 0)
    }
    // The dialog gets a new lambda each composition that forwards to this one remembered handler.
    val onTap = remember(viewModel) { ColoringActivity.TapHitTest(2, viewModel, owner, "onTap", "onTap(FF)Z", 0) }
    // Everything is passed by name, so the order of arguments does not matter, but each value must
    // match its parameter's type.
    activity.layers.showColoringDialog(
        interactive = interactive,
        // The grid's size (dp) becomes the metrics' screen size in pixels; the picture keeps its
        // own full size.
        setupMetrics = { _, _, gridWidth, gridHeight, _ ->
            scaleAndLoadLayers(
                interactive.fullWidth,
                interactive.fullHeight,
                (gridWidth * density).toInt(),
                (gridHeight * density).toInt(),
                density,
            )
        },
        layers = viewModel.pendingPairs,
        selectedLayer = viewModel.selectedColor.value,
        onTap = { x, y -> onTap(x, y) },
        currentColor = viewModel.selectedSegment,
        setZoom = remember(viewModel) { ColoringActivity.ZoomHandler(3, viewModel, owner, "setZoom", "setZoom(FFFLjava/lang/Float;)V", 0) },
        setPan = remember(viewModel) { ColoringActivity.PanHandler(1, viewModel, owner, "setPan", "setPan-k-4lQ0M(J)V", 0) },
        metrics = viewModel.metrics,
        colorPalette = viewModel.colorPairs,
        selectedLayerOther = viewModel.zoomState.value,
        gameOver = viewModel.isSelecting,
        isGameOver = viewModel.isFullscreen,
        onCheckClicked = remember(viewModel) { ColoringActivity.ResetHandler(0, viewModel, owner, "onCheckClicked", "onCheckClicked()V", 0) },
        onSkipClicked = remember(viewModel) { ColoringActivity.SkipHandler(0, viewModel, owner, "onSkipClicked", "onSkipClicked()V", 0) },
        onCloseClicked = remember(viewModel) { ColoringActivity.HintHandler(0, viewModel, owner, "onCloseClicked", "onCloseClicked()V", 0) },
        onColorTapped = remember(viewModel) { ColoringActivity.SelectLayerHandler(1, viewModel, owner, "onColorTapped", "onColorTapped(Lapp/coloring/PaletteEntry;)V", 0) },
        isGridImageEnabled = viewModel.appInfoRepository.isTabletDevice,
        playColoringConfetti = viewModel.isLoadingPalette,
        showHint = viewModel.isSaving,
        showProgress = false,
        showLicense = false,
        interaction = remember(viewModel) { ColoringActivity.HideLayerHandler(0, viewModel, owner, "interaction", "interaction()V", 0) },
        onCelebrationFinished = remember(viewModel) { ColoringActivity.DelayedUpdate(0, viewModel, owner, "onCelebrationFinished", "onCelebrationFinished()V", 0) },
        setupGrid = remember(viewModel) { ColoringActivity.PanZoomHandler(5, viewModel, owner, "setupGrid", "setupGrid(FFFFF)V", 0) },
        viewModel = viewModel,
    )
}
