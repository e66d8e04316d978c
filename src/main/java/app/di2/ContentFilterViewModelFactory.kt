/*
 * Builds a ContentViewModel from the ContentFilterRepository and ServiceLocator, resolved without
 * qualifier from the given Koin scope. The repository is looked up first because Kotlin evaluates
 * arguments left to right.
 */
package app.di2

import app.analytics.ServiceLocator
import app.content.ContentViewModel
import com.jalromex.sleepstories.data.filters.ContentFilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentFilterViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ContentViewModel(
            scope.get<ContentFilterRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
        )
    }
}
