package com.jalromex.sleepstories.data.filters

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import fp.l
import rm.SubscribeScreenType
import y5.h_2
import y5.o_2
import app.BaseApplication

/**
 * Kinds 0 to 3 are handled explicitly; any other kind treats target as the BaseApplication and
 * the argument as the Uri to gate.
 */
class ActionDispatchFunction(
    val kind: Int,
    val target: Any?
) : l {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> CustomPlaylistsSuggestionsCacheRepository.propagateError(target as on.w_2, p1 as Throwable)
            1 -> {
                val placeable = target as s2.u1_2
                // The placeable is placed at offset 0, 0.
                s2.Placements.place(p1 as androidx.compose.ui.layout.Placeable.PlacementScope, placeable, 0, 0)
                Unit
            }
            2 -> {
                z1.a0_2.a(target as z1.a0_2)
                Unit
            }
            3 -> {
                openSubscribe(target as ManageSubscriptionFragment)
                Unit
            }
            else -> {
                launchParentalGate(target as BaseApplication, p1 as Uri)
                Unit
            }
        }
    }

    private fun openSubscribe(fragment: h_2) {
        val activity: o_2 = fragment.Y()
        val intent = Intent(activity, SubscribeActivity::class.java)
        intent.putExtra(
            "program_name_ref",
            AccountAnalyticsParams(Action.SUBSCRIBE_TAPPED, null, Origin.ManageSubscription, Origin.SubscribeButton)
        )
        intent.putExtra("screen_type", SubscribeScreenType.STANDARD)
        // The parental gate is skipped on this route.
        intent.putExtra("show_parental_gate", false)
        // CLEAR_TOP reuses a SubscribeActivity already in the task by clearing what sits above it,
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.f0(intent, null)
    }

    private fun launchParentalGate(context: Context, link: Uri) {
        // The link travels under extra_uri_key, so the receiving activity must read that exact
        // key.
        val intent = Intent(context, ParentalGateActivity::class.java)
            .apply { putExtra("extra_uri_key", link) }
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
