/*
 * Starts the next screen for two flows chosen by kind. After a promo code is applied, it opens the
 * subscribe screen with the plan and analytics params. From subscription management, it opens
 * GalneZaActivity with cancellation analytics. The promo branch finishes the promo activity after
 * starting the new one, so going back does not return to it. Both branches return Unit.
 */
package app.promo

import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.ui.galneza.GalneZaActivity
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import com.jalromex.sleepstories.ui.subscribe.ScreenType
import d.b
import d.c
import y5.a0
import y5.k

class PromoNavigationAction(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as EnterPromoActivity
                val plan = value as String
                // The analytics params record the promo-code-applied action, with the promo screen
                // as origin and the settings menu as sub-origin. They travel under the
                // program_name_ref extra, and the plan string travels as screen_override.
                val loginParams = AccountAnalyticsParams(
                    action = Action.PROMO_CODE_APPLIED,
                    origin = Origin.EnterPromoScreen,
                    originSubMenu = Origin.SettingsMenu,
                )
                val intent = Intent(activity, SubscribeActivity::class.java).apply {
                    putExtra(
                        "program_name_ref",
                        loginParams,
                    )
                    putExtra("screen_type", ScreenType.STANDARD)
                    putExtra("screen_override", plan)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }

            else -> {
                val fragment = target as ManageSubscriptionFragment
                val context = fragment.a0()
                val intent = Intent(context, GalneZaActivity::class.java)
                // Carries the in-app subscription-cancelled action as the analytics params for the
                // started activity.
                intent.putExtra(
                    "extra_analytic_params",
                    OriginAnalyticsParams(action = Action.SUBSCRIPTION_CANCELLED_INAPP),
                )
                fragment.k()?.b()?.c()
                // The activity is started from the fragment with no options bundle.
                fragment.startActivity(intent, null)
                return Unit
            }
        }
    }
}
