package app.navroutes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import timber.log.Timber
import timber.log.a
import ui.components.slideComposable

// Several small callbacks share this class; `kind` selects which one runs.
class ProfilesFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The input type depends on kind: a NavGraphBuilder for 0, ignored for 2, and a
     * Throwable for any other value. A mismatched input throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = input as NavGraphBuilder
                // The three steps between the entry and selection screens use slideComposable.
                // NoneProfileStep and SelectProfile use a plain composable.
                builder.composable<NoneProfileStep>(content = ProfilesComposableRoute)
                builder.slideComposable<NameAgeRoute>(TransitionComposableRoute)
                builder.slideComposable<LocationRoute>(TransitionHostRoute)
                builder.slideComposable<GoalsRoute>(TransitionLambdaRoute)
                builder.composable<SelectProfile>(content = ComposableLambdaRoute)
                Unit
            }
            2 -> Unit
            else -> {
                val error = input as Throwable
                Timber.tag("RecommendedPlaylistsViewModel")
                Timber.a("Error loading content: %s", error.message)
                Unit
            }
        }
    }
}
