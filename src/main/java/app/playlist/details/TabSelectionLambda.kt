/*
 * Handles two callbacks by kind: passing a SelectedContentOriginHolder to the hosting activity, or
 * routing a MainTab selection through MainActivityRouter. Both branches return Unit, and tabs not
 * listed fall through without any effect.
 */
package app.playlist.details

import app.navigation3.MainActivityRouter
import app.navigation3.MainTab
import app.navigation3.NavigateToInteractiveLandingCoroutine
import app.navigation3.OriginListener
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

class TabSelectionLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment: Fragment = target as PlaylistDetailsFragment
                val holder = p1 as SelectedContentOriginHolder
                val activity: FragmentActivity = fragment.Y()
                // The holder is delivered only when the activity implements OriginListener;
                // otherwise it is dropped silently.
                val listener = activity as? OriginListener
                listener?.onContentOriginSelected(holder)
            }
            else -> {
                val router = target as MainActivityRouter
                when (p1 as MainTab) {
                    MainTab.HOME -> router.navigateToHome()
                    MainTab.RELAX -> router.navigateToRelax(null, null)
                    MainTab.SLEEP -> router.navigateToSleep()
                    MainTab.LIBRARY -> {
                        // LIBRARY navigates through the activity's NavController to
                        // library_tab_navigation with navOptions(false), and does nothing when
                        // getNavController returns null.
                        val navController: NavController? = router.activity.getNavController()
                        navController?.b(R.id.library_tab_navigation, null, MainActivityRouter.navOptions(false))
                    }
                    MainTab.PLAY -> {
                        // PLAY passes a NavigateToInteractiveLandingCoroutine built with the
                        // router to es.e_2.b, along with the viewModelScope of router.scopeOwner.
                        es.e_2.b(router.scopeOwner.viewModelScope, null, null, NavigateToInteractiveLandingCoroutine(router, null), 3)
                    }
                    else -> {
                    }
                }
            }
        }
        return Unit
    }
}
