/*
 * Handles authentication skipped during onboarding: it logs under the RootFlowCoordinator tag and
 * starts the home flow coordinator.
 */
package app.di2

import app.navigation.FlowDependencies
import timber.log.Timber

class AuthSkippedHandler(
    private val receiver: FlowDependencies,
) : () -> Unit {
    override operator fun invoke() {
        Timber.tag("RootFlowCoordinator")
        Timber.d("auth skipped during onboarding, start home flow")
        receiver.homeFlowCoordinator.value.start()
    }
}
