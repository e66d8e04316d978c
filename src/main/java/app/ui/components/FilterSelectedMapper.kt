/*
 * Maps a filter id to a b2.c1_2 color, reading both states on each call; only the current filter,
 * while it differs from the selected one, gets accentColor.
 */
package app.ui.components

import theme.AppColors
import androidx.compose.runtime.MutableState

class FilterSelectedMapper(
    @JvmField val currentFilter: MutableState<String>,
    @JvmField val selectedFilter: MutableState<String>
) : (String) -> b2.c1_2 {

    override fun invoke(filterId: String): b2.c1_2 {
        return if (filterId == currentFilter.value && currentFilter.value == selectedFilter.value) {
            b2.c1_2(AppColors.defaultColor)
        } else if (filterId == currentFilter.value) {
            b2.c1_2(AppColors.accentColor)
        } else {
            b2.c1_2(AppColors.defaultColor)
        }
    }
}
