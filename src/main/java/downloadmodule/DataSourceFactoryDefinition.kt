package downloadmodule

import androidx.media3.datasource.DefaultDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the upstream data source factory the download manager downloads through.
 */
class DataSourceFactoryDefinition : (Scope, ParametersHolder) -> DefaultDataSource.Factory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultDataSource.Factory =
        DefaultDataSource.Factory(scope.androidContext())
}
