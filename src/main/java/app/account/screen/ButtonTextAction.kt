package app.account.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import z0.o6_2

/**
 * Shows the given text as is, with no resource lookup.
 */
internal class ButtonTextAction(val text: String) : Function3<RowScope, Composer, Int, Unit> {
    // The row content as a composable lambda; Compose runs it through invoke below.
    private val content: @Composable RowScope.() -> Unit = {
        o6_2.b(text)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (content as Function3<RowScope, Composer, Int, Unit>)(scope, composer, changed)
}
