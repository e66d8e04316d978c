/*
 * Builds the matching game, in which the player drags the bottom images of unmatched items onto
 * their top images. MatchingScreen turns the view model's LiveData into plain values and hands
 * them, with view model callbacks, to MatchingContent. MatchingContent owns the drag, bounce-back
 * and hint state and draws a row of draggable bottom images under MatchingColumns. MatchingColumns
 * records the root-space bounds of each top image in a shared list that is passed to onDragEnd
 * with the drop point, so the view model can decide the match. The view model then answers through
 * the bounceBack or resetAfterMatching flags, and MatchingContent clears its drag state when
 * either is set.
 */
package app.matching

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import components.drawInteractiveDialog
import app.interactive2.MoshiTakeover
import app.ui.components.Loader
import widgets.drawTopBar
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.MatchingItem
import kotlin.math.roundToInt

/**
 * Card above a top image. While the item is unmatched it shows a Loader, and once matched its
 * bottom image scales in. The big variant is wider, taller and has more top padding.
 */
@Composable
internal fun MatchingItemCard(item: MatchingItem, showOverlay: Boolean, bigCard: Boolean) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .width(if (bigCard) 181.dp else 110.dp)
            .height(if (bigCard) 120.dp else 80.dp)
            .padding(top = if (bigCard) 30.dp else 10.dp)
    ) {
        // A damping ratio of 0.2 makes the spring overshoot, so the image bounces as it appears
        // and disappears.
        androidx.compose.animation.AnimatedVisibility(
            visible = showOverlay,
            enter = scaleIn(spring(dampingRatio = 0.2f)),
            exit = scaleOut(spring(dampingRatio = 0.2f)),
        ) {
            AsyncImage(
                model = item.bottomImage,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (bigCard) ContentScale.Crop else ContentScale.Fit,
            )
        }
        // The Loader shows only while the overlay is hidden and has the same height as the card,
        // so the card keeps its size in both states.
        if (!showOverlay)
            Loader(Modifier.height(if (bigCard) 120.dp else 80.dp))
    }
}

/**
 * Adapts the view model to MatchingContent. readyToCheck only picks the large or small sizes
 * further down.
 */
@Composable
fun MatchingScreen(
    viewModel: MatchingInteractiveViewModel,
    readyToCheck: Boolean
) {
    // The value is null until contentSubject first emits, and in that case no columns are drawn.
    val currentQuestions by viewModel.contentSubject.observeAsState()
    val contentCompleted by viewModel.completedSubject.observeAsState(false)
    // Whatever successSubject holds decides whether the board is replaced by the top bar alone.
    val isPaused by viewModel.successSubject.observeAsState(false)

    MatchingContent(
        matchingItems = viewModel.matchingItems,
        topXImages = currentQuestions,
        readyToCheck = readyToCheck,
        shouldShowSuccess = contentCompleted,
        isInteractionPaused = isPaused,
        showHint = viewModel.showHint,
        bounceBack = viewModel.bounceBack,
        isLoading = viewModel.isLoading.value,
        resetAfterMatching = viewModel.resetAfterMatching,
        onDragEnd = viewModel::checkMatch,
        onClose = viewModel::onBackToLandingClicked,
        onClickForward = viewModel::onSkipClicked,
        onInteraction = viewModel::onInteraction,
        onCelebrationFinished = viewModel::onCelebrationFinished
    )
}

/**
 * Holds all drag and hint state in remembered values, so the state survives the recompositions
 * that every drag step causes. The whole board is drawn only while interaction is not paused.
 */
