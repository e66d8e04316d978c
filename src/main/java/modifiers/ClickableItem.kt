package modifiers

import androidx.compose.ui.Modifier
import app.ui.modifier.clickableItem as appClickableItem

/** The row click of app.ui.modifier, under the package these callers import. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = appClickableItem(onClick)
