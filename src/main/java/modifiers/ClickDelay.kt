package modifiers

import androidx.compose.ui.Modifier
import app.throttle.clickableSingle

/** A click that waits out the app's shared throttle window (app.throttle.clickableSingle). */
fun Modifier.clickDelay(onClick: () -> Unit): Modifier = clickableSingle(onClick = onClick)
