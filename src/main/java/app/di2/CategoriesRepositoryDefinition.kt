/*
 * Supplies Koin with a CategoriesRepository whose only dependency, the content repository, is
 * looked up in the calling scope by its declared type.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.CategoriesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoriesRepositoryDefinition :
    (Scope, ParametersHolder) -> CategoriesRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoriesRepository {
        return CategoriesRepository(
            contentRepository = p1.get()
        )
    }

}
