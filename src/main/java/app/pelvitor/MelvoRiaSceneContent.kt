package app.pelvitor

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.interactive2.InteractiveBoxMeasurement
import app.interactive2.InteractiveSparkle
import app.interactive2.LottieAnimation
import app.interactive2.MoshiTakeover
import app.melvoria.MoshlingImage
import coil.compose.AsyncImage
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.MelvoRiaInteractive
import java.io.File

/**
 * The game scene under the player buttons (InteractiveBoxPageContent draws it in the
 * BoxWithConstraints of InteractiveBoxContent): the background picture with the hidden moshlings, the
 * column of slots at the end edge, the magnifying glass to drag over the picture, the found
 * moshling growing and then flying to its slot, the hints, and the celebration once every slot is
 * filled. Nothing is drawn until the interactive is loaded.
 *
 * Positions and sizes of moshlings are screen pixels (the view model places them with its
 * metrics, set up here from the picture's size and the screen's); the picture is drawn cropped to
 * the screen and centred, as those metrics assume.
 */
@Composable
fun BoxWithConstraintsScope.MelvoRiaSceneContent(
    measurement: InteractiveBoxMeasurement,
    interactive: MelvoRiaInteractive?,
    slotCount: Int,
    isTablet: Boolean,
    context: Context,
    setupMetrics: (Int, Int, Int, Int) -> Unit,
    moshlingImages: List<MoshlingImage>,
    foundMoshlingImages: List<MoshlingImage>,
    showHiddenMoshlingHint: MutableState<MoshlingImage?>,
    flyingPosition: Animatable<Offset, AnimationVector2D>,
    animateFoundMoshling: MutableState<MoshlingImage?>,
    moshlingInView: MutableState<MoshlingImage?>,
    zoomFoundMoshling: MutableState<MoshlingImage?>,
    isGameOver: MutableState<Boolean>,
    onCelebrationFinished: () -> Unit,
    slotsSize: MutableState<ItemSlotsSize?>,
    controlsAlpha: State<Float>,
    slotX: MutableFloatState,
    slotY: MutableFloatState,
    slotColor: MutableState<Color>,
    zoomSize: Animatable<Offset, AnimationVector2D>,
    moshlingFound: (MoshlingImage) -> Unit,
    flyingSize: Animatable<Offset, AnimationVector2D>?,
    isPlaying: Boolean,
    onMagnifyGlassDragged: () -> Unit,
    onDragEnded: () -> Unit,
    magnifyingGlassPosition: (Float, Float, Float) -> Unit,
    showPointer: MutableState<Boolean>,
    glassHome: MutableState<IntOffset>,
    glassReset: MutableState<Boolean>,
    glassOffsetX: MutableFloatState,
    glassOffsetY: MutableFloatState,
    lensRadius: MutableFloatState,
) {
    if (interactive == null) {
        return
    }
    val density = LocalDensity.current
    val screenWidthPx = constraints.maxWidth
    val screenHeightPx = constraints.maxHeight
    // The picture's own pixel size (read without decoding it) and the screen's size set up
    // the view model's metrics, which then places the moshlings.
    LaunchedEffect(interactive.backgroundImage, screenWidthPx, screenHeightPx) {
        val options = BitmapFactory.Options()
        options.inScaled = false
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(interactive.backgroundImage, options)
        setupMetrics(options.outWidth, options.outHeight, screenHeightPx, screenWidthPx)
    }
    val slots = ItemSlotsSize(maxHeight.value, slotCount, isTablet)
    LaunchedEffect(slots) {
        slotsSize.value = slots
    }

    AsyncImage(
        model = File(interactive.backgroundImage),
        contentDescription = "hide and seek background",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )

    // In find-many mode the moshlings are found in list order, so only the first one can be
    // found; otherwise any moshling not yet in a slot.
    val findable = if (interactive.findManyMoshlings) {
        listOfNotNull(moshlingImages.firstOrNull())
    } else {
        moshlingImages.filter { moshling -> foundMoshlingImages.none { it.id == moshling.id } }
    }
    val busy = zoomFoundMoshling.value != null || animateFoundMoshling.value != null
    for (moshling in moshlingImages) {
        val inSlot = foundMoshlingImages.any { it.id == moshling.id }
        if (inSlot || zoomFoundMoshling.value?.id == moshling.id) {
            continue
        }
        val canFind = isPlaying && !busy && findable.any { it.id == moshling.id }
        val bitmap = remember(moshling) { moshling.bitmap.asImageBitmap() }
        Image(
            bitmap = bitmap,
            contentDescription = "moshling",
            modifier = Modifier
                .offset { IntOffset(moshling.position.x.toInt(), moshling.position.y.toInt()) }
                .size(
                    with(density) { moshling.bitmap.width.toDp() },
                    with(density) { moshling.bitmap.height.toDp() },
                )
                .pointerInput(moshling, canFind) {
                    if (canFind) {
                        detectTapGestures { moshlingFound(moshling) }
                    }
                },
        )
    }

    // The hint loop marks the moshling the view model points out after a while unfound. It is
    // 40 dp larger than the moshling and centred on it.
    val hinted = showHiddenMoshlingHint.value
    if (hinted != null && !busy && foundMoshlingImages.none { it.id == hinted.id }) {
        val hintWidth = with(density) { hinted.bitmap.width.toDp() } + 40.dp
        val hintHeight = with(density) { hinted.bitmap.height.toDp() } + 40.dp
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(
                        (hinted.position.x + hinted.bitmap.width / 2f - hintWidth.toPx() / 2f).toInt(),
                        (hinted.position.y + hinted.bitmap.height / 2f - hintHeight.toPx() / 2f).toInt(),
                    )
                }
                .size(hintWidth, hintHeight),
        ) {
            LottieAnimation(modifier = Modifier.fillMaxSize(), jsonFile = "hint_loop.json", repeat = true)
        }
    }

    // The column of slots at the end edge; slot positions are reported for the flight.
    val setNextItemSlotPosition = remember(slotX, slotY) { PairFloatSetter(slotX, slotY) }
    Box(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .alpha(1f - controlsAlpha.value)
            .padding(end = measurement.padding.end)
            .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(60.dp))
            .padding(
                start = slots.startPadding.dp,
                top = slots.topPadding.dp,
                end = slots.endPadding.dp,
                bottom = slots.bottomPadding.dp,
            ),
    ) {
        Column {
            renderMoshlingRow(
                slotCount,
                animateFoundMoshling,
                foundMoshlingImages,
                setNextItemSlotPosition,
                slots,
                slotColor.value,
            )
        }
    }

    // The found moshling grows where it was hidden, with a sparkle, before it flies.
    val zooming = zoomFoundMoshling.value
    if (zooming != null) {
        val bitmap = remember(zooming) { zooming.bitmap.asImageBitmap() }
        val size = zoomSize.value
        Image(
            bitmap = bitmap,
            contentDescription = "moshling",
            modifier = Modifier
                .offset { IntOffset(zooming.position.x.toInt(), zooming.position.y.toInt()) }
                .size(with(density) { size.x.toDp() }, with(density) { size.y.toDp() }),
        )
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(
                        (zooming.position.x + zooming.bitmap.width / 2f - 100.dp.toPx()).toInt(),
                        (zooming.position.y + zooming.bitmap.height / 2f - 100.dp.toPx()).toInt(),
                    )
                }
                .size(200.dp),
        ) {
            InteractiveSparkle(Modifier)
        }
    }

    // The moshling on its way to its slot.
    val flying = animateFoundMoshling.value
    if (flying != null) {
        val bitmap = remember(flying) { flying.bitmap.asImageBitmap() }
        val size = flyingSize?.value ?: Offset(flying.bitmap.width.toFloat(), flying.bitmap.height.toFloat())
        Image(
            bitmap = bitmap,
            contentDescription = "moshling",
            modifier = Modifier
                .offset { flyingPosition.value.round() }
                .size(with(density) { size.x.toDp() }, with(density) { size.y.toDp() }),
        )
    }

    // The magnifying glass rests at the bottom centre and is dragged over the picture; the
    // centre of its lens is reported as it moves, and letting go there finds what is in view.
    // PointerDragHandler drives the drag: glassReset (set when a drag ends) stops updates until
    // the glass is back home, which the end of the drag does here at once.
    val glassSize = if (isTablet) 160.dp else 120.dp
    val glassSizePx = with(density) { glassSize.toPx() }
    lensRadius.floatValue = with(density) { 35.dp.toPx() }
    val canDrag = isPlaying && !isGameOver.value && !busy
    val glassHomeX = remember { mutableIntStateOf(0) }
    val glassHomeY = remember { mutableIntStateOf(0) }
    val pressedOffsets = remember { mutableStateOf(emptyList<Offset>()) }
    val glassDrag = PointerDragHandler(
        { onMagnifyGlassDragged() },
        glassReset,
        glassOffsetX,
        glassOffsetY,
        {
            onDragEnded()
            glassOffsetX.floatValue = 0f
            glassOffsetY.floatValue = 0f
            glassReset.value = false
        },
        pressedOffsets,
        { x: Float, y: Float, radius: Float -> magnifyingGlassPosition(x, y, radius) },
        glassSizePx / 2f,
        lensRadius.floatValue,
        glassHomeX,
        glassHomeY,
    )
    Image(
        painter = painterResource(
            if (moshlingInView.value != null) R.drawable.magnify_touch else R.drawable.magnify,
        ),
        contentDescription = "magnifying glass",
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = measurement.padding.bottom)
            .alpha(1f - controlsAlpha.value)
            .size(glassSize)
            .onGloballyPositioned {
                glassHome.value = it.positionInRoot().round()
                glassHomeX.intValue = glassHome.value.x
                glassHomeY.intValue = glassHome.value.y
            }
            .offset { IntOffset(glassOffsetX.floatValue.toInt(), glassOffsetY.floatValue.toInt()) }
            .pointerInput(canDrag, if (canDrag) glassDrag else PointerInputEventHandler {}),
    )

    // The pointer moves from the glass to the hinted moshling while the view model shows it.
    val pointerProgress = animateFloatAsState(
        targetValue = if (showPointer.value) 1f else 0f,
        animationSpec = tween(if (showPointer.value) PointerHintEffect.POINTER_MOVE_MILLIS else 0),
        label = "pointer",
    )
    if (showPointer.value && hinted != null) {
        val startX = glassHome.value.x + glassSizePx / 2f
        val startY = glassHome.value.y + glassSizePx / 2f
        val endX = hinted.position.x + hinted.bitmap.width / 2f
        val endY = hinted.position.y + hinted.bitmap.height / 2f
        Box(
            modifier = Modifier.offset {
                IntOffset(
                    (startX + (endX - startX) * pointerProgress.value).toInt(),
                    (startY + (endY - startY) * pointerProgress.value).toInt(),
                )
            },
        ) {
            PointingAnimationContent()
        }
    }

    // Every slot is filled: the celebration plays once, then the view model is told.
    if (isGameOver.value) {
        val celebrated = remember { mutableStateOf(false) }
        MoshiTakeover(isTablet) {
            if (!celebrated.value) {
                celebrated.value = true
                onCelebrationFinished()
            }
        }
    }
}
