/*
 * Handles two navigation actions selected by kind, casting target to the fragment or router that
 * action needs and always returning Unit.
 */
package com.jalromex.sleepstories.data.content

import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.search.SearchFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import app.navigation3.MainActivityRouter
import subscription.ScreenType

/**
 * Kind 1 finishes the search screen's activity, and any other value opens the subscription
 * screen.
 */
class ContentLambdaRouter(@JvmField val kind: Int, @JvmField val target: Any?) :
  Function1<Any?, Any?> {

  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      1 -> {
        val fragment = target as SearchFragment
        // activity is null once the fragment is detached, in which case nothing is finished.
        fragment.activity?.finish()
        Unit
      }

      else -> {
        val router = target as MainActivityRouter
        // arg must be a String or null; a cast of any other type throws.
        val screenOverride = arg as String?
        val intent = Intent(router.activity, SubscribeActivity::class.java)
        intent.putExtra("program_name_ref",
            AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.SubscriptionScreen))
        intent.putExtra("screen_type", ScreenType.DAILY)
        // Without an override the extra is left out, so the subscription screen receives only the
        // analytics params and the DAILY screen type.
        if (screenOverride != null) {
          intent.putExtra("screen_override", screenOverride)
        }
        intent.addFlags(67108864)
        router.activity.startActivity(intent)
        Unit
      }
    }
  }
}
