/*
 * Provides a composable that emits nothing, for any content slot that must be filled.
 */
package app.ui.components

import androidx.compose.runtime.Composable

internal object PlaceholderSlot {
    @Composable
    fun Content() {
        // Intentionally empty.
    }
}
