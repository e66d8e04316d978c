/*
 * Builds the auth activity intent for the login screen, marked as neither onboarding nor coming
 * from the intro, and starts it with the given context.
 */
package app.series

import android.content.Context
import app.account.nav.AuthScreen
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity

/** Opens the sign-in screen from the series screen. */
fun SeriesViewModel.openSignIn(context: Context) {
  // The analytics params tag this login with the series landing screen as origin.
  context.startActivity(
    AuthActivity.buildIntent(
      context,
      AuthScreen.LOGIN,
      isOnboarding = false,
      comingFromIntro = false,
      params = AccountAnalyticsParams(Action.LOGIN, origin = Origin.SeriesLandingScreen)
    )
  )
}
