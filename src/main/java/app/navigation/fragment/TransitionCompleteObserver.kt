/*
 * Observes a fragment's lifecycle and waits for ON_DESTROY. It then finds the latest in-transition
 * back stack entry whose id equals the fragment's tag and marks that transition complete on the
 * navigator's state. When verbose logging is on, it logs before completing.
 */
package app.navigation.fragment

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.fragment.app.Fragment

class TransitionCompleteObserver(
    val navigator: FragmentNavigator
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            val fragment = source as Fragment
            // lastOrNull picks the most recently added matching entry; if nothing matches, there
            // is nothing to complete.
            val entry = navigator.navigatorState.transitions.flow.value
                .lastOrNull { entry -> entry.id == fragment.tag }
            if (entry != null) {
                if (FragmentNavigator.isVerboseLoggingEnabled()) {
                    Log.v(
                        "FragmentNavigator", "Marking transition complete for entry $entry due to fragment " +
                            "$source lifecycle reaching DESTROYED"
                    )
                }
                navigator.navigatorState.completeTransition(entry)
            }
        }
    }
}
