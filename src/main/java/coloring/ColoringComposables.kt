/*
 * Draws the coloring game screen: a backdrop, the player buttons, a zoomable frame holding tinted
 * bitmap layers, and a two-column color palette. showColoringDialog measures the free space,
 * derives ColorPaletteSize and GridSize from it, reports those sizes through setupMetrics, and
 * then calls drawColoringGrid. drawColoringGrid fits the frame around the selected layer and
 * reports zoom, center and pan through setupGrid. It sends taps back through onTap and pinch or
 * drag gestures through setZoom and setPan. Flags held in MutableState, such as showHint, gameOver
 * and playColoringConfetti, start the hint, celebration and sparkle effects, and the effects
 * themselves reset some of those flags. The palette writes the hinted swatch's position into
 * pulseAlpha and pulseScale, and that position steers the hint pointer.
 */
package coloring

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Size
import android.view.MotionEvent

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics

import modifiers.clickableSingle
import app.interactive2.CloseButton
import app.interactive2.PlayerButtons
import app.interactive2.InteractiveBoxMeasurement
import app.coloring.ColoringViewModel2 as ColoringViewModel
import app.coloring.PaletteEntry as PaletteColor
import app.interactive2.MoshiTakeover as CelebrationOverlay
import app.interactive2.Particles as HintTrail
import app.ui.components.RepeatedInvokeAction
import app.interactive2.ScreenPadding
import theme.GridFrameBackground
import theme.PaletteRowBackground
import theme.SelectedColorBorder
import theme.paletteBackground
import units.dpToPx
import units.pxToDp

import kotlin.math.roundToInt

/**
 * Holds the nested layout types and the composables; the class keeps no state of its own, so all
 * state lives in remember blocks or in what callers pass in.
 */
class ColoringComposables {
    /**
     * Gives the drawing area's layout in dp. Each default may read the parameters declared before
     * it, so overriding an early value changes the later defaults unless those are passed too.
     * Example for a phone: screen 800x400, padding 20 on every side, palette totalSpacing 100,
     * gridVerticalPadding 14. That gives gridWidth 800-40-100-28=632, gridHeight 360, ratio about
     * 1.756, gridCenterX (28+632)/2+20=350, and gridCenterY 200.
     */
    data class GridSize(
        val padding: ScreenPadding,
        val screenWidth: Dp,
        val screenHeight: Dp,
        val colorPaletteSize: ColorPaletteSize,
        val isTablet: Boolean,
        val gridVerticalPadding: Dp = if (isTablet) 27.dp else 14.dp,
        val gridWidth: Dp = screenWidth - padding.start - padding.end - colorPaletteSize.totalSpacing - gridVerticalPadding * 2,
        val gridHeight: Dp = screenHeight - padding.top - padding.bottom,
        val gridStart: Dp = padding.start,
        val gridTop: Dp = padding.top,
        val ratio: Float = gridWidth / gridHeight,
        val gridCenterX: Dp = (gridVerticalPadding * 2 + gridWidth) / 2 + padding.start,
        val gridCenterY: Dp = gridHeight / 2 + padding.top,
    )

    /**
     * Gives palette sizes from one row height. Each row holds two swatches side by side, so a row
     * is doubleRowHeight wide. Example with rowHeight 40 on a phone: difference 4, smallItemSize
     * 36, itemOffset 2, and totalSpacing 80+10+10=100.
     */
    data class ColorPaletteSize(
        val rowHeight: Dp,
        val selectedItemSizeDifference: Dp = rowHeight / 10.0f,
        val isTablet: Boolean
    ) {
        /**
         * drawColoringGrid uses horizontalPadding as the palette column's start padding and
         * verticalPadding as its end padding, so both are horizontal space and both count toward
         * totalSpacing.
         */
        val horizontalPadding = if (isTablet) rowHeight / 3.0f else 10.dp
        val verticalPadding = if (isTablet) rowHeight / 3.0f else 10.dp

        val doubleRowHeight = rowHeight * 2f
        val smallItemSize = rowHeight - selectedItemSizeDifference
        /**
         * Padding each side by itemOffset keeps a small swatch centered in its rowHeight square,
         * because 2*itemOffset+smallItemSize equals rowHeight.
         */
        val itemOffset = (rowHeight - smallItemSize) / 2f
        val selectedItemSize = rowHeight
        /**
         * This is zero, because selectedItemSize equals rowHeight, so a highlighted swatch fills
         * its whole square.
         */
        val centerOffset = (rowHeight - selectedItemSize) / 2f

        /**
         * GridSize subtracts this width from the screen, so the grid never runs under the palette
         * column.
         */
        val totalSpacing: Dp = doubleRowHeight + horizontalPadding + verticalPadding
    }

