package manage

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.CancelSubscriptionData
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.ui.galneza.GalneZaActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment

/**
 * The manage-subscription screen's cancel content (found nowhere in the tree; written from its
 * caller, SubscriptionActionHandler, which sets it as the fragment's Compose content once cancel
 * instructions arrive): the instructions, then the cancel button (CancelSectionContent kind 0's
 * title), which opens the exit survey as PromoNavigationAction kind 1 does.
 */
class CancelSubscriptionContent(val data: CancelSubscriptionData, val fragment: ManageSubscriptionFragment) {
    @Composable
    operator fun invoke() {
        Column {
            Text(data.title)
            Text(data.steps)
            Button(onClick = {
                val intent = Intent(fragment.requireContext(), GalneZaActivity::class.java)
                intent.putExtra("extra_analytic_params", OriginAnalyticsParams(action = Action.SUBSCRIPTION_CANCELLED_INAPP))
                fragment.startActivity(intent, null)
            }) { Text(fragment.getString(R.string.cancel_subscription_title)) }
        }
    }
}
