/*
 * Gives Koin a HeaderDataRepository built around a single profilesCachingRepository resolved from
 * the calling scope, and the parameter holder is not read.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.HeaderDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HeaderDataRepositoryDefinition :
    (Scope, ParametersHolder) -> HeaderDataRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): HeaderDataRepository {
        return HeaderDataRepository(
            profilesCachingRepository = p1.get()
        )
    }

}
