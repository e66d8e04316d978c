package modifiers

import androidx.compose.ui.Modifier
import app.ui.modifier.tapClickable

/** Calls [onClick] when tapped, without a ripple (tapClickable). */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = tapClickable(onClick)
