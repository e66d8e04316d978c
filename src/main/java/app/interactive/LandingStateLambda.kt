/*
 * Single-argument callback for several screens, chosen by type. Type 0 applies loaded landing data
 * to a HomeViewModel, and type 1 applies a user location to onboarding info. Type 4 turns a
 * throwable into an error resource for an AuthViewModel, and any other type sets a
 * ContentFragment's title text. Only type 1 returns the result of its work; the others return
 * Unit.
 */
package app.interactive

import app.assets.AssetRequest
import app.auth.AuthViewModel
import androidx.lifecycle.i
import app.databinding.StoryScreenBinding
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoSharedPrefsDataSource
import com.jalromex.sleepstories.domain.onboarding.OnboardingUserInfo
import com.jalromex.sleepstories.ui.content.ContentFragment
import timber.log.Timber
import q6.d_2
import ui.components.Resource

/**
 * target is nullable to fit the shared constructor; every branch casts it to a non-null class. The
 * library lambdas that the shrinker merged in as types 2 (image placeholder state), 3 and 5 are
 * taken out.
 */
class LandingStateLambda(
    val type: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val viewModel = target as HomeViewModel
                val rowsLiveData = viewModel.rowsLiveData
                // Type 0 expects the LandingData that LandingPageCombiner builds from the landing
                // page and the profiles cache.
                val data = p1 as LandingData
                val logger = Timber.Forest
                val logTag = viewModel.logTag
                val assetDownloads = viewModel.assetDownloads
                logger.tag(logTag)
                logger.d("all repositories loaded")
                // The profile and rows are stored before the download check, so viewModel.rows
                // already holds the new rows in both branches below.
                viewModel.profile.value = data.profilesCache.getProfile()
                val landingPage = data.landingData
                viewModel.rows = landingPage.rows
                val nextActivity = landingPage.firstInteractive
                // A download is queued only when the first interactive exists, has a non-null
                // activityId, and its assets archive is not already present; if there is no first
                // interactive, the else branch runs.
                if (nextActivity?.activityId != null && !assetDownloads.hasArchive(
                        nextActivity.assetsArchiveId
                    )
                ) {
                    logger.tag(logTag)
                    logger.d("starting download %s", nextActivity.assetsArchiveId)
                    landingPage.firstInteractive?.let {
                        assetDownloads.enqueueRequests(d_2.i(AssetRequest(it.assetsArchiveId)))
                    }
                    // Both branches clear rowsLiveData and then add all of viewModel.rows, so the
                    // rows appear whether or not a download started.
                    rowsLiveData.clear()
                    rowsLiveData += viewModel.rows
                } else {
                    logger.tag(logTag)
                    logger.d("no downloads were needed")
                    rowsLiveData.clear()
                    rowsLiveData += viewModel.rows
                }
                Unit
            }
            1 -> {
                val locationTag = target as String
                val onboardingUserInfo = p1 as OnboardingUserInfo
                OnboardingUserInfoSharedPrefsDataSource.applyUserLocation(
                    locationTag,
                    onboardingUserInfo
                )
            }
            4 -> {
                val viewModel = target as AuthViewModel
                val error = p1 as Throwable
                // A null message becomes the text "null" through toString, so the error resource
                // always receives a string.
                viewModel.resourceState.i(Resource.ContentError(error.message.toString()))
                Unit
            }
            else -> {
                // Every other type (6 and above) expects a ContentFragment whose binding is a
                // StoryScreenBinding.
                val fragment = target as ContentFragment
                val titleText = p1 as String
                (fragment.binding as StoryScreenBinding).titleText.text = titleText
                Unit
            }
        }
    }
}
