package app.di2

import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import puzzle.PuzzleViewModel
import r1.ContentScope
import tt.ParametersHolder
import ut.NamedQualifier
import xt.Scope
import z0.StateHost
import z0.StateValue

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

// Reads the current value of the host's state.
internal val hostStateValue: (ContentScope, StateHost) -> StateValue = { _, host ->
    host.owner.state.value
}
