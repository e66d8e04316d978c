package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** Calls onChanged each time the element's size changes (first layout included). */
fun Modifier.onWindowChanged(onChanged: () -> Unit): Modifier = onSizeChanged { onChanged() }
