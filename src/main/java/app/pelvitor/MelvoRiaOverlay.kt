/*
 * Composes the MelvoRia overlay. renderMelvoRiaOverlay keeps the overlay's short-lived state in
 * remembered MutableStates and Animatables and wraps them in effect objects that keyed
 * LaunchedEffects run. It hands the same state instances to InteractiveBoxContent, so the effects
 * and the content read and write shared values. Each Animatable seed is a Float pair packed into
 * one Long, first value in the high half. renderMoshlingRow draws the item slots that found
 * moshlings fill, and computeScaledSize gives the capped size used to seed a found moshling's size
 * Animatable.
 */
package app.pelvitor

import a2.a

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.d2_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.MelvoRiaInteractive
import components.CloseButton
import app.interactive2.PlayerButtons
import layout.h3_2
import layout.q2_2
import app.melvoria.MoshlingImage
import units.dpToPx
import w.s2_2
import kotlin.math.min
import coil.size.Precision
import androidx.compose.ui.unit.IntOffset

/**
 * The MutableState parameters are shared with the caller and are both read and passed on here, so
 * writes made by the effects or the content reach the caller without any callback.
 */
@SuppressLint("RememberReturnType")
@Composable
fun renderMelvoRiaOverlay(
    interactive: MelvoRiaInteractive?,
    isLandscape: Boolean,
    isGameOver: MutableState<Boolean>,
    isPlaying: Boolean,
    showPointerHint: MutableState<Pair<Boolean, MoshlingImage?>>,
    onSkipClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onMagnifyGlassDragged: () -> Unit,
    onPointerHintAnimationFinished: () -> Unit,
    isTablet: Boolean,
    setupMetrics: (Int, Int, Int, Int) -> Unit,
    moshlingImages: List<MoshlingImage>,
    moshlingFound: (MoshlingImage) -> Unit,
    zoomFoundMoshling: MutableState<MoshlingImage?>,
    animateFoundMoshling: MutableState<MoshlingImage?>,
    success: MutableState<MoshlingImage?>,
    foundMoshlingImages: List<MoshlingImage>,
    magnifyingGlassPosition: (Float, Float, Float) -> Unit,
    moshlingReachedItemSlot: () -> Unit,
    onCelebrationFinished: () -> Unit,
    isFinished: Boolean,
    onDragEnded: () -> Unit,
    onZoomFinished: () -> Unit,
    showHiddenMoshlingHint: MutableState<MoshlingImage?>,
    isHintVisible: Boolean,
    slotCount: Int
) {
    // scaleFactor and rotationAngle both start at 0 and are handed to MoshlingToSlotEffect and to
    // InteractiveBoxContent, so both work on the same instances.
    val scaleFactor = remember {
        mutableFloatStateOf(0.0f)
    }
    val rotationAngle = remember {
        mutableFloatStateOf(0.0f)
    }
    // xOffset, yOffset and currentDistanceOffset only go to InteractiveBoxContent here; nothing
    // else in this function reads them.
    val xOffset = remember {
        mutableFloatStateOf(0.0f)
    }
    val yOffset = remember {
        mutableFloatStateOf(0.0f)
    }
    val currentDistanceOffset = remember {
        mutableFloatStateOf(0.0f)
    }
    val context = LocalContext.current
    val hideControls = remember {
        mutableStateOf(false)
    }
    // IntOffset(0L) is the offset (0, 0), because IntOffset packs x and y into a single Long.
    val shouldZoom = remember {
        mutableStateOf(IntOffset(0L))
    }
    // zoomReady starts as null and is a key of three LaunchedEffects below, so each change of it
    // restarts the zoom, slot-highlight and found-moshling effects.
    val zoomReady = remember {
        mutableStateOf<ItemSlotsSize?>(null)
    }
    val targetRect = remember {
        mutableStateOf(false)
    }
    // Fades from 0 to 1 when isGameOver turns true and back to 0 if it turns false.
    val alphaValue = animateFloatAsState(
        targetValue = if (isGameOver.value) 1.0f else 0.0f,
        label = "hideControls"
    )
    val pointerColor = remember {
        mutableStateOf(Color.Transparent)
    }
    // Converted through dpToPx on every recomposition, from 110 dp on tablets or 90 dp otherwise;
    // it caps computeScaledSize and is passed to ZoomMoshlingEffect.
    val moshlingRadius = dpToPx(
        if (isTablet) 110F else 90F,
        context
    )

    // Rebuilt whenever zoomFoundMoshling.value changes and seeded with that moshling's bitmap
    // width and height. When there is no moshling or no bitmap the seed is (0, 0).
    val onZoomFinishedCallback = remember(zoomFoundMoshling.value) {
        val width = zoomFoundMoshling.value?.bitmap?.width?.toFloat() ?: 0.0f
        val height = zoomFoundMoshling.value?.bitmap?.height?.toFloat() ?: 0.0f
        // Packs width into the high and height into the low 32 bits.
        val longA = java.lang.Float.floatToRawIntBits(width).toLong() shl 32
        // The mask drops the sign extension of toLong. Without it, a bit pattern with its top bit
        // set would fill the high half with ones and corrupt the packed width.
        val longB = java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL
        Animatable(a2.i_2(longA or longB), s2_2.e)
    }
    // Null while no moshling is animating. Otherwise it is seeded from computeScaledSize with
    // moshlingRadius as the cap, and it is rebuilt each time animateFoundMoshling.value changes.
    val zoomContainerSize = remember(animateFoundMoshling.value) {
        val moshlingImage = animateFoundMoshling.value
        if (moshlingImage != null) {
            Animatable(a2.i_2(computeScaledSize(moshlingImage, moshlingRadius)), s2_2.e)
        } else {
            null
        }
    }
    // first is the hint flag and destX the MoshlingImage half of the pair; both are read here so
    // the LaunchedEffect below restarts when either changes.
    val first = showPointerHint.value.first
    val destX = showPointerHint.value.second
    // Keyed on the state object rather than its value, so value changes reach the effect through
    // the LaunchedEffect keys instead of through a new instance.
    val pointerHintEffect = remember(showPointerHint, isFinished, onPointerHintAnimationFinished) {
        PointerHintEffect(showPointerHint, isFinished, onPointerHintAnimationFinished, shouldZoom, hideControls, null)
    }
    LaunchedEffect(first, destX, isFinished, pointerHintEffect)

    // Seeded with the animating moshling's position, x in the high half and y in the low half, or
    // (0, 0) when none is animating; it is rebuilt for each new moshling.
    val targetRotationAngle = remember(animateFoundMoshling.value) {
        val x = animateFoundMoshling.value?.position?.x ?: 0.0f
        val y = animateFoundMoshling.value?.position?.y ?: 0.0f
        // Packs x into the high and y into the low 32 bits.
        val longA = java.lang.Float.floatToRawIntBits(x).toLong() shl 32
        val longB = java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL
        Animatable(a2.i_2(longA or longB), s2_2.e)
    }

    // Gets a new Animatable whenever zoomFoundMoshling.value changes, because
    // onZoomFinishedCallback is one of its keys.
    val zoomEffect = remember(onZoomFinishedCallback, zoomFoundMoshling, moshlingRadius, onZoomFinished) {
        ZoomMoshlingEffect(zoomReady, zoomFoundMoshling, onZoomFinishedCallback, moshlingRadius, onZoomFinished, null)
    }
    LaunchedEffect(zoomFoundMoshling.value, zoomReady.value, animateFoundMoshling.value, zoomEffect)

    // Shares pointerColor with InteractiveBoxContent, so a colour the effect sets is visible
    // there.
    val slotHighlightEffect = remember(animateFoundMoshling) {
        SlotHighlightEffect(animateFoundMoshling, pointerColor, null)
    }
    LaunchedEffect(animateFoundMoshling.value, zoomReady.value, slotHighlightEffect)

    // zoomContainerSize may be null here, namely whenever no moshling is animating.
    val foundMoshlingEffect = remember(animateFoundMoshling, zoomContainerSize, context) {
        FoundMoshlingAnimationEffect(zoomReady, animateFoundMoshling, zoomContainerSize, context, null)
    }
    LaunchedEffect(animateFoundMoshling.value, zoomReady.value, foundMoshlingEffect)

    // Gets the scaleFactor and rotationAngle states along with the position Animatable, and gets
    // moshlingReachedItemSlot to call on arrival.
    val reachedSlotEffect = remember(targetRotationAngle, animateFoundMoshling, moshlingReachedItemSlot) {
        MoshlingToSlotEffect(
            animateFoundMoshling,
            targetRotationAngle,
            moshlingReachedItemSlot,
            scaleFactor,
            rotationAngle,
            null
        )
    }
    // Keyed only on the animating moshling, so zoomReady changes do not restart this effect.
    LaunchedEffect(animateFoundMoshling.value, reachedSlotEffect)

    val backgroundContext = LocalContext.current
    // The request for the dialog background drawable, with INEXACT precision, is rebuilt on every
    // recomposition because nothing here remembers it. It is passed with a fill-max-size modifier
    // to ea.x_2.b.
    val backgroundRequestBuilder = oa.h_2.a_2(backgroundContext)
    backgroundRequestBuilder.c = R.drawable.interactive_dialog_background
    backgroundRequestBuilder.k = true
    backgroundRequestBuilder.l = true
    backgroundRequestBuilder.e = Precision.INEXACT
    ea.x_2.b(backgroundRequestBuilder.a(), null, Modifier.fillMaxSize(), s2.j_2.a_2.a)

    // Landscape composes only a close button, so no game content, skip button or
    // InteractiveBoxContent appears in that orientation.
    if (isLandscape) {
        Box(modifier = Modifier.fillMaxSize()) {
            CloseButton({ onCloseClicked() })
        }
    } else {
        // The first argument turns false once the game is over. The content lambda builds
        // InteractiveBoxContent and invokes it at once with this scope, the measurement,
        // currentComposer and 0.
        PlayerButtons(
            !isGameOver.value,
            isHintVisible,
            isTablet,
            { onCloseClicked() },
            { onSkipClicked() },
            content = { measurement ->
                InteractiveBoxContent(
                    interactive,
                    slotCount,
                    isTablet,
                    context,
                    setupMetrics,
                    moshlingImages,
                    foundMoshlingImages,
                    showHiddenMoshlingHint,
                    targetRotationAngle,
                    animateFoundMoshling,
                    success,
                    zoomFoundMoshling,
                    isGameOver,
                    onCelebrationFinished,
                    zoomReady,
                    alphaValue,
                    scaleFactor,
                    rotationAngle,
                    pointerColor,
                    onZoomFinishedCallback,
                    moshlingFound,
                    zoomContainerSize,
                    isPlaying,
                    onMagnifyGlassDragged,
                    onDragEnded,
                    magnifyingGlassPosition,
                    hideControls,
                    shouldZoom,
                    targetRect,
                    xOffset,
                    yOffset,
                    currentDistanceOffset
                ).invoke(this, measurement, currentComposer, 0)
            }
        )
    }
}

