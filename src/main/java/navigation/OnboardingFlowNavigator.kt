package navigation

import w8.a

import analytics.LogSink
import android.app.Activity
import android.content.Intent
import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity
import com.jalromex.sleepstories.ui.onboarding.OnboardingStep
import timber.log.Timber
import ui.base.PortraitActivity
import androidx.navigation.NavController

/**
 * Both references stay null until assigned, and they are cleared only when the matching activity
 * is destroyed.
 */
class OnboardingFlowNavigator(
    val logSink: LogSink
) {
    var activity: Activity? = null
    var navController: NavController? = null

    fun onActivityDestroyed(activity: PortraitActivity) {
        // Comparing the instance keeps a destroy of another activity, even an older one of the same
        // class, from clearing the current references.
        if (this.activity === activity) {
            this.activity = null
            navController = null
        }
    }

    fun startOnboarding(initialStep: OnboardingStep) {
        // With no activity, onboarding is not started and only a message is logged.
        activity?.let {
            activity?.startActivity(
                Intent(it, OnboardingActivity::class.java).apply {
                    putExtra("initialStep", initialStep)
                }
            )
            activity?.finish()
        } ?: Timber.e("OnboardingFlowNavigator activity is null!")
    }
}
