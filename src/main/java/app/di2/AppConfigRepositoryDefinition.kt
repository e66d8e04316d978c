package app.di2

import com.jalromex.sleepstories.data.version.AppConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppConfigRepositoryDefinition :
    (Scope, ParametersHolder) -> AppConfigRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppConfigRepository {
        // Eleven dependencies are resolved left to right, and a failure in any get() aborts
        // construction, so every one must be registered in a reachable scope.
        return AppConfigRepository(
            dataSource1 = p1.get(),
            dataSource2 = p1.get(),
            dataSource3 = p1.get(),
            dataSource4 = p1.get(),
            dataSource5 = p1.get(),
            dataSource6 = p1.get(),
            dataSource7 = p1.get(),
            dataSource8 = p1.get(),
            popupRemoteRepository = p1.get(),
            onboardingStorageRepository = p1.get(),
            handler = p1.get()
        )
    }

}
