/*
 * Builds a fresh PreviouslySelectedPlaylistTabDataSource on each invoke with no dependencies. The
 * expression body lets Kotlin infer the return type that Function2 requires.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.PreviouslySelectedPlaylistTabDataSource

class PreviouslySelectedTabDefinition : Function2<Scope, ParametersHolder, PreviouslySelectedPlaylistTabDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PreviouslySelectedPlaylistTabDataSource()
}
