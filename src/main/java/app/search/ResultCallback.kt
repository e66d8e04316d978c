package app.search

import main.MainNavigationHandler

/**
 * kind 0 ignores the result. Any other kind needs a MainNavigationHandler target and a Boolean
 * result.
 */
class ResultCallback(val kind: Int, val target: Any?) : h.b_2<Any?> {

    override fun b(o: Any?) {
        when (kind) {
            0 -> {
                // The search screen ignores this result
            }
            else -> {
                val handler = target as MainNavigationHandler
                val granted = o as Boolean
                handler.host.permissionState.notificationsGranted().j(granted)
            }
        }
    }
}
