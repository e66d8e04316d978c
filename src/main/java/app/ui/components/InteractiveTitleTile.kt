/*
 * Builds column content that shows an Interactive's title as header text.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.domain.Interactive

fun InteractiveTitleTile(
    interactive: Interactive,
): @Composable ColumnScope.() -> Unit = {
    headerText(text = interactive.title)
}
