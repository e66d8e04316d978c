/*
 * Casts `target` and the argument to the types the chosen branch needs, so a `kind` paired with
 * the wrong objects fails with ClassCastException. Both branches act only by side effect and
 * return Unit.
 */
package com.jalromex.sleepstories.data.filters

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.BaseApplication
import androidx.compose.ui.layout.Placeable

/**
 * Kind 1 places a placeable at 0, 0; any other kind treats target as the BaseApplication and the
 * argument as the Uri to gate.
 */
class ActionDispatchFunction(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val placeable = target as Placeable
                s2.Placements.place(p1 as androidx.compose.ui.layout.Placeable.PlacementScope, placeable, 0, 0)
                Unit
            }
            else -> {
                // A target that is not a BaseApplication fails at this cast, before any intent is
                // built.
                launchParentalGate(target as BaseApplication, p1 as Uri)
                Unit
            }
        }
    }

    private fun launchParentalGate(context: Context, link: Uri) {
        // The gate activity can read the Uri back only under this same extra key.
        val intent = Intent(context, ParentalGateActivity::class.java)
            .apply { putExtra("extra_uri_key", link) }
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
