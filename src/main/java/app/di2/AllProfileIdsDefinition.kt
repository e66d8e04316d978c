package app.di2

import com.jalromex.sleepstories.data.profiles.AllProfileIdsDataSource
import com.jalromex.sleepstories.data.profiles.AllProfileIdsInMemoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The account's profile ids are held only in memory for the life of the process.
 */
class AllProfileIdsDefinition : (Scope, ParametersHolder) -> AllProfileIdsDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AllProfileIdsDataSource =
        AllProfileIdsInMemoryDataSource()
}
