/*
 * Supplies a new in-memory holder for the current profile id on each call; it needs no
 * dependencies.
 */
package app.di2

import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CurrentProfileIdDefinition: Scope.(parameterHolder: ParametersHolder) -> CurrentProfileIdInMemoryDataSource = {
    CurrentProfileIdInMemoryDataSource()
}
