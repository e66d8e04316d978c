/*
 * Builds a BedtimeRemindersManager from the app info repository, two reminder data sources and a
 * context, all resolved from the Koin scope passed to invoke.
 */
package app.di2

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BedtimeRemindersManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Caller parameters are ignored; every argument comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            BedtimeRemindersManager(
                    appInfoRepository = scope.get(),
                    bedtimeRemindersSettingsDataSource = scope.get(),
                    bedtimeRemindersRemoteConfigDataSource = scope.get(),
                    context = scope.get()
            )
}
