/*
 * Creates a StoryCompletedCounterRepository around the StoryCompletedCounterDataSource that the
 * Koin scope resolves.
 */
package app.di2

import com.jalromex.sleepstories.data.StoryCompletedCounterDataSource
import com.jalromex.sleepstories.data.StoryCompletedCounterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoryCompletedCounterRepositoryFactory :
    Function2<Scope, ParametersHolder, StoryCompletedCounterRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StoryCompletedCounterRepository {
        // This is the only dependency. If Koin has no definition for it, the call throws and
        // construction never happens.
        val source = scope.get<StoryCompletedCounterDataSource>()
        return StoryCompletedCounterRepository(source)
    }
}