@Composable
fun MatchingContent(
    matchingItems: List<MatchingItemState>,
    topXImages: MatchingBoard?,
    readyToCheck: Boolean,
    shouldShowSuccess: Boolean,
    isInteractionPaused: Boolean,
    showHint: MutableState<Boolean>,
    bounceBack: MutableState<Boolean>,
    isLoading: Boolean,
    resetAfterMatching: MutableState<Boolean>,
    onDragEnd: (List<MatchingItemBounds>, String, Int, Int) -> Unit,
    onClose: () -> Unit,
    onClickForward: () -> Unit,
    onInteraction: () -> Unit,
    onCelebrationFinished: () -> Unit,
) {
    // Remembered: the draggable images key their pointer input on this list, and a fresh list on
    // each composition (every drag step recomposes) cancelled the drag before it ended
    val itemBounds = remember { ArrayList<MatchingItemBounds>() }
    // Despite its name, yDistanceOne adds up horizontal drag and xDistanceOne adds up vertical
    // drag. These two values are the dragged image's offset from its place.
    val yDistanceOne = remember { mutableFloatStateOf(0f) }
    val xDistanceOne = remember { mutableFloatStateOf(0f) }
    val yDistanceTwo = remember { mutableFloatStateOf(0f) }
    val xDistanceTwo = remember { mutableFloatStateOf(0f) }
    // The dragged item's bottomImage, which is sent to onDragEnd as the proposed answer.
    var matchingAnswer by remember { mutableStateOf("") }
    val offsetOne = remember { mutableFloatStateOf(0f) }
    val offsetTwo = remember { mutableFloatStateOf(0f) }
    // Alpha of the hint ring, animated from 0 to 1 and back.
    val x = remember { Animatable(0f) }
    val currentItem = remember { mutableStateOf<MatchingItemState?>(null) }
    // The root position of the first unmatched bottom image, where the hint ring starts.
    val hintStartX = remember { mutableFloatStateOf(0f) }
    val hintStartY = remember { mutableFloatStateOf(0f) }
    val columnsScale = remember { Animatable(0f) }
    val columnsTop = remember { mutableFloatStateOf(0f) }
    val topImagePositions = remember { mutableStateOf(emptyList<Offset>()) }
    val topRowHeight = remember { mutableFloatStateOf(0f) }
    // The dragged image's root position when the drag began. It is added to the accumulated
    // distances to get the drop point.
    val dragStartX = remember { mutableFloatStateOf(0f) }
    val dragStartY = remember { mutableFloatStateOf(0f) }
    val bottomImagePositions = remember { mutableStateOf(emptyList<Offset>()) }
    val bottomRowHeight = remember { mutableFloatStateOf(0f) }

    val context = LocalContext.current
    // The background image is decoded with hardware bitmaps, with 16-bit RGB allowed and inexact
    // size, which lowers memory for a full-screen image.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(R.drawable.interactive_dialog_background)
            .allowHardware(true)
            .allowRgb565(true)
            .precision(Precision.INEXACT)
            .build(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )

    // While paused, only the top bar is drawn, so it can still close the screen and no drag can
    // begin.
    if (isInteractionPaused) {
        Box(Modifier.fillMaxSize()) {
            drawTopBar(onClose = { onClose() })
        }
    } else {
        // Offset of the dragged image, animated back to its place when the match fails
        val bounceBackOffset = remember(yDistanceOne.floatValue, xDistanceOne.floatValue) {
            // Keyed on both distances, so each drag step rebuilds the Animatable at the current
            // accumulated offset. The dragged image therefore follows the finger, and bounce-back
            // starts from where it was dropped.
            Animatable(Offset(yDistanceOne.floatValue, xDistanceOne.floatValue), Offset.VectorConverter)
        }
        // The start position is rebuilt only when the first image's position changes, so
        // hintOffset is not reset on every layout pass.
        val hintStart = remember(hintStartX.floatValue, hintStartY.floatValue) {
            mutableStateOf(Offset(hintStartX.floatValue, hintStartY.floatValue))
        }
        val hintOffset = remember(hintStart.value) {
            Animatable(hintStart.value, Offset.VectorConverter)
        }

        // Restarts when the hint flag, the start point or the dragged item changes. The hint shows
        // only while nothing is being dragged, and starting a drag snaps the ring to invisible.
        LaunchedEffect(showHint.value, hintStart.value, currentItem.value) {
            if (showHint.value && currentItem.value == null) {
                hintOffset.snapTo(hintStart.value)
                // The two animateTo calls run one after the other in this coroutine, so the ring
                // fades in once and then out once.
                x.animateTo(1f)
                x.animateTo(0f)
            } else {
                x.snapTo(0f)
            }
        }

        // Runs when the view model rejects a drop. The image springs back to zero offset first,
        // and only after that are the distances cleared. Clearing them earlier would rebuild
        // bounceBackOffset at zero and skip the animation.
        LaunchedEffect(bounceBack.value) {
            if (bounceBack.value) {
                // bounceBackOffset was created at the drop offset, so this animates from the drop
                // point back to the image's place.
                bounceBackOffset.animateTo(Offset.Zero, spring())
                yDistanceOne.floatValue = 0f
                xDistanceOne.floatValue = 0f
                matchingAnswer = ""
                currentItem.value = null
                bounceBack.value = false
            }
        }

        // After a match, the drag state is cleared in this composition with no animation, and the
        // flag is lowered so this runs once for each match.
        if (resetAfterMatching.value) {
            yDistanceOne.floatValue = 0f
            xDistanceOne.floatValue = 0f
            matchingAnswer = ""
            currentItem.value = null
            resetAfterMatching.value = false
        }

        // The paused state is false here, because the paused case is handled above.
        drawInteractiveDialog(false, false, isLoading, onClose, onClickForward, null, null) {
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    // Columns appear only after the first board arrives. They take the remaining
                    // height, leaving the bottom row its natural height.
                    if (topXImages != null) {
                        MatchingColumns(
                            modifier = Modifier.weight(1f),
                            bigCard = readyToCheck,
                            definitions = topXImages,
                            matchingItems = matchingItems,
                            itemBounds = itemBounds,
                            showHint = showHint,
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // Matched items are left out, so index 0 is always the first unmatched
                        // item, and the hint follows it as items get matched.
                        matchingItems.filterNot { it.itemMatched }.forEachIndexed { index, item ->
                            var itemPosition by remember(item) { mutableStateOf(Offset.Zero) }
                            val isDragged = currentItem.value == item
                            AsyncImage(
                                model = item.bottomImage,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(if (readyToCheck) 120.dp else 80.dp)
                                    .onGloballyPositioned { coordinates ->
                                        itemPosition = coordinates.positionInRoot()
                                        // Only the first remaining image feeds the hint start.
                                        // With no unmatched items the hint start keeps its last
                                        // value.
                                        if (index == 0) {
                                            hintStartX.floatValue = itemPosition.x
                                            hintStartY.floatValue = itemPosition.y
                                        }
                                    }
                                    .offset {
                                        // Only the dragged image is moved. For example, after
                                        // drags of (40, 10) and (20, -5), yDistanceOne is 60 and
                                        // xDistanceOne is 5, which gives an offset of (60, 5).
                                        val dragOffset = if (isDragged) bounceBackOffset.value else Offset.Zero
                                        IntOffset(dragOffset.x.roundToInt(), dragOffset.y.roundToInt())
                                    }
                                    .pointerInput(item, itemBounds) {
                                        // The gesture is keyed on the item and on the remembered
                                        // bounds list, so it survives recomposition. onDragStart
                                        // saves the answer and the start point. onDrag consumes
                                        // each change and adds its horizontal and vertical parts
                                        // to the distances. onDragEnd rounds the start point plus
                                        // the distances, for example 100.4 + 50.3 = 150.7, which
                                        // rounds to 151, and passes that with the bounds and the
                                        // answer.
                                        detectDragGestures(
                                            onDragStart = {
                                                currentItem.value = item
                                                matchingAnswer = item.bottomImage
                                                dragStartX.floatValue = itemPosition.x
                                                dragStartY.floatValue = itemPosition.y
                                                onInteraction()
                                            },
                                            onDrag = { change, dragAmount ->
                                                change.consume()
                                                yDistanceOne.floatValue += dragAmount.x
                                                xDistanceOne.floatValue += dragAmount.y
                                            },
                                            onDragEnd = {
                                                onDragEnd(
                                                    itemBounds,
                                                    matchingAnswer,
                                                    (dragStartX.floatValue + yDistanceOne.floatValue).roundToInt(),
                                                    (dragStartY.floatValue + xDistanceOne.floatValue).roundToInt(),
                                                )
                                            },
                                        )
                                    },
                            )
                        }
                    }
                }

                // The ring is positioned with hintOffset, which was snapped to the first image's
                // root position, and only its alpha animates.
                if (showHint.value) {
                    Box(
                        Modifier
                            .offset { IntOffset(hintOffset.value.x.roundToInt(), hintOffset.value.y.roundToInt()) }
                            .size(if (readyToCheck) 120.dp else 80.dp)
                            .graphicsLayer { alpha = x.value }
                            .border(2.dp, Color.White, CircleShape)
                    )
                }

                // Drawn last in the Box, so the celebration is on top of the board. The callback
                // runs when it finishes.
                if (shouldShowSuccess) MoshiTakeover(readyToCheck) { onCelebrationFinished() }
            }
        }
    }
}

