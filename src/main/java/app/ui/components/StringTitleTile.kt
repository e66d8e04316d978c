/*
 * Builds column content that shows a plain title string as header text.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

fun StringTitleTile(
    title: String,
): @Composable ColumnScope.() -> Unit = {
    headerText(text = title)
}
