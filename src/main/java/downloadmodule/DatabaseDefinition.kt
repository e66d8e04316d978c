package downloadmodule

import androidx.media3.database.StandaloneDatabaseProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the database that the download index and the downloads cache share.
 */
class DatabaseDefinition : (Scope, ParametersHolder) -> StandaloneDatabaseProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StandaloneDatabaseProvider =
        StandaloneDatabaseProvider(scope.androidContext())
}
