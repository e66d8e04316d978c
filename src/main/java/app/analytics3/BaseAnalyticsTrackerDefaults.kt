package app.analytics3

import android.os.Bundle
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story

/**
 * Kotlin callers of [BaseAnalyticsTracker.logEvent] name its arguments and leave the optional ones
 * out; the Java member takes neither, so this hands them on to it.
 */
fun BaseAnalyticsTracker.logEvent(
    name: String,
    params: OriginAnalyticsParams? = null,
    story: Story? = null,
    bundle: Bundle? = null
) = logEvent(name, params, story, bundle)

/** Same as [logEvent] for [BaseAnalyticsTracker.logEventIfConsented]. */
fun BaseAnalyticsTracker.logEventIfConsented(
    name: String,
    params: OriginAnalyticsParams? = null,
    story: Story? = null,
    bundle: Bundle? = null
) = logEventIfConsented(name, params, story, bundle)