    /**
     * One colorable region. location is in original image coordinates and goes through
     * metrics.getScaledLocation whenever the layer is drawn or the view is fitted. color is the
     * tint, and ratio is width over height.
     */
    data class ScaledLayer(
        val id: Int,
        val bitmap: Bitmap,
        val location: PointF,
        val size: Size,
        val color: Color,
        val ratio: Float,
        val isColored: Boolean,
    ) {
        /**
         * Builds a layer that is not yet colored, with a LightGray tint. ratio comes from the
         * bitmap's pixel size: a 300x150 bitmap gives 2.0. The division is in Float, so a bitmap
         * of zero height gives Infinity, not an exception.
         */
        constructor(
            id: Int,
            bitmap: Bitmap,
            location: PointF,
            size: Size
        ) : this(
            id,
            bitmap,
            location,
            size,
            Color.LightGray,
            bitmap.width.toFloat() / bitmap.height,
            false
        )
    }

    /**
     * Emits one Row per palette pair into the caller's Column; each Row holds two circular
     * swatches. A swatch is drawn full size with a border when its color equals the current color
     * or the hinted color. Matching is by color value, so two entries with the same color
     * highlight together. The swatch that matches hintColor reports its center in root pixels
     * through pulseAlpha (x) and pulseScale (y).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun drawColorPalette(
        colorPalette: List<Pair<PaletteColor, PaletteColor>>,
        onColorTapped: (PaletteColor) -> Unit,
        currentColor: MutableState<PaletteColor?>,
        highlightHint: MutableState<Boolean>,
        pulseAlpha: MutableFloatState,
        pulseScale: MutableFloatState,
        hintColor: MutableState<PaletteColor?>,
        interaction: () -> Unit,
        metrics: Metrics,
        colorPaletteSize: ColorPaletteSize
    ) {
        val context = LocalContext.current

        // One Row per pair, so the row count equals colorPalette.size, the same count
        // showColoringDialog divides the height by to get rowHeight.
        for (row in colorPalette) {
            Row(
                modifier = Modifier
                    .background(PaletteRowBackground, RectangleShape)
                    .width(colorPaletteSize.doubleRowHeight)
                    .height(colorPaletteSize.rowHeight)
                    .pointerInteropFilter {
                        // Returning false leaves the event unconsumed, so the swatches' click
                        // handling still runs; interaction only gets notified.
                        interaction()
                        false
                    },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // first is placed on the left and second on the right; SpaceEvenly spreads them
                // across doubleRowHeight.
                for (rowColor in listOf(row.first, row.second)) {
                    val color = rowColor.color
                    // The current color and the hinted color are both drawn at full size with a border
                    val isHighlighted = color == currentColor.value?.color || color == hintColor.value?.color
                    // The callback runs after every placement, so the hint target follows the
                    // swatch whenever the layout moves it.
                    Box(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                // Remember where the hinted color sits so the hint pointer can move there
                                if (hintColor.value?.color == rowColor.color) {
                                    // The center is the top-left corner in root pixels plus half
                                    // the measured size. For example, a swatch at (700,120) that
                                    // is 40 px wide lands at (720,140).
                                    val position = coordinates.positionInRoot()
                                    pulseAlpha.floatValue = position.x + coordinates.size.width / 2f
                                    pulseScale.floatValue = position.y + coordinates.size.height / 2f
                                }
                            }
                            .padding(if (isHighlighted) colorPaletteSize.centerOffset else colorPaletteSize.itemOffset)
                            .size(if (isHighlighted) colorPaletteSize.selectedItemSize else colorPaletteSize.smallItemSize)
                            .border(
                                width = if (isHighlighted) 1.dp else 0.dp,
                                color = if (isHighlighted) SelectedColorBorder else Color.DarkGray,
                                shape = CircleShape
                            )
                            .clip(CircleShape)
                            .background(color, RectangleShape)
                            .clickableSingle(onClick = {
                                highlightHint.value = false
                                onColorTapped(rowColor)
                            })
                            .pointerInteropFilter {
                                // Each swatch has its own non-consuming filter, so touches on a
                                // swatch report interaction as well as touches on the row.
                                interaction()
                                false
                            }
                    )
                }
            }
        }
    }

    /**
     * Fills the screen with the dialog background. When showLicense is set, it shows only a close
     * button. Otherwise PlayerButtons supplies the screen padding to a content slot. In that slot,
     * BoxWithConstraints recomputes the palette and grid sizes for the current constraints, passes
     * them to setupMetrics as raw dp values, and then draws the grid. isGridImageEnabled also acts
     * as the tablet flag for both size types.
     */
    @Composable
    fun showColoringDialog(
        interactive: ColoringInteractive,
        setupMetrics: (Float, Float, Float, Float, Float) -> Unit,
        layers: List<ScaledLayer>,
        selectedLayer: ScaledLayer?,
        onTap: (Float, Float) -> Unit,
        currentColor: MutableState<PaletteColor?>,
        setZoom: (Float, Float, Float) -> Unit,
        setPan: (Offset) -> Unit,
        metrics: Metrics,
        colorPalette: List<Pair<PaletteColor, PaletteColor>>,
        selectedLayerOther: ScaledLayer?,
        gameOver: MutableState<Boolean?>,
        isGameOver: MutableState<Boolean>,
        onCheckClicked: () -> Unit,
        onSkipClicked: () -> Unit,
        onCloseClicked: () -> Unit,
        onColorTapped: (PaletteColor) -> Unit,
        isGridImageEnabled: Boolean,
        playColoringConfetti: MutableState<Boolean>,
        showHint: MutableState<Boolean>,
        showProgress: Boolean,
        showLicense: Boolean,
        interaction: () -> Unit,
        onCelebrationFinished: () -> Unit,
        setupGrid: (Float, Float, Float, Float, Float) -> Unit,
        viewModel: ColoringViewModel
    ) {
        // The image is cropped to fill the screen. Hardware bitmaps and RGB_565 let Coil decode it
        // with less memory, and INEXACT lets Coil return a size that does not match the target
        // exactly.
        val backgroundRequest = ImageRequest.Builder(LocalContext.current)
            .data(R.drawable.interactive_dialog_background)
            .allowHardware(true)
            .allowRgb565(true)
            .precision(Precision.INEXACT)
            .build()
        AsyncImage(
            model = backgroundRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // License mode skips the whole game UI, including the grid and palette.
        if (showLicense) {
            Box(modifier = Modifier.fillMaxSize()) {
                CloseButton(onClick = { onCloseClicked() })
            }
        } else {
            // The exit-to-journey button is enabled only while isGameOver is false.
            val enableExitToJourney = !isGameOver.value

            // PlayerButtons takes its arguments by position: enable flag, showProgress,
            // isGridImageEnabled, then the close, skip and check callbacks.
            PlayerButtons(
                enableExitToJourney,
                showProgress,
                isGridImageEnabled,
                { onCloseClicked() },
                { onSkipClicked() },
                { onCheckClicked() }
            ) { boxMeasurement: InteractiveBoxMeasurement ->
                val padding = boxMeasurement.padding
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // The height inside the top and bottom padding is split evenly among the
                    // palette rows. For example, 400 tall with 20 of padding at top and bottom and
                    // 6 rows gives 60dp per row.
                    val colorPaletteSize = ColorPaletteSize(
                        rowHeight = (maxHeight - padding.top - padding.bottom) / colorPalette.size,
                        isTablet = isGridImageEnabled
                    )
                    val gridSize = GridSize(padding, maxWidth, maxHeight, colorPaletteSize, isGridImageEnabled)
                    // Only Dp.value numbers are passed here, so setupMetrics gets dp magnitudes,
                    // not pixels.
                    setupMetrics(
                        maxWidth.value,
                        maxHeight.value,
                        gridSize.gridWidth.value,
                        gridSize.gridHeight.value,
                        gridSize.ratio
                    )
                    // This has to run inside this BoxWithConstraints, because drawColoringGrid is
                    // an extension that reads maxWidth and maxHeight and aligns its children in
                    // this scope. interactive.backgroundImage becomes its negative parameter.
                    drawColoringGrid(
                        layers,
                        selectedLayer,
                        onTap,
                        currentColor,
                        setZoom,
                        setPan,
                        metrics,
                        colorPalette,
                        selectedLayerOther,
                        gameOver,
                        onColorTapped,
                        isGridImageEnabled,
                        playColoringConfetti,
                        showHint,
                        interaction,
                        colorPaletteSize,
                        onCelebrationFinished,
                        interactive.backgroundImage,
                        gridSize,
                        setupGrid,
                        viewModel
                    )
                }
            }
        }
    }

