/*
 * Koin definition that returns a new profiles ActivityHolder, built with no arguments, on each
 * call; both inputs are ignored.
 */
package app.di2

import com.jalromex.sleepstories.ui.profiles.ActivityHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfilesViewModelFactory : (Scope, ParametersHolder) -> ActivityHolder {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): ActivityHolder = ActivityHolder()
}
