package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the whole element a click target. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** clickableArea(onClick) as the lowered callers call it: receiver first, then the default mask. */
fun clickableArea(modifier: Modifier, onClick: () -> Unit, defaults: Int): Modifier = modifier.clickableArea(onClick)
