/*
 * Renders a coloring game screen in Jetpack Compose. drawScreen shows either an error dialog or a
 * PlayerButtons frame; inside that frame it sizes the palette and a GridSize, reports the grid in
 * pixels through setupMetrics, and hands everything to drawBoard. drawBoard stacks, in order, the
 * background, a framed board sized around the selected layer, the tinted layer images, a drag dot,
 * the selected layer, a full-screen gesture catcher, the palette, the celebration, a sparkle and
 * the pointing hint. Touch state lives in remembered values inside drawBoard. The palette reports
 * the hint's starting point back through a callback, and Metrics converts between original layer
 * coordinates and on-screen pixels in both directions.
 */
package coloring

import ui.top

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Size
import android.view.MotionEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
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
import app.ui.components.showSomethingWrongDialog
import androidx.compose.runtime.currentComposer
import app.interactive2.InteractiveBoxMeasurement
import androidx.compose.ui.unit.times
import app.interactive2.MoshiTakeover as ColoringCelebration
import app.interactive2.Particles as HintTrail
import app.interactive2.PlayerButtons
import app.interactive2.ScreenPadding
import hs.onMotionEvent
import app.ui.compose.ColoringColors
import kotlin.math.roundToInt
import app.coloring.ColoringElement
import app.coloring.ColoringViewModel
import app.coloring.SolidColorElement
import app.coloring.TextureColorElement
import ui.components.ScreenUnits

/**
 * Holds no fields of its own. It groups the composables for the screen together with the GridSize
 * and ScaledLayer value types that they pass around.
 */
class ColoringScreen {
    /**
     * Top-level entry point. All game state arrives as parameters and MutableState holders owned
     * by the caller. This method only chooses what to compose and measures the space that
     * drawBoard draws into.
     */
    @Composable
    fun drawScreen(
        interactive: ColoringInteractive?,
        setupMetrics: (ColoringInteractive?, Float, Float, Float, Float) -> Unit,
        layers: List<ScaledLayer>,
        selectedLayer: ScaledLayer?,
        onTap: (Float, Float) -> Unit,
        currentColor: MutableState<ColoringElement?>,
        setZoom: (Float, Float, Float) -> Unit,
        setPan: (Offset) -> Unit,
        metrics: Metrics,
        colorPalette: List<ColoringElement>,
        selectedItem: ScaledLayer?,
        gameOver: MutableState<Boolean?>,
        isGameOver: MutableState<Boolean>,
        onCheckClicked: () -> Unit,
        onSkipClicked: () -> Unit,
        onCloseClicked: () -> Unit,
        onColorTapped: (ColoringElement) -> Unit,
        tablet: Boolean,
        playColoringConfetti: MutableState<Boolean>,
        showHint: Boolean,
        showErrorDialog: MutableState<Boolean>,
        hasMore: Boolean,
        interaction: () -> Unit,
        onCelebrationFinished: () -> Unit,
        setupGrid: (Float, Float, Float, Float, Float) -> Unit,
        progress: Float,
        viewModel: ColoringViewModel,
    ) {
        // When the error flag is set, only the dialog is composed. No board is drawn, and neither
        // setupMetrics nor setupGrid runs.
        if (showErrorDialog.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Keyed on onCloseClicked, so the dialog receives the same lambda instance across
                // recompositions until the caller passes a different callback.
                val onSheetCloseClicked = remember(onCloseClicked) { { onCloseClicked() } }
                showSomethingWrongDialog(onSheetCloseClicked, currentComposer, 0)
            }
        } else {
            // The background image is shown only when hasMore is true. Coil may decode it as a
            // hardware or RGB565 bitmap at an inexact size, which keeps it cheap for a full-screen
            // crop.
            if (hasMore) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.interactive_dialog_background)
                        .allowHardware(true)
                        .allowRgb565(true)
                        .precision(Precision.INEXACT)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // Each button callback is wrapped in a remembered lambda keyed on the original, so
            // PlayerButtons sees stable instances between recompositions.
            val onSheetCloseClicked = remember(onCloseClicked) { { onCloseClicked() } }

            val onSheetSkipClicked = remember(onSkipClicked) { { onSkipClicked() } }

            val onSheetCheckClicked = remember(onCheckClicked) { { onCheckClicked() } }

