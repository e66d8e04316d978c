/*
 * Wraps PlaylistHeader as a lazy list item, holding the header's three texts and both click
 * handlers so a LazyListScope.item block can draw it with one call.
 */
package app.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PlaylistHeaderItem(
    private val title: String,
    private val subtitle: String,
    private val footer: String,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) = PlaylistHeader(
        title,
        subtitle,
        footer,
        onClick,
        onSecondaryClick
    )
}
