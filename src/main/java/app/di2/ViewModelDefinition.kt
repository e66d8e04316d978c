/*
 * Builds PuzzleViewModel from seven lookups in the scope.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import puzzle.PuzzleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Only the first two lookups are typed; the others are inferred from the constructor's parameter
 * types. The sixth is resolved under a named qualifier, so it must be registered under that same
 * string.
 */
internal val PuzzleViewModelDefinition: Scope.(parameterHolder: ParametersHolder) -> PuzzleViewModel = {
    PuzzleViewModel(
        get<InteractivesRepository>(),
        get<AppInfoRepository>(),

        get(),
        get(),

        get(),
        get(StringQualifier("05f")),
        get(),
    )
}
