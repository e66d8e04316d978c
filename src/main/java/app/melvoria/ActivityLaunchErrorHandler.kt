/*
 * Reports a failed activity launch as a Throwable handler. It writes the error to the Timber log,
 * then records it as an ACTIVITY_LAUNCH_FAILED game error for the given asset, with the
 * InteractiveMenu origin and the throwable's message.
 */
package app.melvoria

import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import timber.log.Timber
import app.analytics2.logGameError

internal class ActivityLaunchErrorHandler(
    private val viewModel: MelvoRiaViewModel,
    private val assetId: String,
    private val assetSlug: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        viewModel.dependencies.profileRepository.logGameError(
            OriginAnalyticsParams(origin = Origin.InteractiveMenu),
            ErrorType.ACTIVITY_LAUNCH_FAILED,
            ErrorResourceType.ACTIVITY,
            assetId,
            assetSlug,
            error.message
        )
    }
}
