package app.di2

import com.jalromex.sleepstories.data.series.SeriesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SeriesRepositoryDefinition :
    (Scope, ParametersHolder) -> SeriesRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): SeriesRepository {
        // The dependency type comes from the contentRepository parameter's declared type, not from this
        // call.
        return SeriesRepository(
            contentRepository = p1.get()
        )
    }

}
