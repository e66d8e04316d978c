package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading animation for screens that keep their own toolbar (back button) drawn on top. */
@Composable
fun LoaderWithToolbar(modifier: Modifier = Modifier) = GlobalLoader(modifier)
