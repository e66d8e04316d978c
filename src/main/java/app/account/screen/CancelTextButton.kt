/*
 * Supplies a button's row content as a Compose lambda that passes the localized dialog cancel
 * string to o6_2.b.
 */
package app.account.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R
import z0.o6_2

internal class CancelTextButton : Function3<RowScope, Composer, Int, Unit> {
    // The row content as a composable lambda; Compose runs it through invoke below.
    private val content: @Composable RowScope.() -> Unit = {
        o6_2.b(stringResource(id = R.string.dialog_cancel))
    }

    /**
     * The cast lets the composable lambda be called directly with the scope, composer and change
     * flags that Compose passes in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (content as Function3<RowScope, Composer, Int, Unit>)(scope, composer, changed)
}
