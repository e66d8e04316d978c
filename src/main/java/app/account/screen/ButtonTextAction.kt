package app.account.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import z0.o6_2

/**
 * Shows the given text as is, with no resource lookup.
 */
internal class ButtonTextAction(val text: String) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        o6_2.b(text)
    }
}
