/*
 * Dispatches on kind to four unrelated one-argument handlers, each casting target and p0 to its
 * own types. Kind 0 stores layout coordinates on a holder, kind 1 forwards to an optional
 * callback, and kind 2 updates the character icon selection. Any other kind places a list of
 * placeables. A mismatched kind and target fails at the cast.
 */
package app.ui.components

import com.jalromex.sleepstories.data.model.profiles.CharacterIcon
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

class MultiActionHandler(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as v1.o_2
                holder.b = a2.j_2.c(p0 as LayoutCoordinates, true)
                return Unit
            }

            1 -> {
                val callback = target as r1.k_2?
                return callback?.a(p0) ?: true
            }

            2 -> {
                val viewModel = target as app.settings.CharacterIconViewModel
                val icon = p0 as CharacterIcon
                // selectedIcon is set first, so the check below compares the new icon's URL with
                // initialIconUrl. For example, picking the initial icon again sets iconChanged to
                // false.
                viewModel.selectedIcon = icon
                viewModel.iconUrl.i(icon.iconUrl)
                val selected = viewModel.selectedIcon
                viewModel.iconChanged.i(
                    selected?.iconUrl != viewModel.initialIconUrl
                )
                return Unit
            }

            else -> {
                val items = target as ArrayList<*>
                val receiverScope = p0 as androidx.compose.ui.layout.Placeable.PlacementScope
                val size = items.size
                // Every placeable is placed at 0, 0, so they stack at the origin in list order.
                for (index in 0 until size) {
                    s2.Placements.placeRelative(receiverScope, items[index] as Placeable, 0, 0)
                }
                return Unit
            }
        }
    }
}
