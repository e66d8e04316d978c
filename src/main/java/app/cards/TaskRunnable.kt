/*
 * Holds two zero-argument actions picked by kind. Kind 0 ends a memory session: it counts the
 * session, uploads the summary, sets isDownloading, and fires the show-cards event. Only when an
 * interactive is active does it also stop soundPlayer and log completion with the elapsed seconds.
 * The other kind returns a Boolean instead of Unit.
 */
package app.cards

import app.analytics.SummaryAnalytics
import kotlin.Unit
import n0.i3_2

class TaskRunnable(kind: Int, target: Any) : Function0<Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = target as MemoryViewModel
                val summary = viewModel.sessionTracker
                val timer = viewModel.soundPlayer

                summary.incrementCount()
                // 454 marks the arguments that keep their default values
                SummaryAnalytics.uploadSummary(viewModel.sessionTracker, true, null, null, viewModel.displayCount, viewModel.sessionCounter, viewModel.ratio, null, null, null, 454)
                viewModel.isDownloading.i(true)
                val eventBus = viewModel.showCardsEvent
                val unit = kotlin.Unit
                eventBus.i(unit)

                val interactive = viewModel.currentInteractive
                if (interactive != null) {
                    // Stopped before elapsedSeconds is read, so the logged seconds are read from
                    // the stopped player.
                    timer.stop()
                    val analytics = viewModel.analyticsHub.analytics()
                    val originAnalyticsParams = viewModel.originParams
                    val origin = viewModel.origin
                    val seconds = timer.elapsedSeconds
                    val activityId = viewModel.activityInstanceId
                    analytics.logActivityCompleted(originAnalyticsParams, interactive, origin, seconds, activityId)
                    return unit
                }
                return unit
            }
            else -> {
                val wakeLock = target as i3_2
                // True only for values strictly above 0.0f; zero or a negative value gives false.
                return wakeLock.a.m() > 0.0f
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
