package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the onboarding graph's interests step (written by hand, as the generator would). */
data class InterestsArgs(val isOnboarding: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isOnboarding", isOnboarding) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterestsArgs = InterestsArgs(bundle.getBoolean("isOnboarding", false))
    }
}