/**
 * Draws slotCount slots. Each slot's fill, icon and position listener depend on whether a found
 * moshling sits at that index and whether it is the one currently animating.
 */
@Composable
fun renderMoshlingRow(
    slotCount: Int,
    animateFoundMoshling: MutableState<MoshlingImage?>,
    foundMoshlingImages: List<MoshlingImage>,
    setNextItemSlotPosition: (Float, Float) -> Unit,
    slotSize: ItemSlotsSize,
    colorReference: Color
) {
    val context = LocalContext.current
    for (i in 0 until slotCount) {
        // Example: with 3 slots and 2 found images, slots 0 and 1 start white and slot 2 stays
        // transparent.
        var backgroundColor = if (i < foundMoshlingImages.size) Color.White else Color.Transparent
        val animatedImage = animateFoundMoshling.value
        if (animatedImage != null) {
            val foundImage = foundMoshlingImages.getOrNull(i)
            // Matched by id. The slot holding the moshling that is in flight takes colorReference
            // in place of white.
            if (foundImage != null && animatedImage.id == foundImage.id) {
                backgroundColor = colorReference
            }
        }
        val slotSizeModifier =
            q2_2.f(
                h3_2.k(Modifier, slotSize.slotSize),
                slotSize.horizontalStride
            )

        // The same shape is used for the border and the clip, and the background comes after clip,
        // so the fill stays inside the bordered outline.
        val slotShape = m0.g_2.a
        val paddingModifier = slotSizeModifier
            .border(2.dp, Color.White, slotShape)
            .clip(slotShape)
            .background(backgroundColor, RectangleShape)

        // One listener per slot index, rebuilt when the found list, slotSize or context changes;
        // it reports through setNextItemSlotPosition.
        val positionListener = remember(animateFoundMoshling, foundMoshlingImages, i, slotSize, context) {
            ItemSlotPositionListener(
                animateFoundMoshling,
                foundMoshlingImages,
                i,
                setNextItemSlotPosition,
                slotSize,
                context
            )
        }
        val contentDescRes = paddingModifier.onGloballyPositioned(positionListener)

        Box(modifier = contentDescRes) {
            // An index past the end of the found list leaves an empty bordered box.
            val image = foundMoshlingImages.getOrNull(i)
            if (image != null) {
                val iconPainter = BitmapPainter(image.thumbnail.asImageBitmap())
                val iconModifier = h3_2.k(Modifier, slotSize.iconSize)
                val iconAlignmentModifier = iconModifier.align(Alignment.Center)

                val currentImage = animateFoundMoshling.value
                // The moshling currently flying to its slot is hidden in the slot.
                val alpha = if (currentImage != null && currentImage.id == image.id) {
                    0.0f
                } else {
                    1.0f
                }

                Image(
                    painter = iconPainter,
                    contentDescription = "moshling",
                    modifier = d2_2.a(iconAlignmentModifier, alpha)
                )
            }
        }
    }
}

/**
 * Returns a packed size with width in the high half and height in the low half. For a positive
 * aspectRatio the width is min(2 × bitmap width, maxSize) and the height is width / aspectRatio.
 * Example: bitmap width 60, ratio 1.5 and maxSize 90 give width min(120, 90) = 90 and height 60.
 */
fun computeScaledSize(image: MoshlingImage, maxSize: Float): Long {
    val bitmap = image.bitmap
    val aspectRatio = image.aspectRatio
    val temp: Float
    val scaleFactor: Float

    if (aspectRatio > 0.0f) {
        temp = min(bitmap.width * 2.0F, maxSize)
        scaleFactor = temp / aspectRatio
    } else {
        // Otherwise the height is min(2 × bitmap height, maxSize) and the width is aspectRatio ×
        // height.
        scaleFactor = min(bitmap.height * 2.0F, maxSize)
        temp = aspectRatio * scaleFactor
    }

    // Width in the high and height in the low 32 bits.
    val widthBits = java.lang.Float.floatToRawIntBits(temp).toLong()
    // Same packing as above, with the low half masked so sign extension cannot overwrite the
    // width.
    return (java.lang.Float.floatToRawIntBits(scaleFactor).toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
}
