package moduledefinitions

import downloads.StoryDownloadService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the download tracker; the download manager definition registers it as its
 * listener.
 */
class TrackerDefinitions(val kind: Int) : (Scope, ParametersHolder) -> StoryDownloadService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryDownloadService = StoryDownloadService()
}
