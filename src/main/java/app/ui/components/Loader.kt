package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading animation (GlobalLoader) under the name the location screen calls. */
@Composable
fun Loader(modifier: Modifier = Modifier) = GlobalLoader(modifier)
