/*
 * Koin factory that builds GalneZaRemoteDataSource from one scope dependency.
 */
package app.di2

import com.jalromex.sleepstories.data.galneza.GalneZaRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GalneZaFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GalneZaRemoteDataSource(scope.get()
        )
}
