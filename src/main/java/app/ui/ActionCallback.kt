package app.ui

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.PrivacySettingsFragment
import com.zaltevio.interactives.coloring.ColoringV2Activity

import service.ServiceIntents
import app.ui2.LoadState
import toast.showToastRes
import viewmodel.ContentViewModel

/**
 * Each kind casts target and p1 to a fixed type. A mismatch fails with ClassCastException.
 */
class ActionCallback(private val kind: Int,
    private val target: kotlin.Any?) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    when (this.kind) {
      0 -> {
        (target as c1.k6_2).b(0.0f)
        (target as c1.k6_2).n.invoke()
      }
      // This is the only branch that returns its result. Every other kind falls through to Unit.
      1 -> return BaseAnalyticsPolicy.applyConsent(target as BaseAnalyticsPolicy, p1 as Boolean)
      2 -> {
        val activity = target as MainActivity
        activity.startService(ServiceIntents.create(
            activity.getApplicationContext(), p1 as SelectedContentOriginHolder))
      }
      3 -> {
        val fragment = target as PrivacySettingsFragment
        showToastRes(fragment.a0(), R.string.analytics_saved)
        val navController = a9.c_2.a(fragment).b
        // Return to the account settings screen if it is on the back stack
        if (navController.n(R.id.accountSettingsFragment, false, false)) {
          // Runs only when n(...) returns true.
          navController.b()
        }
      }
      4 -> {
        val viewModel = target as ContentViewModel
        // LOADING is set only while the view model is active. Otherwise the call does nothing.
        if (viewModel.isActive) {
          viewModel.loadState.i(LoadState.LOADING)
        }
      }
      else -> (target as ColoringV2Activity).playAudio(p1 as String)
    }
    return Unit
  }
}