/**
 * Draws one column for each top image, with a card above its image. It keeps itemBounds holding
 * exactly one current bounds entry for each column.
 */
@Composable
internal fun MatchingColumns(
    modifier: Modifier,
    bigCard: Boolean,
    definitions: MatchingBoard,
    matchingItems: List<MatchingItemState>,
    itemBounds: ArrayList<MatchingItemBounds>,
    showHint: MutableState<Boolean>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each top image must have an item with the same topImage. Otherwise indexOfFirst returns
        // -1 and the list lookup throws.
        definitions.topImages.forEach { topImage ->
            val item = matchingItems[matchingItems.indexOfFirst { it.topImage == topImage }]

            // With fill set to false, each column gets an equal share of the width at most and can
            // be narrower.
            Box(Modifier.weight(1f / definitions.topImages.size, fill = false)) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    MatchingItemCard(item, item.itemMatched, bigCard)

                    // The bounds last added by this column, kept so that a new layout can replace
                    // them instead of piling up duplicates.
                    var lastBounds by remember { mutableStateOf<MatchingItemBounds?>(null) }

                    val imageModifier = if (bigCard) {
                        Modifier
                            .size(130.dp, 245.dp)
                            .aspectRatio(1f, true)
                    } else {
                        Modifier
                            .width(123.dp)
                            .height(123.dp)
                    }

                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.topImage)
                            .build(),
                        contentDescription = "error title background",
                        modifier = imageModifier.onGloballyPositioned { coordinates ->
                            lastBounds?.let { itemBounds.remove(it) }
                            // Stored in root coordinates, the same space as the drop point built
                            // in onDragEnd, so the two can be compared directly.
                            val newBounds = MatchingItemBounds(item, coordinates.positionInRoot(), coordinates.size)
                            itemBounds.add(newBounds)
                            lastBounds = newBounds
                        },
                        contentScale = ContentScale.FillBounds,
                    )
                }

                // The sparkle is drawn over the top of the column only after its item is matched.
                if (item.itemMatched) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(if (bigCard) 200.dp else 120.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // The composition loads from the app's assets, and the animation plays
                        // once because iterations is 1.
                        val composition = rememberLottieComposition(LottieCompositionSpec.Asset("interactive_sparkle.json"))
                        val progress = animateLottieCompositionAsState(
                            composition.value,
                            isPlaying = item.itemMatched,
                            iterations = 1,
                        )
                        LottieAnimation(
                            composition = composition.value,
                            progress = { progress.progress },
                        )
                    }
                }
            }
        }
    }
}
