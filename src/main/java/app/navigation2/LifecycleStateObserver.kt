/*
 * Copies the target state of each host lifecycle event into the navigation controller and, once a
 * graph is set, into every entry of its back queue.
 */
package app.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class LifecycleStateObserver(val controller: NavController) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        controller.hostLifecycleState = event.targetState
        if (controller.graph != null) {
            val entries = controller.backQueue.toMutableList()
            for (entry: NavBackStackEntry in entries) {
                // Each entry gets the event's target state both as its host state and as its own
                // state before updateState recalculates it.
                entry.impl.entry.hostLifecycleState = event.targetState
                entry.impl.lifecycleState = event.targetState
                entry.impl.updateState()
            }
        }
    }

}
