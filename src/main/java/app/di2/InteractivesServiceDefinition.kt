/*
 * Wraps the interactives repository in InteractivesSourceImpl.
 */
package app.di2

import app.assets.InteractivesSourceImpl
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is resolved by type from the scope, and a new wrapper is made on each call.
 */
internal val InteractivesServiceDefinition: Scope.(parameterHolder: ParametersHolder) -> InteractivesSourceImpl = {
    InteractivesSourceImpl(
        get<InteractivesRepository>()
    )
}
