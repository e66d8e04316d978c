/*
 * Creates a BreathingViewModel from a LastPlayedRepository, ServiceLocator, AppLogger and
 * ElapsedTimer. Each is resolved from the Koin scope by type, with no qualifier or parameters, in
 * constructor order.
 */
package app.di2

import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.LastPlayedRepository
import logging.AppLogger
import org.koin.core.parameter.ParametersHolder
import ui.breathing.BreathingViewModel
import org.koin.core.scope.Scope

class LastPlayedViewModelFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BreathingViewModel(
            scope.get<LastPlayedRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<AppLogger>(null, null),
            scope.get<ElapsedTimer>(null, null),
        )
    }
}
