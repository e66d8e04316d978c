package app.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The screen-size helpers of ui.components, under the names these screens import.

/** Whether the screen is a tablet's (ui.components.isTablet). */
@Composable
fun isTabletLayout(): Boolean = ui.components.isTablet()