            // The trailing lambda receives an InteractiveBoxMeasurement. Its padding is the inset
            // that GridSize subtracts from the available space.
            PlayerButtons(
                !isGameOver.value,
                hasMore,
                tablet,
                onSheetCloseClicked,
                onSheetSkipClicked,
                onSheetCheckClicked,
                null,
            ) { boxMeasurement: InteractiveBoxMeasurement ->
                val padding = boxMeasurement.padding
                // maxWidth and maxHeight come from this scope and feed both size objects. The row
                // count is the ceiling of half the palette size: 7 colours give (7 + 1) / 2 = 4
                // rows, and an empty palette still gives 1.
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // Two swatches a row, one row at least.
                    val colorPaletteSize =
                        ColorPaletteSize(tablet, boxMeasurement, maxHeight, maxOf(1, (colorPalette.size + 1) / 2))
                    // GridSize compares by value, so the effect below restarts only when some size
                    // actually differs, not on every recomposition.
                    val gridSize = GridSize(padding, maxWidth, maxHeight, colorPaletteSize, tablet)
                    val context = LocalContext.current
                    // Converts the grid's width, height, start and top from dp to pixels and
                    // passes them to setupMetrics. The effect runs after this composition, so it
                    // fires later than the drawBoard call below in the same pass.
                    LaunchedEffect(gridSize, interactive) {
                        setupMetrics(
                            interactive,
                            ScreenUnits.dpToPx(gridSize.gridWidth, context),
                            ScreenUnits.dpToPx(gridSize.gridHeight, context),
                            ScreenUnits.dpToPx(gridSize.gridStart, context),
                            ScreenUnits.dpToPx(gridSize.gridTop, context),
                        )
                    }
                    // backgroundImage is read through a safe call, so drawBoard receives null when
                    // interactive is null.
                    drawBoard(
                        layers,
                        selectedLayer,
                        onTap,
                        currentColor,
                        setZoom,
                        setPan,
                        metrics,
                        colorPalette,
                        selectedItem,
                        gameOver,
                        onColorTapped,
                        tablet,
                        playColoringConfetti,
                        showHint,
                        interaction,
                        colorPaletteSize,
                        onCelebrationFinished,
                        interactive?.backgroundImage,
                        gridSize,
                        setupGrid,
                        progress,
                        viewModel,
                    )
                }
            }
        }
    }

    /**
     * Draws the whole playing area inside the constraints scope, which is why it can use align,
     * maxWidth and maxHeight. It sizes and offsets the board around selectedLayer, reports zoom
     * and pan through setupGrid, turns touches into setZoom, setPan and onTap calls, and animates
     * the drag dot, the sparkle and the hint.
     */
    @Composable
    fun BoxWithConstraintsScope.drawBoard(
        layers: List<ScaledLayer>?,
        selectedLayer: ScaledLayer?,
        onTap: (Float, Float) -> Unit,
        currentColor: MutableState<ColoringElement?>,
        setZoom: (Float, Float, Float) -> Unit,
        setPan: (Offset) -> Unit,
        metrics: Metrics,
        colorPalette: List<ColoringElement>,
        selectedItem: ScaledLayer?,
        gameOver: MutableState<Boolean?>,
        onColorTapped: (ColoringElement) -> Unit,
        tablet: Boolean,
        playColoringConfetti: MutableState<Boolean>,
        showHint: Boolean,
        interaction: () -> Unit,
        colorPaletteSize: ColorPaletteSize,
        onCelebrationFinished: () -> Unit,
        backgroundUrl: String?,
        gridSize: GridSize,
        setupGrid: (Float, Float, Float, Float, Float) -> Unit,
        progress: Float,
        viewModel: ColoringViewModel,
    ) {
        // Holds a copy of the latest touch event, made with MotionEvent.obtain. Both the drag dot
        // and the sparkle position read from it.
        val lastTouchEvent = remember { mutableStateOf<MotionEvent?>(null) }
        val context = LocalContext.current
        // A 0-to-1 multiplier on the drag dot's radius. The effect at the drag-flag check grows it
        // while a colour is being dragged.
        val dragScale = remember { Animatable(0f) }
        // Written by the palette composables. It also decides whether a tap on the board counts
        // and whether the selected item's colour previews on its layer.
        val isDraggingColor = remember { mutableStateOf(false) }
        val hintAlpha = remember { Animatable(0f) }
        // The hint's starting point in pixels. Only the palette callback below writes these
        // values.
        val hintStartX = remember { mutableFloatStateOf(0f) }
        val hintStartY = remember { mutableFloatStateOf(0f) }
        // The positions the hint hand has passed through. The hint image's offset lambda appends
        // to it, and it is cleared whenever showHint is false.
        val hintTrail = remember { mutableStateOf(emptyList<Offset>()) }
        // The last x value added to the trail, so the same position is not appended twice in a
        // row.
        val lastTrailX = remember { mutableFloatStateOf(0f) }
        // A single ScrollState shared by both palette variants, so the scroll position carries
        // over between them.
        val screenScrollState = remember { mutableStateOf(ScrollState(0)) }
        // Rebuilt whenever either start coordinate changes. That in turn rebuilds hintPosition and
        // restarts the hint effect.
        val hintStart = remember(hintStartX.floatValue, hintStartY.floatValue) {
            mutableStateOf(Offset(hintStartX.floatValue, hintStartY.floatValue))
        }
        // A fresh Animatable starting at the new start point each time hintStart changes, so a new
        // hint never begins where the old one stopped.
        val hintPosition = remember(hintStart.value) {
            Animatable(hintStart.value, Offset.VectorConverter)
        }

        // Moves the pointing hand from the palette towards the layer that should be colored
        LaunchedEffect(showHint, hintStart.value) {
            // Runs in sequence: snap to the start, fade in, glide to the selected item's scaled
            // location, fade out, then report an interaction. A change to showHint or to the start
            // point cancels the running sequence and starts over.
            if (showHint && selectedItem != null) {
                hintPosition.snapTo(hintStart.value)
                hintAlpha.animateTo(1f)
                // The location is truncated to Int before scaling, so fractional layer coordinates
                // are dropped.
                val target = metrics.getScaledLocation(
                    selectedItem.location.x.toInt(),
                    selectedItem.location.y.toInt(),
                )
                hintPosition.animateTo(Offset(target.x, target.y))
                hintAlpha.animateTo(0f)
                // Reached only after the whole animation completes, not if the effect is cancelled
                // midway.
                interaction()
            } else {
                // Hiding the hint drops its alpha at once rather than fading it out.
                hintAlpha.snapTo(0f)
            }
        }

        // dragScale is a stable remembered object, so in practice only the drag flag restarts this
        // effect. The dot grows in when a drag starts and vanishes at once when it ends.
        LaunchedEffect(dragScale, isDraggingColor.value) {
            if (isDraggingColor.value) {
                dragScale.animateTo(1f)
            } else {
                dragScale.snapTo(0f)
            }
        }

        // backgroundUrl may be null when the caller had no interactive.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(backgroundUrl)
                .build(),
            contentDescription = "coloring background",
            modifier = Modifier.align(Alignment.Center).fillMaxSize(1f),
            contentScale = ContentScale.Crop,
        )

        // With no selected layer, the location is computed from (0, 0).
        val scaledLocation = metrics.getScaledLocation(
            selectedLayer?.location?.x?.toInt() ?: 0,
            selectedLayer?.location?.y?.toInt() ?: 0,
        )
        // Default offsets, used only when no layer is selected. The branch below overwrites both.
        var offsetX: Dp = metrics.getScaledWidth(0).dp
        var offsetY: Dp = metrics.getScaledWidth(0).dp
        // The margin kept around the selected layer on each side of the axis it is fitted to.
        val framePadding = if (tablet) 30.dp else 10.dp
        val boardWidth: Dp
        val boardHeight: Dp
        // The board keeps the grid's aspect ratio and is scaled so that the selected layer plus
        // its frame fills one axis. zoom is the factor that scales the board back up to the full
        // grid.
        if (selectedLayer != null) {
            val size = selectedLayer.size
            val zoom: Float
            // If the layer is relatively taller than the grid, it is fitted by height. Example:
            // grid 300 × 600 dp (ratio 0.5), layer ratio 0.4 and 200 dp tall, phone padding 10 dp.
            // Then fitHeight = 220, factor ≈ 0.367, the board is 110 × 220 and zoom = 600 / 220 ≈
            // 2.73.
            if (selectedLayer.ratio < gridSize.ratio) {
                val fitHeight = 2 * framePadding + ScreenUnits.pxToDp(metrics.getScaledHeight(size.height), context)
                val factor = fitHeight / gridSize.gridHeight
                boardHeight = gridSize.gridHeight * factor
                boardWidth = gridSize.gridWidth * factor
                // The grid size divided by the board size, so the board multiplied by zoom covers
                // the grid exactly on the fitted axis.
                zoom = gridSize.gridHeight / boardHeight
            } else {
                // The width-fitted case mirrors the height case. Example: grid 600 × 300, layer
                // 200 dp wide, padding 10 dp. Then fitWidth = 220, the board is 220 × 110 and zoom
                // ≈ 2.73.
                val fitWidth = 2 * framePadding + ScreenUnits.pxToDp(metrics.getScaledWidth(size.width), context)
                val factor = fitWidth / gridSize.gridWidth
                boardHeight = gridSize.gridHeight * factor
                boardWidth = factor * gridSize.gridWidth
                zoom = gridSize.gridWidth / boardWidth
            }
            // The top-left corner the layer would have if it were centred in the grid, in dp.
            val layerStartX = gridSize.gridCenterX -
                ScreenUnits.pxToDp(metrics.getScaledWidth(size.width), context) / 2f
            val layerStartY = gridSize.gridCenterY -
                ScreenUnits.pxToDp(metrics.getScaledHeight(size.height), context) / 2f
            // The pixel shift that moves the layer from its scaled location to that centred
            // corner. It is negated, so a layer right of centre gives a negative pan.
            val panX = -(scaledLocation.x - ScreenUnits.dpToPx(layerStartX, context))
            val panY = -(scaledLocation.y - ScreenUnits.dpToPx(layerStartY, context))
            // The grid centre in pixels, passed to setupGrid as the zoom pivot.
            val centerX = ScreenUnits.dpToPx(gridSize.gridCenterX, context)
            val centerY = ScreenUnits.dpToPx(gridSize.gridCenterY, context)
            // Half the difference between the layer size and the board size, which centres the
            // board on the layer. On the fitted axis this is always minus framePadding: (200 −
            // 220) / 2 = −10 dp.
            offsetX = (ScreenUnits.pxToDp(metrics.getScaledWidth(size.width), context) - boardWidth) / 2f
            offsetY = (ScreenUnits.pxToDp(metrics.getScaledHeight(size.height), context) - boardHeight) / 2f
            // Called during composition, so it runs on every recomposition while a layer is
            // selected, not only when the layout changes.
            setupGrid(zoom, centerX, centerY, panX, panY)
        } else {
            // With nothing selected, the board collapses to zero size.
            boardWidth = 0.dp
            boardHeight = 0.dp
        }

        val overflowHeight = remember { mutableFloatStateOf(0f) }
        val overflowWidth = remember { mutableFloatStateOf(0f) }
        // The part of the board that exceeds the constraints, stored as a dp value. Example:
        // maxWidth 400 and board 460 give 60, and the offset below shifts the board back by half
        // of it, 30 dp.
        overflowWidth.floatValue = if (maxWidth < boardWidth) (boardWidth - maxWidth).value else 0f
        overflowHeight.floatValue = if (maxHeight < boardHeight) (boardHeight - maxHeight).value else 0f

        // Scaled through metrics, so the corners and the frame inset follow the same scale as the
        // layers.
        val cornerRadius = metrics.getScaledWidth(50).dp
        val frameInset = metrics.getScaledWidth(10).dp
        // Unbounded wrapping lets the board exceed its parent. The offset is computed in the
        // layout phase, so overflow changes move it without recomposing.
        Box(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .height(boardHeight)
                .width(boardWidth)
                .offset {
                    // Starts from the centring offset, moves left and up by the layer's scaled
                    // pixel location, then takes off half the overflow. The final pixel values are
                    // rounded.
                    IntOffset(
                        (offsetX.toPx() - scaledLocation.x - overflowWidth.floatValue.dp.toPx() / 2f).roundToInt(),
                        (offsetY.toPx() - scaledLocation.y - overflowHeight.floatValue.dp.toPx() / 2f).roundToInt(),
                    )
                }
                .clip(RoundedCornerShape(cornerRadius)),
        ) {
            // The backing box is inset at the top and start while the image below is inset at the
            // end and bottom. The two overlap with a shift of frameInset, and the outer clip
            // rounds both.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = frameInset, top = frameInset)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(ColoringColors.boardBackground, RectangleShape),
            )
            // An image cropped to fill the board, drawn over the backing box with its own rounded
            // clip.
            Image(
                painter = painterResource(2131230976),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = frameInset, bottom = frameInset)
                    .clip(RoundedCornerShape(cornerRadius)),
                contentScale = ContentScale.Crop,
            )
        }

        // A null layer list draws nothing.
        for (layer in layers ?: emptyList()) {
            // While a colour is being dragged or a hint is shown, the layer whose id matches
            // selectedItem previews that item's colour instead of its own.
            val layerColor =
                if ((isDraggingColor.value || showHint) && selectedItem != null && selectedItem.id == layer.id) {
                    selectedItem.colorValue
                } else {
                    layer.colorValue
                }
            // The layer bitmap is tinted with layerColor. For texture or empty palette items,
            // colorValue is Color.Unspecified.
            Image(
                bitmap = layer.bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.remove_child),
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .graphicsLayer {
                        // The position is computed in the graphics layer, so it is read during
                        // drawing and applied as a translation, not as a layout offset.
                        val location = metrics.getScaledLocation(layer.location.x.toInt(), layer.location.y.toInt())
                        translationX = location.x
                        translationY = location.y
                    }
                    .drawWithContent {
                        // Draws the tinted bitmap first, then any texture on top, using the same
                        // preview rule as the colour. Solid colours have no texture, so only the
                        // tint shows.
                        drawContent()
                        val texture =
                            if ((isDraggingColor.value || showHint) && selectedItem != null &&
                                selectedItem.id == layer.id
                            ) {
                                selectedItem.bitmapPainter
                            } else {
                                layer.bitmapPainter
                            }
                        if (texture != null) {
                            drawImage(texture)
                        }
                    },
                colorFilter = ColorFilter.tint(layerColor),
            )
        }

        // The drag dot follows the last touch. Its radius is the scaled width of 10 times
        // dragScale, so at dragScale 0.5 it is half size. A texture element has no colour, so the
        // dot is drawn with Color.Unspecified.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val event = lastTouchEvent.value
            if (isDraggingColor.value && event != null) {
                val color = (currentColor.value as? SolidColorElement)?.color ?: Color.Unspecified
                drawCircle(
                    color = color,
                    radius = metrics.getScaledWidth(10) * dragScale.value,
                    center = Offset(event.x, event.y),
                )
            }
        }

        // The selected layer's own bitmap is drawn untinted above all the other layers and the
        // drag dot.
        if (selectedLayer != null) {
            Image(
                painter = BitmapPainter(selectedLayer.bitmap.asImageBitmap()),
                contentDescription = stringResource(R.string.remove_child),
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .graphicsLayer {
                        val location = metrics.getScaledLocation(
                            selectedLayer.location.x.toInt(),
                            selectedLayer.location.y.toInt(),
                        )
                        translationX = location.x
                        translationY = location.y
                    },
            )
        }

        // A transparent full-screen layer above the board that catches input. Transform gestures
        // become zoom around the centroid plus pan, and every raw event is also copied into
        // lastTouchEvent.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTransformGestures { centroid, pan, zoom, _ ->
                        setZoom(zoom, centroid.x, centroid.y)
                        setPan(pan)
                    }
                }
                .onMotionEvent { event: MotionEvent ->
                    lastTouchEvent.value = MotionEvent.obtain(event)
                    // Only a finger-up counts as a tap, and only when no colour is being dragged
                    // and no sparkle is playing. The screen position is converted back to original
                    // coordinates before onTap is called.
                    if (event.action == MotionEvent.ACTION_UP && !isDraggingColor.value &&
                        !playColoringConfetti.value
                    ) {
                        interaction()
                        onTap(metrics.getOriginalX(event.x), metrics.getOriginalY(event.y))
                    }
                },
        )

        // Tablets get the compact palette and phones the regular one. Both receive the same state
        // and a callback that writes the hint start point.
        if (tablet) {
            // Remembered without keys. It captures the remembered float states themselves, so the
            // callback stays valid for the life of this composition.
            val onHintStartingPositionCalculated = remember {
                { position: Pair<Float, Float> ->
                    hintStartX.floatValue = position.first
                    hintStartY.floatValue = position.second
                }
            }
            drawColorPaletteCompact(
                colorPalette,
                onColorTapped,
                currentColor,
                isDraggingColor,
                interaction,
                metrics,
                showHint,
                colorPaletteSize,
                screenScrollState,
                progress,
                onHintStartingPositionCalculated,
            )
        } else {
            val onHintStartingPositionCalculated = remember {
                { position: Pair<Float, Float> ->
                    hintStartX.floatValue = position.first
                    hintStartY.floatValue = position.second
                }
            }
            drawColorPalette(
                colorPalette,
                onColorTapped,
                currentColor,
                isDraggingColor,
                interaction,
                metrics,
                showHint,
                colorPaletteSize,
                screenScrollState,
                progress,
                onHintStartingPositionCalculated,
            )
        }

        // gameOver is nullable, and only an explicit true shows the celebration.
        if (gameOver.value == true) {
            ColoringCelebration(tablet, onCelebrationFinished)
        }

        val sparkleComposition = rememberLottieComposition(LottieCompositionSpec.Asset("interactive_sparkle.json"))
        val sparkleAnimatable = rememberLottieAnimatable()
        // Plays the sparkle once per activation, then clears the flag. Clearing it removes the
        // animation below and lets taps through again.
        LaunchedEffect(playColoringConfetti.value) {
            if (playColoringConfetti.value) {
                sparkleAnimatable.animate(sparkleComposition.value)
                playColoringConfetti.value = false
            }
        }
        if (playColoringConfetti.value) {
            // The sparkle is centred on the last touch by subtracting half its size. If no touch
            // has happened yet, it centres on (0, 0).
            val touchX = lastTouchEvent.value?.x ?: 0f
            val touchY = lastTouchEvent.value?.y ?: 0f
            val sparkleSize = 200.dp
            LottieAnimation(
                composition = sparkleComposition.value,
                progress = { sparkleAnimatable.progress },
                modifier = Modifier
                    .size(sparkleSize)
                    .align(Alignment.TopStart)
                    .offset(
                        ScreenUnits.pxToDp(touchX, context) - sparkleSize / 2f,
                        ScreenUnits.pxToDp(touchY, context) - sparkleSize / 2f,
                    ),
            )
        }

        if (showHint) {
            // The hand's size in pixels. It is used to centre the image on the animated position.
            val hintSizePx = ScreenUnits.dpToPx(200.dp, LocalContext.current)
            // The trail is drawn from the positions collected by the offset lambda below.
            HintTrail(hintTrail.value)
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.pointing)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(200.dp)
                    .offset {
                        // Runs in the layout phase on each animation frame. A position is appended
                        // whenever its x changes, so a purely vertical move adds no trail points.
                        val position = hintPosition.value
                        if (lastTrailX.floatValue != position.x) {
                            lastTrailX.floatValue = position.x
                            hintTrail.value = hintTrail.value + position
                        }
                        IntOffset(
                            (position.x - hintSizePx / 2f).roundToInt(),
                            (position.y - hintSizePx / 2f).roundToInt(),
                        )
                    }
                    .alpha(hintAlpha.value),
            )
        } else {
            // Written during composition whenever the hint is hidden, so the next hint starts with
            // an empty trail.
            hintTrail.value = emptyList()
        }
    }

    /**
     * The phone palette, aligned to the centre of the end edge. A progress column sits on the
     * left, and a scrolling column of swatches built by ColorPaletteRow sits on the right.
     */
    @Composable
    fun BoxWithConstraintsScope.drawColorPalette(
        colorPalette: List<ColoringElement>,
        onColorTapped: (ColoringElement) -> Unit,
        currentColor: MutableState<ColoringElement?>,
        isDraggingColor: MutableState<Boolean>,
        interaction: () -> Unit,
        metrics: Metrics,
        showHint: Boolean,
        colorPaletteSize: ColorPaletteSize,
        screenScrollState: MutableState<ScrollState>,
        progress: Float,
        onHintStartingPositionCalculated: (Pair<Float, Float>) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .height(colorPaletteSize.height)
                .background(ColoringColors.paletteBackground, RectangleShape)
                .padding(start = colorPaletteSize.startPadding, end = colorPaletteSize.endPadding)
                .align(Alignment.CenterEnd),
        ) {
            // Shows the crayon icon above a vertical progress bar.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 20.dp, bottom = 15.dp)
                    .width(colorPaletteSize.progressColumnWidth),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.crayon),
                    contentDescription = "",
                    modifier = Modifier.width(20.dp),
                    contentScale = ContentScale.Fit,
                )
                // A white track at full height, with a fill box of height fraction progress
                // anchored to the bottom. progress 0.25 fills the lowest quarter.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 10.dp)
                        .width(10.dp)
                        .fillMaxHeight(),
                ) {
                    Box(
                        modifier = Modifier
                            .width(10.dp)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp))
                            .background(Color.White, RectangleShape),
                    )
                    Box(
                        modifier = Modifier
                            .width(10.dp)
                            .fillMaxHeight(progress)
                            .align(Alignment.BottomCenter)
                            .clip(RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp))
                            .background(ColoringColors.progressFill, RectangleShape),
                    )
                }
            }
            // Scrolls with the shared ScrollState held by drawBoard, so the position survives a
            // switch between the two palette variants.
            Column(
                modifier = Modifier.verticalScroll(screenScrollState.value),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
            ) {
                ColorPaletteRow(
                    colorPalette,
                    currentColor,
                    isDraggingColor,
                    metrics,
                    colorPaletteSize,
                    showHint,
                    interaction,
                    onColorTapped,
                    onHintStartingPositionCalculated,
                )
            }
        }
    }

    /**
     * The tablet palette. It matches drawColorPalette except for the clipped outer corners.
     */
    @Composable
    fun BoxWithConstraintsScope.drawColorPaletteCompact(
        colorPalette: List<ColoringElement>,
        onColorTapped: (ColoringElement) -> Unit,
        currentColor: MutableState<ColoringElement?>,
        isDraggingColor: MutableState<Boolean>,
        interaction: () -> Unit,
        metrics: Metrics,
        showHint: Boolean,
        colorPaletteSize: ColorPaletteSize,
        screenScrollState: MutableState<ScrollState>,
        progress: Float,
        onHintStartingPositionCalculated: (Pair<Float, Float>) -> Unit,
    ) {
        // Side panel, so only the outer corners are rounded
        Row(
            modifier = Modifier
                .height(colorPaletteSize.height)
                .clip(RoundedCornerShape(20.dp, 0.dp, 0.dp, 20.dp))
                .background(ColoringColors.paletteBackground, RectangleShape)
                .padding(start = colorPaletteSize.startPadding, end = colorPaletteSize.endPadding)
                .align(Alignment.CenterEnd),
        ) {
            // The same progress column as the phone palette: crayon icon, white track, and a fill
            // anchored to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 20.dp, bottom = 15.dp)
                    .width(colorPaletteSize.progressColumnWidth),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.crayon),
                    contentDescription = "",
                    modifier = Modifier.width(20.dp),
                    contentScale = ContentScale.Fit,
                )
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 10.dp)
                        .width(10.dp)
                        .fillMaxHeight(),
                ) {
                    Box(
                        modifier = Modifier
                            .width(10.dp)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp))
                            .background(Color.White, RectangleShape),
                    )
                    Box(
                        modifier = Modifier
                            .width(10.dp)
                            .fillMaxHeight(progress)
                            .align(Alignment.BottomCenter)
                            .clip(RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp))
                            .background(ColoringColors.progressFill, RectangleShape),
                    )
                }
            }
            // The swatch column, scrolling with the same shared ScrollState.
            Column(
                modifier = Modifier.verticalScroll(screenScrollState.value),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
            ) {
                ColorPaletteRow(
                    colorPalette,
                    currentColor,
                    isDraggingColor,
                    metrics,
                    colorPaletteSize,
                    showHint,
                    interaction,
                    onColorTapped,
                    onHintStartingPositionCalculated,
                )
            }
        }
    }

    // Layout of the coloring grid, derived from the screen size and the palette size
    class GridSize(
        val padding: ScreenPadding,
        val screenWidth: Dp,
        val screenHeight: Dp,
        val colorPaletteSize: ColorPaletteSize,
        val isTablet: Boolean,
    ) {
        /**
         * Despite its name, this padding is applied horizontally: twice in gridWidth and twice in
         * gridCenterX.
         */
        val gridVerticalPadding: Dp = if (isTablet) 27.dp else 14.dp
        /**
         * Example on a phone: screen width 800, padding 20 at start and end, palette 120. That
         * gives 800 − 40 − 120 − 28 = 612 dp.
         */
        val gridWidth: Dp =
            screenWidth - padding.start - padding.end - colorPaletteSize.width - 2 * gridVerticalPadding
        /**
         * The palette is beside the grid, not above it, so only the top and bottom padding reduce
         * the height.
         */
        val gridHeight: Dp = screenHeight - padding.top - padding.bottom
        val gridStart: Dp = padding.start
        val gridTop: Dp = padding.top
        /**
         * drawBoard compares this against a layer's ratio to choose between fitting by height and
         * fitting by width. A zero height gives an infinite or NaN ratio.
         */
        val ratio: Float = gridWidth / gridHeight
        /**
         * The midpoint of the grid plus its two side paddings, measured from gridStart. With the
         * example above: (28 + 612) / 2 + 20 = 340 dp.
         */
        val gridCenterX: Dp = (gridVerticalPadding * 2f + gridWidth) / 2f + gridStart
        val gridCenterY: Dp = gridHeight / 2f + gridTop

        /**
         * Compares every constructor value and every derived value. ratio uses compareTo, so two
         * NaN ratios count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GridSize) {
                return false
            }
            return padding == other.padding &&
                screenWidth == other.screenWidth &&
                screenHeight == other.screenHeight &&
                colorPaletteSize == other.colorPaletteSize &&
                isTablet == other.isTablet &&
                gridVerticalPadding == other.gridVerticalPadding &&
                gridWidth == other.gridWidth &&
                gridHeight == other.gridHeight &&
                gridStart == other.gridStart &&
                gridTop == other.gridTop &&
                ratio.compareTo(other.ratio) == 0 &&
                gridCenterX == other.gridCenterX &&
                gridCenterY == other.gridCenterY
        }

        /**
         * Combines the same fields that equals compares, multiplying by 31 at each step, so equal
         * instances hash alike.
         */
        override fun hashCode(): Int {
            var result = padding.hashCode()
            result = result * 31 + screenWidth.hashCode()
            result = result * 31 + screenHeight.hashCode()
            result = result * 31 + colorPaletteSize.hashCode()
            result = result * 31 + isTablet.hashCode()
            result = result * 31 + gridVerticalPadding.hashCode()
            result = result * 31 + gridWidth.hashCode()
            result = result * 31 + gridHeight.hashCode()
            result = result * 31 + gridStart.hashCode()
            result = result * 31 + gridTop.hashCode()
            result = result * 31 + ratio.hashCode()
            result = result * 31 + gridCenterX.hashCode()
            result = result * 31 + gridCenterY.hashCode()
            return result
        }

        override fun toString(): String =
            "GridSize(padding=$padding, screenWidth=$screenWidth, screenHeight=$screenHeight, " +
                "colorPaletteSize=$colorPaletteSize, isTablet=$isTablet, " +
                "gridVerticalPadding=$gridVerticalPadding, gridWidth=$gridWidth, gridHeight=$gridHeight, " +
                "gridStart=$gridStart, gridTop=$gridTop, ratio=$ratio, gridCenterX=$gridCenterX, " +
                "gridCenterY=$gridCenterY)"
    }

    /**
     * One paintable region of the picture: its bitmap, its position and size in original
     * coordinates, and the palette item applied to it. The colour and texture derived from that
     * item are computed once, at construction.
     */
    data class ScaledLayer(
        val id: Int,
        val bitmap: Bitmap,
        val location: PointF,
        val size: Size,
        val paletteBarItem: ColoringElement?,
        val ratio: Float,
        val isColored: Boolean,
    ) {
        /**
         * Only a SolidColorElement yields a colour. A texture or a missing item gives
         * Color.Unspecified, which the tint and the drag dot receive as is.
         */
        val colorValue: Color = (paletteBarItem as? SolidColorElement)?.color ?: Color.Unspecified

        // Texture of the palette item cut to the shape of this layer
        val bitmapPainter: ImageBitmap? = (paletteBarItem as? TextureColorElement)?.let { element ->
            val coloredBitmap = Bitmap.createScaledBitmap(element.imageBitmap, size.width, size.height, false)
            // The texture is first scaled to the layer's size. DST_IN then keeps the texture's
            // pixels only where the layer bitmap is opaque, which cuts the texture to the layer's
            // shape.
            val canvas = android.graphics.Canvas(coloredBitmap)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            // The layer bitmap is drawn at the origin, so the mask lines up only when the bitmap
            // measures size.width by size.height.
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            coloredBitmap.asImageBitmap()
        }

        /**
         * Builds an unpainted layer: no palette item, not colored, with the ratio taken from the
         * bitmap. A 300 × 150 bitmap gives a ratio of 2.0.
         */
        constructor(id: Int, bitmap: Bitmap, location: PointF, size: Size) : this(
            id,
            bitmap,
            location,
            size,
            null,
            bitmap.width.toFloat() / bitmap.height,
            false,
        )
    }
}
