/*
 * Drives the duplicate-account screen from its view model's state. The view model gets the user
 * name on create, and the suggested-action panel is shown when the state allows it. One-shot
 * navigation flags become calls to the navigation callbacks and are then cleared. When no
 * navigation is pending, a duplicate-account dialog is opened from an effect.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

@Composable
fun DuplicateAccountContent(
    viewModel: DuplicateAccountViewModel = koinViewModel(),
    userName: String,
    openLogin: (String) -> Unit,
    openContactUs: (String) -> Unit,
    onSubTransferred: () -> Unit,
) {

    // This runs when the lifecycle reaches ON_CREATE, not on every recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate(userName)
    }

    val duplicateAccountState by viewModel.uiState.collectAsStateWithLifecycle()

    if (duplicateAccountState.showSuggestion) {
        // The suggestion is only shown once a title is available.
        duplicateAccountState.title?.let { title ->
            SuggestedAction(
                title = title,
                isLoading = duplicateAccountState.isLoading,
                showBackButton = duplicateAccountState.showBackButton,
                showContactSupport = duplicateAccountState.showContactSupport,
                subTransferFailed = duplicateAccountState.subTransferFailed,
                showTransferButton = duplicateAccountState.showTransferButton,
                backButtonClicked = viewModel::loginClicked,
                buttonClicked = viewModel::transferSubscriptionClicked,
                contactSupportClicked = viewModel::contactSupportClicked
            )
        }
    }
    val context = LocalContext.current
    // Only the first matching case runs, so login comes before contact-us, then the transfer
    // result, then the dialog. Each navigation is reset right after it fires, so a recomposition
    // does not fire it again.
    when {
        duplicateAccountState.navigateToLogin != null -> {
            openLogin(duplicateAccountState.navigateToLogin!!)
            viewModel.resetNavigation(true)
        }
        duplicateAccountState.navigateToContactUs != null -> {
            openContactUs(duplicateAccountState.navigateToContactUs!!)
            viewModel.resetNavigation(true)
        }
        duplicateAccountState.navigateToSubTransferred -> {
            onSubTransferred()
            viewModel.resetNavigation(false)
        }
        // The effect is keyed on Unit, so the dialog is requested once while this branch stays in
        // the composition.
        duplicateAccountState.showDuplicateAccountDialog -> LaunchedEffect(Unit) {
            viewModel.showDuplicateAccountDialog(context)
        }
    }
}
