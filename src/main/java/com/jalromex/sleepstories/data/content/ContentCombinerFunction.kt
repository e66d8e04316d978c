/*
 * Two-argument function that dispatches on kind. Kind 0 merges two lists through
 * ContentCombinedRepository.combineLists. Kind 1 builds an AppConfigCacheDataSource from a Koin
 * scope's default shared preferences. Any other kind calls d0 on an s2.t_2 with a nullable Int.
 */
package com.jalromex.sleepstories.data.content

import com.jalromex.sleepstories.data.filters.AppConfigCacheDataSource

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

import app.di2.SharedPrefsProvider

// Two-argument function whose body is selected by [kind]
class ContentCombinerFunction(
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            0 -> ContentCombinedRepository.combineLists(o as List<*>, o1 as List<*>)
            1 -> {
                val scope = o as Scope
                AppConfigCacheDataSource(
                    SharedPrefsProvider.defaultSharedPreferences(
                        "getDefaultSharedPreferences(...)",
                        scope.androidContext(),
                        0
                    )
                )
            }
            else -> (o as s2.t_2).d0(o1 as Int?)
        }
    }
}
