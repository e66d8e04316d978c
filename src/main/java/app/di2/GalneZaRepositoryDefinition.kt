package app.di2

import com.jalromex.sleepstories.data.galneza.GalneZaDataSource
import com.jalromex.sleepstories.data.galneza.GalneZaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for GalneZaRepository. Its only dependency is GalneZaDataSource, resolved from the
 * scope.
 */
class GalneZaRepositoryDefinition : (Scope, ParametersHolder) -> GalneZaRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GalneZaRepository {
        return GalneZaRepository(
            scope.get<GalneZaDataSource>())
    }
}
