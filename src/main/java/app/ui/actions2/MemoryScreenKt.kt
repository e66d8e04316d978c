/*
 * Draws a memory card game screen from a MemoryViewModel. drawScreen reads the view model's
 * LiveData and state holders and passes plain values to drawContent. drawContent draws a
 * background image, then shows either a bare top bar when the download failed or the interactive
 * dialog with a grid of cards. layoutCards reports each card's offset through a callback into a
 * remembered state list, and the next composition passes those offsets to drawCard as shuffle
 * targets. drawCard animates a peek slide, a shuffle move and a flip around the Y axis, and it
 * calls onCelebrationFinished once the matched count reaches the interactive's numberOfCardsUsed.
 */
package app.ui.actions2

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.MemoryInteractive
import app.cards.Card
import app.cards.FlipEvent
import app.cards.MemoryViewModel
import app.cards.PeekEvent
import components.drawInteractiveDialog
import app.interactive2.InteractiveSparkle as drawSparkles
import kotlin.math.ceil
import kotlin.math.sqrt
import modifiers.clickDelay
import widgets.drawTopBar

@Composable
fun drawScreen(viewModel: MemoryViewModel) {
    // observeAsState subscribes to each LiveData for as long as this composable is in composition.
    // The list and false defaults give a value before the first emission, so only the selected
    // interactive can be null.
    val selectedInteractive = viewModel.interactiveSelected.observeAsState()
    val cardsMatched = viewModel.cardsLiveData.observeAsState(listOf())
    val downloading = viewModel.isDownloading.observeAsState(false)
    // These holders are remembered as objects. Their value is read at the drawContent call, so
    // each composition passes the current peek and flip values.
    val peekEvent = remember { viewModel.peekEvent }
    val cardIndex = remember { viewModel.cardIndex }
    val cardsList = remember { viewModel.cards }
    val isLoading = viewModel.isLoading.value
    val enabled by viewModel.buttonEnabled
    val downloadFailed by viewModel.downloadFailed

    drawContent(
        cardsList,
        selectedInteractive.value,
        viewModel::onCardTapped,
        cardsMatched.value,
        peekEvent.value,
        cardIndex.value,
        downloading.value,
        isLoading,
        onSkipTapped = { viewModel.onSkipTapped() },
        onCloseClicked = { viewModel.onCloseClicked() },
        onCelebrationFinished = viewModel::onCelebrationFinished,
        downloadFailed = downloadFailed,
        enabled = enabled
    )
}

@Composable
fun drawContent(
    list: List<Card>,
    interactive: MemoryInteractive?,
    onCardTapped: (Card) -> Unit,
    pairMatched: List<Card>,
    peekEvent: PeekEvent?,
    flipEvent: FlipEvent?,
    isDownloading: Boolean,
    isLoading: Boolean,
    onSkipTapped: () -> Unit,
    onCloseClicked: () -> Unit,
    onCelebrationFinished: () -> Unit,
    downloadFailed: Boolean,
    enabled: Boolean
) {
    // Hardware bitmaps, RGB565 and INEXACT precision let Coil decode the full-screen background
    // with less memory.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(R.drawable.interactive_dialog_background)
        .allowHardware(true)
        .allowRgb565(true)
        .precision(Precision.INEXACT)
        .build()

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    // This list is filled only by the layout callback, so it is empty on the first composition.
    // There, getOrNull returns null and every card stays at offset zero until the layout has run.
    val cardOffsets = remember { mutableStateListOf<IntOffset>() }

    // After a failed download, only the top bar is drawn, so the user can still close the screen.
    if (downloadFailed) {
        Box(modifier = Modifier.fillMaxSize()) {
            drawTopBar { onCloseClicked() }
        }
    } else {
        drawInteractiveDialog(
            false,
            enabled,
            isLoading,
            { onCloseClicked() },
            { onSkipTapped() },
            null,
            null
        ) {
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // The column count is the square root of the card count, rounded up. For 12 cards,
                // sqrt gives 3.46, so there are 4 columns and a 1080 px width gives 270 px per
                // card. With no cards, 0 is raised to 1, which avoids dividing by zero.
                val columns = ceil(sqrt(list.size.toDouble())).toInt().coerceAtLeast(1)
                val cardWidth = constraints.maxWidth.toFloat() / columns

                // Both spacings are the card width. The callback replaces the whole offset list,
                // so entries from an earlier layout with more cards cannot remain.
                layoutCards(
                    spacing = cardWidth,
                    crossSpacing = cardWidth,
                    onLayoutProcessed = { offsets ->
                        cardOffsets.clear()
                        cardOffsets.addAll(offsets)
                    }
                ) {
                    // Even indices slide their peeking character left and odd ones right. Sparkles
                    // are matched by card id. Taps are blocked while loading or downloading.
                    list.forEachIndexed { index, card ->
                        drawCard(
                            modifier = Modifier,
                            cardWidth = cardWidth,
                            card = card,
                            onCardTapped = onCardTapped,
                            peekEvent = peekEvent,
                            flipEvent = flipEvent,
                            showSparkle = pairMatched.any { it.id == card.id },
                            isEnabled = !isLoading && !isDownloading,
                            slideLeft = index % 2 == 0,
                            offset = cardOffsets.getOrNull(index)
                        )
                    }
                }

                // A Unit key makes the effect run once while this condition stays true. If the
                // condition turns false and then true again, the effect starts again.
                if (interactive != null && pairMatched.size == interactive.numberOfCardsUsed) {
                    LaunchedEffect(Unit) { onCelebrationFinished() }
                }
            }
        }
    }
}

