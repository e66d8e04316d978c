package app.intro

import app.analytics.ServiceLocator
import app.analytics2.logActionWithDefaults
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.ui.intro.IntroActivity
import org.koin.android.ext.android.get

/**
 * The intro's resume callback: logs the intro screen (its one kind, 0, has an IntroActivity target), as
 * IntroViewModel.onResume does.
 */
class IntroSnowplow(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as IntroActivity).get<ServiceLocator>().appAnalytics().logActionWithDefaults(Origin.IntroScreen)
    }
}
