/*
 * Moves the profiles onboarding activity's five arguments into and out of a Bundle with the same
 * keys in both directions, so toBundle followed by fromBundle gives back an equal value; any
 * missing key reads back as its default.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.ui.onboarding.OnboardingProfilesStep
import com.jalromex.sleepstories.ui.profiles.AddChildFlow

/**
 * The profiles onboarding activity's arguments (written by hand, as the generator would), read from
 * the extras `OnboardingActivityProfiles.createIntent` puts.
 */
data class OnboardingActivityArgs(
    val isOnboarding: Boolean = false,
    val initialStep: OnboardingProfilesStep = OnboardingProfilesStep.SELECT_PROFILES,
    val addChildFlow: AddChildFlow = AddChildFlow.NONE,
    val editMode: Boolean = false,
    val selectMode: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isOnboarding", isOnboarding)
        // The enums go in as Serializable values; fromBundle casts them back with as?, so a
        // missing key or a value of another type becomes SELECT_PROFILES or AddChildFlow.NONE.
        putSerializable("initialStep", initialStep)
        putSerializable("addChildFlow", addChildFlow)
        putBoolean("editMode", editMode)
        putBoolean("selectMode", selectMode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingActivityArgs {
            // The class loader is set before the first read, so the Serializable enums are read
            // back with the loader of the app's own classes.
            bundle.setClassLoader(OnboardingActivityArgs::class.java.classLoader)
            return OnboardingActivityArgs(
                isOnboarding = bundle.getBoolean("isOnboarding", false),
                initialStep = bundle.getSerializable("initialStep") as? OnboardingProfilesStep
                    ?: OnboardingProfilesStep.SELECT_PROFILES,
                addChildFlow = bundle.getSerializable("addChildFlow") as? AddChildFlow ?: AddChildFlow.NONE,
                editMode = bundle.getBoolean("editMode", false),
                selectMode = bundle.getBoolean("selectMode", false),
            )
        }
    }
}
