package extensions

import androidx.compose.ui.Modifier
import modifiers.screenBackground

/** The screens' background colour (modifiers.screenBackground). */
fun Modifier.appBackground(): Modifier = screenBackground()
