/*
 * Handles a failed activity launch. It logs under the view model's tag and raises the error-dialog
 * flag. It then reports an ACTIVITY_LAUNCH_FAILED error to the profile repository, with the
 * interactive menu as origin, the activity name, the component id and the exception message, which
 * may be null.
 */
package app.coloring

import timber.log.Timber
import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import app.analytics2.logGameError

class LaunchErrorHandler(
    private val viewModel: ColoringV2ViewModel,
    private val activityName: String,
    private val componentId: String
): (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.Forest.apply { tag(viewModel.logTag) }.d("load error")
        viewModel.showErrorDialog.value = true
        viewModel.analyticsProvider.getProfileRepository().logGameError(
            OriginAnalyticsParams(origin = Origin.InteractiveMenu),
            ErrorType.ACTIVITY_LAUNCH_FAILED,
            ErrorResourceType.ACTIVITY, activityName, componentId, p1.message)
    }
}