    /**
     * Draws the grid and its effects inside one Box. Children stack in this order: the negative
     * image, the frame, the tap-pulse canvas, the tinted layers, the selected layer, a full-size
     * touch catcher, the palette, the celebration, the sparkle and the hint pointer. Later
     * children draw on top. The palette comes after the touch catcher, so touches on the palette
     * reach it first. State remembered here lasts across recompositions for as long as this
     * composable stays in the tree.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @SuppressLint("NotConstructor")
    @Composable
    fun BoxWithConstraintsScope.drawColoringGrid(
        layers: List<ScaledLayer>?,
        selectedLayer: ScaledLayer?,
        onTap: (Float, Float) -> Unit,
        currentColor: MutableState<PaletteColor?>,
        setZoom: (Float, Float, Float) -> Unit,
        setPan: (Offset) -> Unit,
        metrics: Metrics,
        colorPalette: List<Pair<PaletteColor, PaletteColor>>,
        selectedLayerOther: ScaledLayer?,
        gameOver: MutableState<Boolean?>,
        onColorTapped: (PaletteColor) -> Unit,
        isGridImageEnabled: Boolean,
        playColoringConfetti: MutableState<Boolean>,
        showHint: MutableState<Boolean>,
        interaction: () -> Unit,
        colorPaletteSize: ColorPaletteSize,
        onCelebrationFinished: () -> Unit,
        negative: String,
        gridSize: GridSize,
        setupGrid: (Float, Float, Float, Float, Float) -> Unit,
        viewModel: ColoringViewModel
    ) {
        // Holds a copy of the last ACTION_UP event. The tap pulse and the sparkle both use it as
        // their center.
        val touchEvent = remember { mutableStateOf<MotionEvent?>(null) }
        val context = LocalContext.current
        // Runs from 0 to 1 and back to 0 on each tap, which scales the pulse circle's radius and
        // fades its alpha.
        val tapPulse = remember { Animatable(0f) }
        val highlightHint = remember { mutableStateOf(false) }
        val hintColor = remember { mutableStateOf<PaletteColor?>(null) }
        val hintAlpha = remember { Animatable(0f) }
        // These two hold the hinted swatch's center x and y in root pixels; drawColorPalette
        // writes them.
        val pulseAlpha = remember { mutableFloatStateOf(0f) }
        val pulseScale = remember { mutableFloatStateOf(0f) }
        // hintTrail collects the pointer's past positions for HintTrail. lastTrailX stops the same
        // x from being added twice.
        val hintTrail = remember { mutableStateOf<List<Offset>>(emptyList()) }
        val lastTrailX = remember { mutableFloatStateOf(0f) }
        // Any change to either coordinate creates a new target Offset. hintPosition is keyed on
        // that target, so it is rebuilt as a fresh Animatable that starts at the new target.
        val hintTarget = remember(pulseAlpha.floatValue, pulseScale.floatValue) {
            mutableStateOf(Offset(pulseAlpha.floatValue, pulseScale.floatValue))
        }
        val hintPosition = remember(hintTarget.value) {
            Animatable(hintTarget.value, Offset.VectorConverter)
        }

        // This effect restarts whenever the hint is toggled or its target moves. Setting hintColor
        // makes the palette highlight that swatch and report where it is. That updates pulseAlpha
        // and pulseScale, which changes hintTarget and restarts this effect with the real
        // position.
        LaunchedEffect(showHint.value, hintTarget.value) {
            if (showHint.value) {
                // This takes the first palette entry whose color equals the hinted layer's color.
                // It is null when no entry matches or when selectedLayerOther is null.
                hintColor.value = colorPalette
                    .flatMap { listOf(it.first, it.second) }
                    .firstOrNull { it.color == selectedLayerOther?.color }
                // Fades in first, then moves. Each suspends until it finishes, and a restart of
                // the effect cancels both.
                hintAlpha.animateTo(1f)
                hintPosition.animateTo(hintTarget.value)
            } else {
                hintColor.value = null
                // Hiding snaps the alpha to 0 at once instead of animating it.
                hintAlpha.snapTo(0f)
            }
        }
        // tapPulse is the same object on every pass, so only changes to highlightHint restart this
        // effect. One pulse plays, and then the flag is cleared; that restarts the effect with
        // false, which does nothing.
        LaunchedEffect(tapPulse, highlightHint.value) {
            if (highlightHint.value) {
                tapPulse.animateTo(1f)
                tapPulse.animateTo(0f)
                highlightHint.value = false
            }
        }

        // negative is passed to Coil as plain data. The image fills the height and is centered and
        // cropped.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(negative).build(),
            contentDescription = "coloring background",
            modifier = Modifier.align(Alignment.Center).fillMaxHeight(),
            contentScale = ContentScale.Crop
        )

        // When no layer is selected, the target falls back to the origin (0,0).
        val targetX = selectedLayer?.location?.x?.toInt() ?: 0
        val targetY = selectedLayer?.location?.y?.toInt() ?: 0
        val scaledLocation = metrics.getScaledLocation(targetX, targetY)
        var offsetX = metrics.getScaledWidth(0)
        var offsetY = metrics.getScaledWidth(0)
        // Margin in dp added on each side of the selected layer inside the frame: 30 on tablets,
        // 10 otherwise.
        val framePadding = if (isGridImageEnabled) 30f else 10f
        var gridWidth = 0f
        var gridHeight = 0f
        if (selectedLayer != null) {
            val size = selectedLayer.size
            val zoom: Float
            // Fit the selected layer plus its frame padding into the grid, keeping the grid's ratio
            if (selectedLayer.ratio < gridSize.ratio) {
                // Narrow branch. The frame's height is fitted to the layer and its width follows
                // the grid ratio.
                val layerHeight = pxToDp(metrics.getScaledHeight(size.height), context)
                val height = gridSize.gridHeight.value
                // Example: grid 632x360, layer ratio 1.0, scaled layer height 100dp, padding 10.
                // scale is (20+100)/360 ≈ 0.333, so gridHeight is 120, gridWidth is about 210.7,
                // and zoom is 3.0.
                val scale = (2 * framePadding + layerHeight) / height
                gridHeight = height * scale
                gridWidth = gridSize.gridWidth.value * scale
                zoom = height / gridHeight
            } else {
                // Wide branch. The frame's width is fitted to the layer plus its padding. Example:
                // a 300dp-wide layer with padding 10 gives 320. scale is 320/632 ≈ 0.506, so
                // gridHeight is about 182.3 and zoom is about 1.975.
                val layerWidth = 2 * framePadding + pxToDp(metrics.getScaledWidth(size.width), context)
                val width = gridSize.gridWidth.value
                val scale = layerWidth / width
                gridHeight = gridSize.gridHeight.value * scale
                gridWidth = scale * width
                zoom = width / gridWidth
            }
            // layerStart and layerTop are where the layer's top-left corner, in dp, would sit if
            // the layer were centered on the grid.
            val layerStart = gridSize.gridCenterX.value - pxToDp(metrics.getScaledWidth(size.width), context) / 2.0f
            val layerTop = gridSize.gridCenterY.value - pxToDp(metrics.getScaledHeight(size.height), context) / 2.0f
            // The pan is the negated pixel distance from the layer's scaled location to that
            // centered spot. Applied with the zoom about the grid center, it moves the selected
            // layer into the frame.
            val panX = -(scaledLocation.x - dpToPx(layerStart, context))
            val panY = -(scaledLocation.y - dpToPx(layerTop, context))
            val centerX = dpToPx(gridSize.gridCenterX.value, context)
            val centerY = dpToPx(gridSize.gridCenterY.value, context)
            // Half the difference between the layer's size and the frame's size, in dp. It is
            // negative when the frame is larger: a layer 100 tall in a 120 frame gives -10.
            offsetX = (pxToDp(metrics.getScaledWidth(size.width), context) - gridWidth) / 2.0f
            offsetY = (pxToDp(metrics.getScaledHeight(size.height), context) - gridHeight) / 2.0f
            // This runs during composition, so setupGrid is called again on every recomposition
            // that has a selected layer.
            setupGrid(zoom, centerX, centerY, panX, panY)
        }

        val extraHeight = remember { mutableFloatStateOf(0f) }
        val extraWidth = remember { mutableFloatStateOf(0f) }
        // How far the frame exceeds the box. Half of it is added to the offset: for example,
        // maxWidth 300 and gridWidth 320 shift the frame by 10dp.
        extraWidth.floatValue = if (maxWidth.value < gridWidth) gridWidth - maxWidth.value else 0f
        extraHeight.floatValue = if (maxHeight.value < gridHeight) gridHeight - maxHeight.value else 0f
        // Both values are used as dp for the frame shape and inset. The Canvas also uses
        // cornerRadius directly as the pulse's largest radius in pixels.
        val cornerRadius = metrics.getScaledWidth(50)
        val frameInset = metrics.getScaledWidth(10)

        // An unbounded wrap lets the frame be larger than the parent. The offset lambda reads
        // state in the placement phase, so a change to extraWidth or extraHeight moves the frame
        // without recomposing it.
        Box(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .height(gridHeight.dp)
                .width(gridWidth.dp)
                .offset {
                    IntOffset(
                        (offsetX + extraWidth.floatValue / 2f).dp.roundToPx(),
                        (offsetY + extraHeight.floatValue / 2f).dp.roundToPx()
                    )
                }
                .clip(RoundedCornerShape(cornerRadius.dp))
        ) {
            // The background is inset at the start and top, and the image is inset at the end and
            // bottom. The background therefore shows as a band frameInset wide along the right and
            // bottom edges.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = frameInset.dp, top = frameInset.dp)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .background(GridFrameBackground, RectangleShape)
            )
            Image(
                painter = painterResource(2131230976),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = frameInset.dp, bottom = frameInset.dp)
                    .clip(RoundedCornerShape(cornerRadius.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // The pulse is drawn only while highlightHint is set and a touch has been recorded. It
        // grows toward cornerRadius as its alpha falls to 0. It uses the current color, or
        // DarkGray when none is set.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val event = touchEvent.value
            if (highlightHint.value && event != null) {
                drawCircle(
                    color = currentColor.value?.color ?: Color.DarkGray,
                    radius = cornerRadius * tapPulse.value,
                    center = Offset(event.x, event.y),
                    alpha = 1f - tapPulse.value
                )
            }
        }

        // A null list draws no layers. SrcIn tinting recolors only the bitmap's opaque pixels with
        // the layer color.
        for (ringLayer in layers ?: emptyList()) {
            // While the hint or a tap highlight is active, the layer matching selectedLayerOther
            // by id is drawn Yellow instead of its own color.
            val tint = if ((highlightHint.value || showHint.value) && selectedLayerOther != null &&
                selectedLayerOther.id == ringLayer.id
            ) {
                Color.Yellow
            } else {
                ringLayer.color
            }
            Image(
                bitmap = ringLayer.bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.remove_child),
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .graphicsLayer {
                        // The translation is set in the draw layer from the scaled location, so no
                        // layout pass is needed to move the layer.
                        val location = metrics.getScaledLocation(ringLayer.location.x.toInt(), ringLayer.location.y.toInt())
                        translationX = location.x
                        translationY = location.y
                    },
                colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
            )
        }

        // The selected layer is drawn above the tinted layers, without a color filter, so its
        // bitmap keeps its own colors.
        if (selectedLayer != null) {
            Image(
                painter = BitmapPainter(selectedLayer.bitmap.asImageBitmap()),
                contentDescription = stringResource(R.string.remove_child),
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .graphicsLayer {
                        val location = metrics.getScaledLocation(selectedLayer.location.x.toInt(), selectedLayer.location.y.toInt())
                        translationX = location.x
                        translationY = location.y
                    }
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // zoom is the scale factor for this event, relative to the last one, and pan
                    // is the drag offset since the last event; both go straight to the caller.
                    detectTransformGestures { centroid, pan, zoom, _ ->
                        setZoom(zoom, centroid.x, centroid.y)
                        setPan(pan)
                    }
                }
                .pointerInteropFilter { event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Only the finger lifting counts as a tap, so a drag still reports
                        // interaction and taps only when it ends.
                        interaction()
                        // The copy is needed because Android recycles the dispatched MotionEvent
                        // after delivering it. Keeping the original would leave x and y invalid.
                        touchEvent.value = MotionEvent.obtain(event)
                        highlightHint.value = true
                        // Screen pixels are mapped back to original image coordinates through
                        // metrics before reaching onTap. Returning true claims every event for
                        // this filter.
                        onTap(metrics.getOriginalX(event.x), metrics.getOriginalY(event.y))
                    }
                    true
                }
        )

        // On tablets the palette gets rounded left corners and 30dp of vertical padding. On phones
        // it has square edges and no vertical padding. In both cases it sits at the center of the
        // end edge.
        if (isGridImageEnabled) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(20.dp, 0.dp, 0.dp, 20.dp))
                    .background(paletteBackground())
                    .padding(colorPaletteSize.horizontalPadding, 30.dp, colorPaletteSize.verticalPadding, 30.dp)
                    .align(Alignment.CenterEnd),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                drawColorPalette(
                    colorPalette,
                    onColorTapped,
                    currentColor,
                    highlightHint,
                    pulseAlpha,
                    pulseScale,
                    hintColor,
                    interaction,
                    metrics,
                    colorPaletteSize
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(paletteBackground())
                    .padding(start = colorPaletteSize.horizontalPadding, end = colorPaletteSize.verticalPadding)
                    .align(Alignment.CenterEnd),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                drawColorPalette(
                    colorPalette,
                    onColorTapped,
                    currentColor,
                    highlightHint,
                    pulseAlpha,
                    pulseScale,
                    hintColor,
                    interaction,
                    metrics,
                    colorPaletteSize
                )
            }
        }

        // The overlay shows only when gameOver is exactly true; null and false both hide it.
        if (gameOver.value == true) {
            CelebrationOverlay(isGridImageEnabled, onCelebrationFinished)
        }

        // The sparkle is loaded from an asset file by name and cached by remember.
        val sparkleComposition = rememberLottieComposition(LottieCompositionSpec.Asset("interactive_sparkle.json"))
        val sparkleAnimatable = rememberLottieAnimatable()
        // Plays once each time the flag becomes true, then clears the flag, which removes the
        // animation below.
        LaunchedEffect(playColoringConfetti.value) {
            if (playColoringConfetti.value) {
                sparkleAnimatable.animate(sparkleComposition.value)
                playColoringConfetti.value = false
            }
        }
        if (playColoringConfetti.value) {
            // The sparkle is centered on the last tap, converted from pixels to dp. With no tap
            // recorded it centers on the top-left corner, which puts its offset at -100dp on each
            // axis.
            val touchX = touchEvent.value?.x ?: 0f
            val touchY = touchEvent.value?.y ?: 0f
            val sparkleSize = 200f
            // Centre the sparkle on the last touch position
            LottieAnimation(
                composition = sparkleComposition.value,
                progress = { sparkleAnimatable.progress },
                modifier = Modifier
                    .size(sparkleSize.dp)
                    .align(Alignment.TopStart)
                    .offset(
                        (pxToDp(touchX, context) - sparkleSize / 2.0f).dp,
                        (pxToDp(touchY, context) - sparkleSize / 2.0f).dp
                    )
            )
        }

        if (showHint.value) {
            // This is the same 200dp as the pointer image, in pixels, so half of it centers the
            // pointer horizontally on the target x.
            val pointerSize = dpToPx(200.0f, LocalContext.current)
            HintTrail(hintTrail.value)
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(R.drawable.pointing).build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(200.0f.dp)
                    .offset {
                        // Each placement that sees a new x appends the current animated position
                        // to the trail. This builds the path HintTrail draws.
                        val position = hintPosition.value
                        if (position.x != lastTrailX.floatValue) {
                            lastTrailX.floatValue = position.x
                            hintTrail.value = hintTrail.value + position
                        }
                        // The pointer is centered horizontally on the target, and its top edge
                        // sits at the target's y.
                        IntOffset((position.x - pointerSize / 2f).roundToInt(), position.y.roundToInt())
                    }
                    .alpha(hintAlpha.value)
            )
        } else {
            // Hiding the hint clears the trail, so the next hint starts a new path.
            hintTrail.value = emptyList()
        }
    }
}
