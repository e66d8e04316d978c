/*
 * Builds an EditSettingsRepository for Koin, fetching each of its five constructor arguments from
 * the supplied scope by the type that parameter declares.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EditSettingsRepositoryDefinition :
    (Scope, ParametersHolder) -> EditSettingsRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): EditSettingsRepository {
        // If any of these types has no binding, get throws and no repository is created.
        return EditSettingsRepository(
            accountProfileDataSource = p1.get(),
            accountDataSource = p1.get(),
            editSettingsStorageDataSource = p1.get(),
            currentProfileIdInMemoryDataSource = p1.get(),
            cachingDataSource = p1.get()
        )
    }

}
