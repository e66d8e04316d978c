/*
 * Logs a debug line and starts the home flow coordinator after a purchase made outside onboarding.
 */
package app.profiles

import app.navigation.FlowDependencies
import timber.log.Timber

internal fun FlowDependencies.onSubscriptionPurchasedOutsideOnboarding() {
  Timber.tag("RootFlowCoordinator")
  Timber.d("Subscription purchased outside of onboarding, start home flow")
  homeFlowCoordinator.value.start()
}
