/*
 * Composable content for the disabled landing route, which builds three callbacks bound to the
 * activity, stores them in the composer and passes them to LandingContent. Back finishes the
 * activity, and support finishes it and then opens the subscribe screen. The service callback is a
 * type 0 ServiceStarterLambda that starts playback for a selected item.
 */
package app.interactive

import f1.E
import f1.a
import f1.a_2
import f1.g
import f1.l

import app.landing.LandingContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import f1.q_2

class DisabledLandingComposable(
    val activity: InteractiveLandingActivity
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as q_2
        // Each callback is kept in the composer and only recreated when the activity changes
        val backChanged = composer.l(activity)
        var onBack = composer.g()
        val empty = q_2.a_2.a
        // The stored value is replaced when l returns true or when g gives back the empty value,
        // as on the first composition; otherwise the earlier callback is reused.
        if (backChanged || onBack === empty) {
            onBack = { activity.finish() }
            composer.E(onBack)
        }
        val supportChanged = composer.l(activity)
        var onSupport = composer.g()
        if (supportChanged || onSupport === empty) {
            onSupport = { activity.finish(); activity.showSubscribeScreen() }
            composer.E(onSupport)
        }
        val serviceChanged = composer.l(activity)
        var onStartService = composer.g()
        if (serviceChanged || onStartService === empty) {
            onStartService = ServiceStarterLambda(0, activity)
            composer.E(onStartService)
        }
        val content: @Composable () -> Unit = {
        LandingContent(
            onBack as () -> Unit,
            onSupport as () -> Unit,
            onStartService as (SelectedContentOriginHolder) -> Unit,
        ) }
        // This key is the same one LandingLambda passes when it registers the disabled_landing
        // route.
        composableLambda(composer, -2079232250, true, content).invoke(composer, 0)
        return Unit
    }
}
