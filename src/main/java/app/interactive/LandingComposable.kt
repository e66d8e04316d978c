/*
 * Composable content for the landing route that follows the same pattern as
 * DisabledLandingComposable: three activity-bound callbacks are stored in the composer and passed
 * to LandingRoute. Back finishes the activity. Opening an interactive uses a type 0
 * ActivityLaunchLambda that starts the flow for a String id. The selection callback finishes the
 * activity and then opens the subscribe screen.
 */
package app.interactive

import f1.E
import f1.a
import f1.a_2
import f1.g
import f1.l

import app.landing.LandingRoute
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import f1.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda

class LandingComposable(
    val activity: InteractiveLandingActivity
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as q_2
        // Each callback is kept in the composer and only recreated when the activity changes
        val backChanged = composer.l(activity)
        var onBack = composer.g()
        val empty = q_2.a_2.a
        if (backChanged || onBack === empty) {
            onBack = { activity.finish() }
            composer.E(onBack)
        }
        val openChanged = composer.l(activity)
        var onOpenInteractive = composer.g()
        if (openChanged || onOpenInteractive === empty) {
            onOpenInteractive = ActivityLaunchLambda(0, activity)
            composer.E(onOpenInteractive)
        }
        val selectionChanged = composer.l(activity)
        var onSelection = composer.g()
        if (selectionChanged || onSelection === empty) {
            // finish is called before showSubscribeScreen, so the subscribe screen is requested
            // from an activity that is already finishing.
            onSelection = { activity.finish(); activity.showSubscribeScreen() }
            composer.E(onSelection)
        }
        val content: @Composable () -> Unit = {
        LandingRoute(
            onBack as () -> Unit,
            onOpenInteractive as (String) -> Unit,
            onSelection as () -> Unit,
        ) }
        // This key is the same one LandingLambda passes when it registers the landing route.
        composableLambda(composer, 307507599, true, content).invoke(composer, 0)
        return Unit
    }
}
