package app.analytics2

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag

/**
 * [AnalyticsTracker.logAction] with the optional arguments left out, as Kotlin callers write it;
 * Java callers use the companion's logActionWithDefaults with a mask.
 */
fun AnalyticsTracker.logActionWithDefaults(
    origin: Origin?,
    action: Action? = null,
    tag: Tag? = null,
    originCustomType: String? = null,
    originCustomLabel: String? = null
) = logAction(origin, action, tag, originCustomType, originCustomLabel)
