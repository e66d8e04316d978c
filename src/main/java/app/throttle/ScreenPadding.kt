package app.throttle

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a full-screen column clear of the navigation bar; the top stays edge to edge. */
fun Modifier.screenPadding(): Modifier = navigationBarsPadding()
