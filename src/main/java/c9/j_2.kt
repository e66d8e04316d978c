package c9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.data.CancelSubscriptionData
import z0.o6_2

/**
 * Found nowhere; written from its one caller, app.managesubscription.SubscriptionContent (kind 2):
 * the label of the cancel-instructions dialog's action button, the data's actionTitle string (none
 * when the data has no action title).
 */
class j_2(private val kind: Int, private val data: Any?) : Function3<RowScope, Composer, Int, Unit> {
    private val content: @Composable RowScope.() -> Unit = {
        (data as CancelSubscriptionData).actionTitle?.let { o6_2.b(stringResource(id = it)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (content as Function3<RowScope, Composer, Int, Unit>)(scope, composer, changed)
}
