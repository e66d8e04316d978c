package app.profiles

import app.navigation.FlowDependencies
import logging.AppLog

/**
 * A purchase outside onboarding starts the home flow directly.
 */
internal fun FlowDependencies.onSubscriptionPurchasedOutsideOnboarding() {
  AppLog.tag("RootFlowCoordinator")
  AppLog.debug("Subscription purchased outside of onboarding, start home flow")
  homeFlowCoordinator.value.start()
}
