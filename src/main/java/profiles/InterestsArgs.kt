package profiles

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the manage-profiles graph's step (written by hand, as the generator would; the activity passes none). */
class InterestsArgs : NavArgs {

    fun toBundle(): Bundle = Bundle()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterestsArgs = InterestsArgs()
    }
}
