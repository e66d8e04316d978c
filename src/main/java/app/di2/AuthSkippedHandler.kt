package app.di2

import app.navigation.FlowDependencies

class AuthSkippedHandler(
    private val receiver: FlowDependencies,
) : () -> Unit {
    override operator fun invoke() {
        eu.a_2.a.o("RootFlowCoordinator")
        eu.a_2.a.a("auth skipped during onboarding, start home flow")
        // Always starts the home flow; no onboarding state is checked here.
        receiver.homeFlowCoordinator.value.start()
    }
}
