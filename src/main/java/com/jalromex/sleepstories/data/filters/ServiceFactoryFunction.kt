/*
 * Two-argument callbacks picked by `kind`. Kind 0 applies the content filter to a list using the
 * content cache, and kind 1 maps a search Response together with a list. Any other kind creates
 * the profile-id data source from a Koin Scope and ignores the second argument.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.data.search.SearchRepositoryImpl
import retrofit2.Response
import app.di2.DefaultPreferences
import org.koin.core.scope.Scope

class ServiceFactoryFunction(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> ContentFilterRepository.applyContentFilter(p1 as ContentCache, p2 as List<*>)
            1 -> SearchRepositoryImpl.mapSearchResponse(p1 as List<*>, p2 as Response<*>)
            else -> createProfileIdDataSource(p1 as Scope)
        }
    }

    private fun createProfileIdDataSource(
        scope: Scope
    ): CurrentProfileIdSharedPrefsDataSource {
        // The data source wraps preferences obtained from `DefaultPreferences.load`, using a value
        // taken from the scope through `bs.k_2.a`.
        return CurrentProfileIdSharedPrefsDataSource(
            DefaultPreferences.load("getDefaultSharedPreferences(...)", bs.k_2.a(scope), 0)
        )
    }

}
