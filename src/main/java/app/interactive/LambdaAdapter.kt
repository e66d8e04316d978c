package app.interactive

import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoSharedPrefsDataSource
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.onboarding.OnboardingUserInfo
import com.jalromex.sleepstories.ui.content.ContentFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import app.navigation3.ToggleFlags

/**
 * Kotlin function of one argument whose body is picked by [target];
 * [receiver] is the value the body works on.
 */
class LambdaAdapter(val target: Int, val receiver: Any) : (Any?) -> Any? {

    /**
     * Each branch casts receiver and arg0 to the types its target needs, so a mismatched pair
     * throws ClassCastException. Any target other than 0 to 2 runs the else branch.
     */
    override operator fun invoke(arg0: Any?): Any? = when (target) {
        // Loads every interactive of the same type as the one given.
        0 -> (receiver as InteractiveNavigator).repository.getAllInteractivesOfType((arg0 as Interactive).type)
        1 -> OnboardingUserInfoSharedPrefsDataSource.applySubInterestIds(receiver as Map<*, *>, arg0 as OnboardingUserInfo)
        2 -> {
            ((receiver as DownloadedStoriesFragment).requireActivity() as MainActivity)
                .onStorySelected(arg0 as SelectedContentOriginHolder)
            // Returns Unit so that every branch fits the (Any?) -> Any? result.
            Unit
        }
        else -> {
            ((receiver as ContentFragment).requireActivity() as MainActivity)
                .setPlaybackState(ToggleFlags.FlagsVariantB(24, true, true, false))
            Unit
        }
    }
}
