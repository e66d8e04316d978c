/*
 * Hosts the subscription screen: it collects the view model's UI state with lifecycle awareness,
 * reports screen creation with the onboarding flag, and renders the offers inside the app theme.
 */
package app.subscription.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.subscribe.SubscribeViewModel
import app.ui.compose.MainComposables
import app.ui.theme.AppTheme
import app.util.findActivity
import org.koin.androidx.compose.koinViewModel

@Composable
fun SubscriptionFlow(
  onboarding: Boolean,
  viewModel: SubscribeViewModel = koinViewModel(),
) {
  val context = LocalContext.current
  val activity = remember { context.findActivity() }
  val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()

  BackHandler(enabled = false) {
    viewModel.onCloseRequested()
  }

  LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
    viewModel.onScreenCreated(onboarding)
  }

  // Only the first true flag among parental gate failure, error and purchase launch gets its
  // one-shot effect. Keyed on Unit, the effect runs once when its branch enters composition, and
  // runs again only after the branch leaves and returns.
  if (state.value.parentalGateFailed) {
    LaunchedEffect(Unit) {
      viewModel.showParentalGateFailure(context)
    }
  } else if (state.value.showError) {
    LaunchedEffect(Unit) {
      viewModel.showErrorMessage(context)
    }
  } else if (state.value.launchPurchase) {
    LaunchedEffect(Unit) {
      viewModel.launchPurchase(activity)
    }
  }

  AppTheme {
    OffersSubscription(
      onboarding = onboarding,
      context = context,
      state = state.value,
      viewModel = viewModel,
    )
  }
}
