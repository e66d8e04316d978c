/*
 * Builds a ContentFilterRepository from the content and recommended-playlist repositories found in
 * the given Koin scope. The parameters holder is never read.
 */
package app.di2

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.ContentFilterRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentFilterRepositoryDefinition : (Scope, ParametersHolder) -> ContentFilterRepository {
    /**
     * The order follows the constructor's two parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContentFilterRepository =
        ContentFilterRepository(
            scope.get<ContentRepository>(),
            scope.get<RecommendedPlaylistRepository>()
        )
}
