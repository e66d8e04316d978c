/*
 * Sends three timed analytics events during the first app session. initiateSessionTracking
 * launches one coroutine in the injected scope. At the 5, 10 and 20 minute marks it logs
 * onboarding end, trial start and app foregrounded through the service locator's profile
 * repository, each only while appInfoRepository still reports a first session. clear cancels that
 * coroutine, and sessionEventTriggered logs the same events on demand under the same first-session
 * check.
 */
package com.jalromex.sleepstories.data.analytics

import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.general.AppInfoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.minutes

class AppSessionEventsManager(
    private val appInfoRepository: AppInfoRepository,
    private val analyticsManager: ServiceLocator,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The running timer coroutine, kept so that clear can cancel it; it stays null until tracking
     * starts.
     */
    private var job: Job? = null

    private fun startSessionTimer() {
        job = coroutineScope.launch(dispatcher) {
            // The delays add up: 5 minutes here, then 5 more (10 in total), then 10 more (20 in
            // total).
            delay(5.minutes)
            Timber.tag("app_session")
            Timber.d("isActive: %s isFirstAppSession %s", isActive, appInfoRepository.isFirstAppSession)
            if (isActive && appInfoRepository.isFirstAppSession) {
                analyticsManager.profileRepository.logOnboardingEnd()

                Timber.tag("app_session")
                Timber.d("sending 5 min event")
            } else {
                // Cancelling its own job makes the next delay throw, so once the first-session
                // check fails no later mark is logged.
                job?.cancel()
            }
            delay(5.minutes)
            Timber.tag("app_session")
            Timber.d("isActive: %s isFirstAppSession %s", isActive, appInfoRepository.isFirstAppSession)
            if (isActive && appInfoRepository.isFirstAppSession) {
                analyticsManager.profileRepository.logTrialStart()

                Timber.tag("app_session")
                Timber.d("sending 10 min event")
            } else {
                job?.cancel()
            }
            delay(10.minutes)
            Timber.tag("app_session")
            Timber.d("isActive: %s isFirstAppSession %s", isActive, appInfoRepository.isFirstAppSession)
            if (isActive && appInfoRepository.isFirstAppSession) {
                analyticsManager.profileRepository.logAppForegrounded()

                Timber.tag("app_session")
                Timber.d("sending 20 min event")
            } else {
                job?.cancel()
            }
        }
    }

    /**
     * Cancels only the job stored last; if that job has already finished, this does nothing.
     */
    fun clear() {
        job?.cancel()
        Timber.tag("app_session")
        Timber.d("cancelling jobs")
    }

    /**
     * An alarm of the older session tracking went off: the event of that mark is sent as the timer
     * sends it, only while this is still the first app session.
     */
    fun sessionEventTriggered(event: AppSessionEvent) {
        if (!appInfoRepository.isFirstAppSession) return
        // FIRST matches the 5-minute mark, SECOND the 10-minute mark and THIRD the 20-minute mark.
        when (event) {
            AppSessionEvent.FIRST -> analyticsManager.profileRepository.logOnboardingEnd()
            AppSessionEvent.SECOND -> analyticsManager.profileRepository.logTrialStart()
            AppSessionEvent.THIRD -> analyticsManager.profileRepository.logAppForegrounded()
        }
    }

    fun initiateSessionTracking() {
        Timber.tag("app_session")
        Timber.d("called initiate session tracking")
        startSessionTimer()
    }

    companion object {
        const val TAG = "AppSessionEventsManager"
    }
}
