/*
 * Creates a LocaleRepository around the LocaleDataSource resolved from the Koin scope.
 */
package app.di2

import com.jalromex.sleepstories.data.locale.LocaleDataSource
import com.jalromex.sleepstories.data.locale.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocaleRepositoryFactory : Function2<Scope, ParametersHolder, LocaleRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocaleRepository {
        // A missing definition makes Koin throw before construction.
        val localeDataSource = scope.get<LocaleDataSource>()
        return LocaleRepository(localeDataSource)
    }
}
