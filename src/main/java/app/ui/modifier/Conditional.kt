package app.ui.modifier

import androidx.compose.ui.Modifier

/** This modifier followed by [block]'s when [condition] holds, else this modifier alone. */
fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
