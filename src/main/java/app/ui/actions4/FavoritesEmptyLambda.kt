/*
 * Shows the empty state for a favorites list in Compose. When the composer check passes, it reads
 * three strings from the ComposeView's context and passes a heading and an icon row to
 * EmptyPlaylistContent. Otherwise it only calls composer.v().
 */
package app.ui.actions4

import androidx.compose.ui.platform.ComposeView
import app.ui.components.EmptyPlaylistContent
import app.ui.components.StoryMenuItem
import com.jalromex.sleepstories.R
import f1.q_2
import kotlin.Unit

class FavoritesEmptyLambda(val view: ComposeView) : Function2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as q_2
        val changed = second as Int
        // With changed = 2 this calls B(0, false), and with changed = 3 it calls B(1, true).
        if (composer.B(changed and 1, (changed and 3) != 2)) {
            val heading = view.context.getString(R.string.no_favorites_first_row)
            val firstRow = view.context.getString(R.string.tap_on_the)
            val secondRow = view.context.getString(R.string.icon_to_add)
            EmptyPlaylistContent(
                null,
                heading,
                StoryMenuItem(
                    icon = R.drawable.ic_favorite_active,
                    firstRow = firstRow,
                    secondRow = secondRow
                ),
                false,
                composer,
                0,
                9
            )
        } else {
            composer.v()
        }
        return Unit
    }
}
