/*
 * Turns a call's argument into one of three actions, picked by id: 0 logs any error on a
 * BedtimeReminderResult, 1 returns a LayoutItem's value, and any other id hides the keyboard for a
 * View.
 */
package app.analytics

import android.view.View
import app.account.nav.BedtimeReminderResult
import layout.LayoutItem
import ui.components.DisposableUtils
import timber.log.Timber

class AnalyticsCallback(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val result = p1 as BedtimeReminderResult
            result.error?.let {
                val log = Timber.Forest
                log.tag("MediaServiceAnalytics")
                log.e(it)
            }
            Unit
        }
        1 -> (p1 as LayoutItem).value
        else -> {
            DisposableUtils.hideKeyboard(p1 as View)
            Unit
        }
    }


}
