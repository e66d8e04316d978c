/*
 * Handles a home-screen upsell action as a bound function reference. A register action does
 * nothing. A subscribe action opens the subscription screen from the activity that the
 * subscription flow coordinator currently holds. The bound receiver must be the FlowDependencies.
 * The intent carries analytics params naming the tapped banner.
 */
package app.di2

import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.domain.home.HomeUpsellAction
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import app.navigation.FlowDependencies
import subscription.ScreenType
import kotlin.jvm.internal.FunctionReference

class HomeUpsellActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), (HomeUpsellAction) -> Any? {

    override fun invoke(action: HomeUpsellAction) {
        when (action) {
            is HomeUpsellAction.RegisterAction -> Unit
            is HomeUpsellAction.SubscribeAction -> {
                // The cast throws ClassCastException if the reference was bound to anything other
                // than FlowDependencies.
                val flowDependencies = receiver as FlowDependencies
                val reference = flowDependencies.subscriptionFlowCoordinator.value.activityReference
                // With no live activity there is nothing to start from, so the action is dropped
                // silently.
                val activity = reference.activity ?: return
                val intent = Intent(activity, SubscribeActivity::class.java).apply {
                    putExtra(
                        "program_name_ref",
                        AccountAnalyticsParams(
                            action = Action.UPSELL_BANNER_TAPPED,
                            origin = Origin.HomeMenu,
                            originSubMenu = Origin.UpsellBanner,
                            originSubMenuId = action.bannerId
                        )
                    )
                    putExtra("screen_type", ScreenType.STANDARD)
                    putExtra("show_parental_gate", false)
                    // If a SubscribeActivity is already in the task, CLEAR_TOP closes the
                    // activities above it instead of stacking another copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                reference.activity?.startActivity(intent)
            }
        }
    }
}
