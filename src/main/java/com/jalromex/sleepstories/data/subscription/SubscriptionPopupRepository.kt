/*
 * Saves incoming popup trigger configs through the data source and decides from the stored config
 * and the last shown time whether the subscription popup is due.
 */
package com.jalromex.sleepstories.data.subscription

import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.subscription.SubscriptionPopupTrigger

class SubscriptionPopupRepository(
    private val dataSource: SubscriptionPopupTriggerDataSource,
    private val appInfoRepository: AppInfoRepository
) {

    /**
     * A null trigger is ignored, so the previously stored config stays in place.
     */
    fun processPopupTrigger(subscriptionPopupTrigger: SubscriptionPopupTrigger?) {
        subscriptionPopupTrigger?.let {
            dataSource.saveTrigger(it)
        }
    }

    fun getSubscriptionPlanOverride(): String? =
        dataSource.getTriggerConfig()?.subscriptionScreenType

    fun shouldTriggerSubscriptionPopup(): Boolean {
        var haveNotShownPopupYet = false
        val trigger = dataSource.getTriggerConfig()
        // A missing config or flag means the popup never triggers.
        val showPopup = trigger?.showSubScreen ?: false
        val nextPopupTrigger = trigger?.nextTriggerTimeMillis
        // If enough time has elapsed and we haven't shown the popup yet
        if (nextPopupTrigger != null) {
            val last = appInfoRepository.lastShownSubscriptionDailyMillis
            if (last == null) {
                haveNotShownPopupYet = System.currentTimeMillis() > nextPopupTrigger
            } else {
                // For example, with a trigger time of 1000, a popup last shown at 500 and a
                // current time of 1200, this is true; had it last been shown at 1100, it is false.
                haveNotShownPopupYet = last < nextPopupTrigger && System.currentTimeMillis() > nextPopupTrigger
            }
        }
        val shouldTrigger = (showPopup && haveNotShownPopupYet)
        return shouldTrigger
    }

}
