/*
 * Supplies a LottieDataSource built with androidContext(), creating a new one on each call.
 */
package app.di2

import bs.androidContext
import com.jalromex.sleepstories.networking.LottieDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LottieDefinition: Scope.(parameterHolder: ParametersHolder) -> LottieDataSource = {
    LottieDataSource(androidContext())
}
