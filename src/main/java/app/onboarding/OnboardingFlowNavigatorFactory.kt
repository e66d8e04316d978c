package app.onboarding

import navigation.OnboardingFlowNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the OnboardingFlowNavigator single (ViewModelsModule registers kind 1); its
 * LogSink comes from the scope.
 */
class OnboardingFlowNavigatorFactory(val kind: Int) : (Scope, ParametersHolder) -> OnboardingFlowNavigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingFlowNavigator =
        OnboardingFlowNavigator(scope.get())
}
