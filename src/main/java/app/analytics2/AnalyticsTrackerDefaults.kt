package app.analytics2

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams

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

/**
 * [AnalyticsTracker.logError] for a game, as Kotlin callers write it: the error place is "Games",
 * and the last three values fill the remaining fields in order, like the companion's
 * logGameError with mask 0.
 */
fun AnalyticsTracker.logGameError(
    originAnalyticsParams: OriginAnalyticsParams?,
    errorType: ErrorType,
    errorResourceType: ErrorResourceType,
    resourcePath: String? = null,
    resourceName: String? = null,
    errorMessage: String? = null
) = logError(originAnalyticsParams, errorType, errorResourceType, "Games", resourcePath, resourceName, errorMessage)
