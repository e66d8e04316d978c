// Stands for the app's older AnalyticsManager under its obfuscated name qd.e_2: b() = getBehaviourAnalytics,
// whose K = logAppSessionStart and O = logAppSessionEnd.
package qd

import com.jalromex.sleepstories.analytics.AnalyticsManager
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface

class e_2(private val manager: AnalyticsManager) {
    fun b(): Behaviour = Behaviour(manager.behaviourAnalytics)

    class Behaviour(private val analytics: BehaviourAnalyticsInterface) {
        fun K() = analytics.logAppSessionStart()

        fun O() = analytics.logAppSessionEnd()
    }
}
