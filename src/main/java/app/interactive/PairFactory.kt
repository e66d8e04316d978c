package app.interactive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.jalromex.sleepstories.domain.DisabledLandingPage
import app.ui.components.GlobalLoader

/** Kotlin function of two arguments whose body is picked by [target]. */
class PairFactory(@JvmField val target: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Target 0 builds DisabledLandingData. Any other target runs the loader composable, with p1 as
     * the Composer and p2 as the changed flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (target) {
        0 -> DisabledLandingData(p1 as DisabledLandingPage, p2 as ProfilesCache)
        else -> {
            // A composable lambda is called at runtime with the composer and the changed flags
            @Suppress("UNCHECKED_CAST")
            (loaderContent as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        }
    }

    /**
     * Kept in the companion so the loader lambda is created once and shared by all instances.
     */
    private companion object {

        /** Shows the [GlobalLoader] with its default arguments. */
        val loaderContent: @Composable () -> Unit = { GlobalLoader() }
    }
}
