/*
 * Two-argument function with two behaviors chosen by kind: kind 0 pairs two Booleans, and any
 * other kind builds a ContentStaticCacheDataSource from a Koin scope.
 */
package com.jalromex.sleepstories.data.content

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

import app.di2.SharedPrefsProvider

// Two-argument function whose body is selected by [kind]
class ContentBinaryFunction(
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            0 -> Pair(o as Boolean, o1 as Boolean)
            else -> {
                // The second argument is ignored here. The first must be a Koin Scope, because its
                // Android context supplies the default shared preferences.
                val scope = o as Scope
                ContentStaticCacheDataSource(
                    SharedPrefsProvider.defaultSharedPreferences(
                        "getDefaultSharedPreferences(...)",
                        scope.androidContext(),
                        0
                    )
                )
            }
        }
    }
}
