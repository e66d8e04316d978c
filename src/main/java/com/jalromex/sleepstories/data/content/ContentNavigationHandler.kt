/*
 * One-argument function. Kind 0 maps a ContentCache through ContentCombinedRepository. Any other
 * kind configures a NavOptionsBuilder to pop the back stack up to the LOGIN route and returns
 * Unit.
 */
package com.jalromex.sleepstories.data.content

import androidx.navigation.NavOptionsBuilder

import com.jalromex.sleepstories.data.filters.ContentCache

import app.account.nav.PopUpToInclusive

// One-argument function whose body is selected by [kind]
class ContentNavigationHandler(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> ContentCombinedRepository.mapContentCache(o as ContentCache)
            else -> {
                val builder = o as NavOptionsBuilder
                builder.popUpTo("LOGIN") { PopUpToInclusive()(this) }
                Unit
            }
        }
    }
}
