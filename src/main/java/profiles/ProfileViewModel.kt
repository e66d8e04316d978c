package profiles

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.ui.profiles.manage.ManageProfilesStep

/**
 * The manage-profiles activity's arguments (written by hand, as the generator would): the step it
 * opens on, which `ManageProfilesActivity.createIntent` puts under "initialStep", and the flags of
 * the profiles selection.
 */
data class ProfileViewModel(
    val initialStep: ManageProfilesStep = ManageProfilesStep.SELECT_PROFILES,
    val isOnboarding: Boolean = false,
    val isEditMode: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("initialStep", initialStep)
        putBoolean("isOnboarding", isOnboarding)
        putBoolean("isEditMode", isEditMode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileViewModel {
            bundle.setClassLoader(ProfileViewModel::class.java.classLoader)
            return ProfileViewModel(
                initialStep = bundle.getSerializable("initialStep") as? ManageProfilesStep
                    ?: ManageProfilesStep.SELECT_PROFILES,
                isOnboarding = bundle.getBoolean("isOnboarding", false),
                isEditMode = bundle.getBoolean("isEditMode", false),
            )
        }
    }
}
