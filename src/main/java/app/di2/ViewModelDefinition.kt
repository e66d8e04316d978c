package app.di2

import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import puzzle.PuzzleViewModel
import tt.ParametersHolder
import ut.NamedQualifier
import xt.Scope

/**
 * Arguments are resolved by inferred parameter type, and the sixth needs the named qualifier to
 * select its binding. Argument order must match the constructor.
 */
internal val PuzzleViewModelDefinition: Scope.(parameterHolder: ParametersHolder) -> PuzzleViewModel = {
    PuzzleViewModel(
        get<InteractivesRepository>(),
        get<AppInfoRepository>(),

        get(),
        get(),

        get(),
        get(NamedQualifier("05f")),
        get(),
    )
}
