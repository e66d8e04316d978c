/*
 * Only when the event's action code is 0 does it send the query analytics and then call b on the
 * listener, if there is one. It returns false for every event.
 */
package app.search.ui

import v2.b

import android.view.MotionEvent
import app.search.SearchViewModel
import v2.q3_2

class TouchListener(
    val viewModel: SearchViewModel,
    val touchListener: q3_2?
) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? {
        val event = input as MotionEvent
        if (event.action == 0) {
            viewModel.sendQueryAnalytics()
            val listener = touchListener
            if (listener != null) {
                listener.b()
            }
        }
        return false
    }
}
