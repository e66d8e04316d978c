package tracking

import app.analytics2.AnalyticsTracker
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag

/**
 * The tracker calls under the names some screens import them by: logActionWithDefaults is
 * app.analytics2's (logAction with the optional arguments left out), trackScreen logs the
 * origin's key as a screen view.
 */
fun AnalyticsTracker.logActionWithDefaults(
    origin: Origin?,
    action: Action? = null,
    tag: Tag? = null,
    originCustomType: String? = null,
    originCustomLabel: String? = null
) = logAction(origin, action, tag, originCustomType, originCustomLabel)

fun AnalyticsTracker.trackScreen(origin: Origin) = logScreen(origin.value)
