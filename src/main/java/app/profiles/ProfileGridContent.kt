/*
 * Fills a lazy grid with one tile per profile, plus a trailing add-profile tile while there are
 * fewer than five profiles. Each profile is wrapped in a ProfileModel, and a null profile marks
 * the add tile.
 */
package app.profiles

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import com.jalromex.sleepstories.data.model.profiles.BaseProfile

class ProfileGridContent(
    private val profiles: List<BaseProfile>,
    private val query: String,
    private val isEditing: Boolean,
    private val styles: ProfileGridStyles,
    private val onProfileClick: (BaseProfile) -> Unit,
    private val showAddTile: Boolean,
    private val onAddClick: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Copied into a mutable list so the extra tile can be appended without touching profiles.
        val items = profiles.map { ProfileModel(profile = it) }.toMutableList()
        // A trailing empty entry stands for the "add profile" tile
        if (profiles.size < 5) {
            // For example, three profiles give four grid items, and five or more give no add tile.
            items.add(ProfileModel(profile = null))
        }

        grid.items(items) { item ->
            val profile = item.profile
            // A tile is selected when its id equals query, and isEditing is passed as enabled,
            // which controls the edit badge on the tile.
            if (profile != null) {
                ProfileTile(
                    modifier = Modifier,
                    profile = profile,
                    selected = profile.id == query,
                    onClick = onProfileClick,
                    enabled = isEditing,
                    textStyle = styles.textStyle,
                    foregroundColor = styles.textColor,
                )
            } else {
                AddProfileButton(
                    modifier = Modifier,
                    enabled = showAddTile,
                    onClick = onAddClick,
                    textStyle = styles.textStyle,
                )
            }
        }
    }
}
