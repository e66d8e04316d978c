// Stands for androidx.compose.ui.input.pointer.motionEventSpy (Compose UI) under the name the
// coloring screen imports it by: watches the MotionEvents of a pointer input without consuming them.
package hs

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.onMotionEvent(watcher: (MotionEvent) -> Unit): Modifier = motionEventSpy(watcher)
