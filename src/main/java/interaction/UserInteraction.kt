package interaction

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy

/**
 * Calls onInteraction whenever a finger goes down on this element. The touch itself goes on to
 * the element's own handlers (taps, scrolling), as it is only watched.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.onUserInteraction(onInteraction: () -> Unit): Modifier = motionEventSpy { event ->
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        onInteraction()
    }
}
