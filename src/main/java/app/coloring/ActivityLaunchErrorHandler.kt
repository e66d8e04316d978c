/*
 * Handles a failed activity launch as a (Throwable) -> Unit callback. It raises the view model's
 * error event, then logs a game error that carries the asset path and name it was built with and
 * the throwable's message.
 */
package app.coloring

import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import app.analytics2.logGameError

class ActivityLaunchErrorHandler(
    private val viewModel: ColoringViewModel,
    private val assetPath: String,
    private val assetName: String,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The error event is raised before logging starts.
        viewModel.showErrorEvent.value = Unit
        // The throwable's message may be null and is passed on as it is.
        viewModel.analyticsProvider.getProfileRepository().logGameError(
            originAnalyticsParams = OriginAnalyticsParams(origin = Origin.InteractiveMenu),
            errorType = ErrorType.ACTIVITY_LAUNCH_FAILED,
            errorResourceType = ErrorResourceType.ACTIVITY,
            resourcePath = assetPath,
            resourceName = assetName,
            errorMessage = throwable.message,
        )
    }
}
