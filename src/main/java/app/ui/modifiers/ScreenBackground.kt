package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.ui.compose.ScreenBackground

/** Fills the element with the screen background colour. */
fun Modifier.screenBackground(): Modifier = background(ScreenBackground)
