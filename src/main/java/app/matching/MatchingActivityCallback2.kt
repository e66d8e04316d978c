/*
 * Ignores its Unit argument and forwards each call to the activity's onInteractiveEvent.
 */
package app.matching

import com.zaltevio.interactives.matching.MatchingActivity

class MatchingActivityCallback2(private val activity: com.zaltevio.interactives.matching.MatchingActivity) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        activity.onInteractiveEvent()
    }
}
