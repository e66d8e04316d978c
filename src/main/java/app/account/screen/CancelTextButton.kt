package app.account.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R
import z0.o6_2

internal class CancelTextButton : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Label comes from the dialog_cancel string resource, so it follows the current locale.
        o6_2.b(stringResource(id = R.string.dialog_cancel))
    }
}
