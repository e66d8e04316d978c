/*
 * Moves the add-child step's two arguments into and out of a Bundle; both directions use the same
 * keys, so toBundle followed by fromBundle gives back an equal value.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.ui.profiles.AddChildFlow

/** Arguments of the onboarding graph's add-child step (written by hand, as the generator would). */
data class AddChildArgs(
    val isOnboarding: Boolean = false,
    val addChildFlow: AddChildFlow = AddChildFlow.NONE,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isOnboarding", isOnboarding)
        putSerializable("addChildFlow", addChildFlow)
    }

    /**
     * A missing key, or a value of another type, reads back as false and AddChildFlow.NONE.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddChildArgs = AddChildArgs(
            bundle.getBoolean("isOnboarding", false),
            bundle.getSerializable("addChildFlow") as? AddChildFlow ?: AddChildFlow.NONE,
        )
    }
}