@Composable
fun drawCard(
    modifier: Modifier,
    cardWidth: Float,
    card: Card,
    onCardTapped: (Card) -> Unit,
    peekEvent: PeekEvent?,
    flipEvent: FlipEvent?,
    showSparkle: Boolean,
    isEnabled: Boolean,
    slideLeft: Boolean,
    offset: IntOffset?
) {
    // Only the card whose id equals the peek event's id moves. With a 270 px card, an even-index
    // card slides its character -135 px and an odd-index card +135 px. The character is drawn at
    // 162 px, which is 0.6 of the card width.
    val peekEnabled = card.id == peekEvent?.id
    val characterSize = 0.6f * cardWidth
    val move = if (!peekEnabled) 0f else if (slideLeft) -cardWidth / 2 else cardWidth / 2
    val peek = animateFloatAsState(move, tween(durationMillis = 1000), label = "")

    // A card heads for its layout offset only while the flip event asks for a shuffle. Otherwise
    // it animates back to zero.
    val offSet = if (offset != null && flipEvent?.shouldShuffle == true) offset else IntOffset(0, 0)

    // The random delay of up to 500 ms is picked on each composition, so the cards start their
    // shuffle at staggered times.
    val shuffle = animateValueAsState(
        offSet,
        IntOffset.VectorConverter,
        tween(durationMillis = 1000, delayMillis = (0..500).random()),
        label = ""
    )

    // 0 shows the back of the card, 180 the front with its character
    val rotation = animateFloatAsState(
        if (!card.isVisible) 0f else 180f,
        tween(durationMillis = 1000, delayMillis = (0..250).random()),
        label = ""
    )

    var isTapped by remember { mutableStateOf(false) }
    val currentDensity = LocalDensity.current

    // The width in pixels is converted to dp and the box is kept square. Taps count only when
    // input is enabled and the card is still face down.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(with(currentDensity) { cardWidth.toDp() })
            .aspectRatio(1f)
            .offset { shuffle.value }
            .clickDelay(onClick = {
                if (isEnabled && !card.isVisible) {
                    isTapped = true
                    onCardTapped(card)
                }
            })
    ) {
        // The peek character is composed before the card face and at zIndex 0, so it sits behind
        // the card and shows only as it slides out.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(card.moshlingImage).build(),
            contentDescription = "peek character",
            modifier = Modifier
                .size(with(LocalDensity.current) { characterSize.toDp() })
                .graphicsLayer { this.translationX = peek.value }
                .zIndex(0f),
            contentScale = ContentScale.Inside
        )

        // Up to 90° the back turns away from the viewer. Past 90°, the front is drawn with 180
        // subtracted, so at 135° it sits at -45° and at 180° it faces straight on, unmirrored.
        if (rotation.value <= 90f) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(card.cardBackImage).build(),
                contentDescription = "card",
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center)
                    .graphicsLayer { this.rotationY = rotation.value },
                contentScale = ContentScale.Inside
            )
        } else {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer { this.rotationY = rotation.value - 180f }
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(card.cardFrontImage).build(),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .matchParentSize(),
                    contentScale = ContentScale.Inside
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(card.moshlingImage).build(),
                    contentDescription = "character",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(with(LocalDensity.current) { characterSize.toDp() }),
                    contentScale = ContentScale.Inside
                )
            }
        }

        // The sparkle fills the card box, using the modifier passed in to drawCard.
        if (showSparkle) {
            drawSparkles(modifier.matchParentSize())
        }
    }
}

@Composable
fun layoutCards(
    spacing: Float,
    crossSpacing: Float,
    onLayoutProcessed: (List<IntOffset>) -> Unit,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when a spacing changes. The onLayoutProcessed lambda captured at
    // that time is kept even if a new lambda is passed with the same spacings.
    val measurePolicy = remember(spacing, crossSpacing) {
        CardsMeasurePolicy(spacing, onLayoutProcessed, crossSpacing)
    }
    Layout(
        content = content,
        modifier = Modifier,
        measurePolicy = measurePolicy,
    )
}
