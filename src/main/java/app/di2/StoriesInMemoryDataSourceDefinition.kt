package app.di2

import com.jalromex.sleepstories.data.content.StoriesInMemoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the in-memory story list from the stored static and dynamic content; all six sources come
 * from the scope.
 */
class StoriesInMemoryDataSourceDefinition : (Scope, ParametersHolder) -> StoriesInMemoryDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoriesInMemoryDataSource =
        StoriesInMemoryDataSource(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
}
