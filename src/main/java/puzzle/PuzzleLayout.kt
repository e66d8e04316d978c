/*
 * Draws the puzzle screen. A cropped full-screen background sits under either a
 * ConfirmationDialog, while showIntro is true, or PlayerButtons wrapping PuzzleInteractiveBox. It
 * holds remembered state across recompositions and starts two effects. One runs HintAnimation on
 * the box offset and hintState. The other runs ScaleAnimation whenever the view model's wrong-drop
 * or selection state changes.
 */
package puzzle

import android.view.MotionEvent

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.Metrics
import com.jalromex.sleepstories.domain.NoScalingMetrics

import dialog.ConfirmationDialog
import app.interactive2.PlayerButtons

@Composable
fun PuzzleLayout(
    viewModel: PuzzleViewModel,
    cutouts: List<PuzzleCutout>,
    onTouchEvent: (MotionEvent, PuzzleCutout) -> Boolean,
    scroll:MutableState<Boolean>,
    showButtons:Boolean,
    showHint:MutableState<Boolean>,
    isLarge:Boolean,
    showIntro:Boolean,
    onCloseClicked:()->Unit,
    onCelebrationFinished:()->Unit,
){
    // Starts as NoScalingMetrics. HintAnimation reads it to map cutout coordinates and sizes into
    // screen space.
    val metrics: MutableState<Metrics> = remember { mutableStateOf<Metrics>(NoScalingMetrics()) }

    val cutoutId = viewModel.currentInteractiveLiveData.observeAsState(null)

    val selectedItemState = viewModel.selectedCutoutState
    val wrongDropState = viewModel.wrongDropState
    val showInfoBox = viewModel.tutorialVisibleState
    val showContentState = viewModel.winVisibleState
    val xPosition = remember { mutableFloatStateOf(0f) }
    val yPosition = remember { mutableFloatStateOf(0f) }
    val lastTouchX = remember { mutableFloatStateOf(-1f) }
    val lastTouchY = remember { mutableFloatStateOf(-1f) }
    val boxStartState = remember { mutableFloatStateOf(0f) }
    val boxEndState = remember { mutableFloatStateOf(0f) }
    val slideX = remember { mutableFloatStateOf(0f) }
    val slideY = remember { mutableFloatStateOf(0f) }
    val finishPuzzle = remember { mutableStateOf(false) }
    val scrollState = remember { mutableStateOf(ScrollState(0)) }
    val placedItems = remember { mutableStateOf(emptyList<Any>()) }
    val shouldAnimateState = remember { mutableFloatStateOf(0f) }
    val shapeSize = remember { mutableStateOf(IntSize(0, 0)) }
    val boardSize = remember { mutableStateOf(IntSize(0, 0)) }
    val centerXState = remember { mutableFloatStateOf(0f) }
    val centerYState = remember { mutableFloatStateOf(0f) }
    val hintItems = remember { mutableStateOf(emptyList<Any>()) }
    val animatable = remember { mutableFloatStateOf(0f) }
    // Rebuilt whenever any of the four floats changes. It pairs start with x and end with y, so
    // boxStart 10 plus xPosition 5 gives x 15.
    val imageOffset = remember(boxStartState.floatValue, xPosition.floatValue, boxEndState.floatValue, yPosition.floatValue) {
        mutableStateOf(Offset(boxStartState.floatValue + xPosition.floatValue, boxEndState.floatValue + yPosition.floatValue))
    }
    // Recreated whenever imageOffset changes, so any animation running on the previous instance is
    // dropped and the new one starts at the new offset.
    val animatedOffset = remember(imageOffset.value) { Animatable(imageOffset.value, Offset.VectorConverter) }
    val scaleAnimatable = remember { Animatable(0f) }
    val boxXState = remember { mutableFloatStateOf(0f) }
    val boxYState = remember { mutableFloatStateOf(0f) }
    // Passed to HintAnimation as the cutout id. Unless a cutout has id -1, a hint run with this
    // initial value ends right after the scale-up.
    val hintState =  remember { mutableIntStateOf(-1) }
    val context = LocalContext.current
    // Keyed on both box floats, so it becomes a new state holding the combined offset whenever
    // either one changes.
    val boxOffset = remember(boxXState.floatValue, boxYState.floatValue) {
        mutableStateOf(Offset(boxXState.floatValue, boxYState.floatValue))
    }
    // Like animatedOffset, this is rebuilt at each new boxOffset, and it is the offset
    // HintAnimation moves.
    val animatedBoxOffset = remember(boxOffset.value) { Animatable(boxOffset.value, Offset.VectorConverter) }

    // A change to any key cancels a running hint and restarts it. When HintAnimation sets showHint
    // to false at its end, the key changes, so the effect runs again and takes the reset branch.
    LaunchedEffect(showHint.value, boxOffset.value, hintState.intValue) {
        HintAnimation(showHint, scaleAnimatable, cutouts, viewModel, animatedBoxOffset, hintState, metrics, boxOffset)
    }

    // ScaleAnimation clears wrongDropState at the end. After a wrong drop, that change restarts
    // this effect once, and the rerun takes the snap branch.
    LaunchedEffect(wrongDropState.value, selectedItemState.value) {
        // boxStartState and boxEndState serve as the x and y of the return position.
        ScaleAnimation(viewModel, animatedOffset, boxStartState, boxEndState)
    }

    // Built on every recomposition. RGB565 and inexact precision let Coil decode a smaller,
    // lower-memory bitmap of the background.
    val imageRequest = ImageRequest.Builder(context)
        .data(R.drawable.interactive_dialog_background)
        .allowHardware(true)
        .allowRgb565(true)
        .precision(Precision.INEXACT)
        .build()

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    // While the intro shows, only the dialog sits over the background. Dismissing it calls
    // onCloseClicked.
    if (showIntro){
        Box(modifier = Modifier.fillMaxSize()) {
            ConfirmationDialog(onDismiss = { onCloseClicked() })
        }
    } else {
        // Both tutorial callbacks dismiss the tutorial, so either button press hides it.
        PlayerButtons(
            false,
            isLarge,
            showButtons,
            { viewModel.dismissTutorial() },
            { viewModel.dismissTutorial() },
            null,
        ) {
            // Touches on a cutout go unchanged to the caller's onTouchEvent, and its Boolean
            // result is returned as is.
            PuzzleInteractiveBox(
                items = cutouts,
                viewModel = viewModel,
                context = context,
                onItemClick = { motionEvent, item ->
                    onTouchEvent(motionEvent, item)
                },
                slideState = slideX,
                bounceState = animatable,
                hintVisibleState = showHint,
                glowState = shouldAnimateState,
                selectedItemState = selectedItemState,
                showContentState = showContentState,
                spacingState = centerXState
            )

        }
    }
}
