package app.throttle

import androidx.compose.ui.Modifier

/** A click that runs at most once in each 300 ms window shared by the app's throttled clicks: clickableSingle under the name the callers use. */
fun Modifier.throttledClickable(onClick: () -> Unit): Modifier = clickableSingle(onClick = onClick)
