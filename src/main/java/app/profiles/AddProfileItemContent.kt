/*
 * Builds a lazy-grid item lambda that shows an always-enabled add-profile button, with its width
 * taken in dp from the settings' profile item width.
 */
package app.profiles

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The theme typography is read inside the returned lambda, so it is resolved only when the grid
 * item composes.
 */
fun AddProfileItemContent(
    holder: ProfilesMenuSettings,
    onClick: () -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    val modifier = Modifier.width(holder.profileItemWidth.dp)
    val titleSmallStyle = MaterialTheme.typography.titleSmall
    AddProfileButton(
        modifier = modifier,
        enabled = true,
        onClick = onClick,
        textStyle = titleSmallStyle,
    )
}
