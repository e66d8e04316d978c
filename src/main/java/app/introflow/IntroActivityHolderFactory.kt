package app.introflow

import com.jalromex.sleepstories.ui.intro.ActivityHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the intro ActivityHolder single (ViewModelsModule registers kind 1). The holder
 * starts empty.
 */
class IntroActivityHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> ActivityHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityHolder = ActivityHolder()
}
