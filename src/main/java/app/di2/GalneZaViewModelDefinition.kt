/*
 * Creates the GalneZaViewModel from a GalneZaRepository, a ServiceLocator and a SavedStateHandle,
 * all fetched from the scope and passed by position.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.galneza.GalneZaViewModel
import com.jalromex.sleepstories.data.galneza.GalneZaRepository

class GalneZaViewModelDefinition : Function2<Scope, ParametersHolder, GalneZaViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GalneZaViewModel {
        val galneZaRepository: GalneZaRepository = scope.get(GalneZaRepository::class)
        // Though named logSink, this local holds a ServiceLocator, not a LogSink, and the view
        // model's second argument receives it.
        val logSink: ServiceLocator = scope.get(ServiceLocator::class)
        val savedStateHandle: SavedStateHandle = scope.get(SavedStateHandle::class)
        return GalneZaViewModel(galneZaRepository, logSink, savedStateHandle)
    }
}
