package analytics

import app.analytics.ServiceLocator
import app.analytics4.CompositeTracker
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import config.AppConfig

/**
 * The older application's access to analytics. It hands on to the app's ServiceLocator: the
 * tracker is its user-properties tracker, and the policy manager filters what it sends.
 */
class AnalyticsHelper(private val serviceLocator: ServiceLocator) {

    fun getTracker(): Tracker = Tracker(serviceLocator.userProperties())

    fun setPolicyRegulationManager(policyRegulationManager: PolicyRegulationManager) {
        serviceLocator.setDataFilter(policyRegulationManager)
    }

    class Tracker(private val userProperties: CompositeTracker) {

        fun setPlatform(platform: String) {
            userProperties.setPlatform(platform)
        }

        /** The app settings become user properties of every tracker. */
        fun setAppSettings(settings: AppConfig.Settings) {
            userProperties.setNotificationsEnabled(settings.notificationsEnabled)
        }
    }
}
