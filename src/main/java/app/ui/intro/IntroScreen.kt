/*
 * Connects IntroViewModel to the intro UI. On lifecycle create, the screen's size, density and
 * tablet flags go to init, and on resume, onResume is called. Each new uiState goes, with the view
 * model's handlers, to IntroContent, which wraps IntroLayout in AppTheme. After the content, at
 * most one overlay branch runs: music and asset loading, the error sheet, or the duplicate-account
 * dialog. FloatingLogos gives FloatingLogosContent a full-size BoxWithConstraints scope to measure
 * against.
 */
package app.ui.intro

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.intro.IntroViewModel
import app.ui.components.DuplicateAccountContent
import app.ui.components.showErrorSheet
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.intro.IntroViewData
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme
import ui.components.DisposableUtils
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import ui.components.StoreLinks
import app.ui.components.DuplicateAccountViewModel

@Composable
fun IntroScreen(
    viewModel: IntroViewModel = koinViewModel<IntroViewModel>(),
    tabletLayout: Boolean,
    onPlayIntroEffect: () -> Unit,
) {
    val isTablet = DisposableUtils.isTabletScreen()
    val densityDpi = LocalConfiguration.current.densityDpi
    // containerSize is in pixels, not dp; init receives these raw pixel values together with
    // densityDpi.
    val containerSize = LocalWindowInfo.current.containerSize
    val screenWidth = containerSize.width
    val screenHeight = containerSize.height

    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        // The tabletLayout argument is passed as skipIntro, so a tablet layout asks the view model
        // to skip the intro.
        viewModel.init(
            skipIntro = tabletLayout,
            isTablet = isTablet,
            densityDpi = densityDpi,
            width = screenWidth,
            height = screenHeight,
        )
    }

    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val handleSignupClicked = viewModel::onSignUpClicked
    val handleLoginClicked = viewModel::onLoginClicked
    val handleForceUpdate = viewModel::onForceUpdateClicked
    IntroContent(
        uiState = uiState,
        onLogin = handleLoginClicked,
        onSignup = handleSignupClicked,
        onForceUpdateClicked = handleForceUpdate,
    )
    // A when runs only its first true branch, so while startBackgroundMusic is set, neither the
    // error sheet nor the dialog shows, even if their fields are set.
    when {
        uiState.startBackgroundMusic -> {
            onPlayIntroEffect()
            viewModel.loadAssets()
        }
        uiState.showErrorBottomSheet != null ->
            showErrorSheet(
                isVisible = true,
                errorSheetTitle = stringResource(R.string.network_error),
                errorSheetOnDismiss = { viewModel.hideErrorSheet() },
                errorSheetOnButtonClick = { viewModel.retry(uiState.showErrorBottomSheet) },
            )
        // The branch is reached only when showAccountLinkedDialog is non-null; the empty-string
        // fallback just gives email a non-null type.
        uiState.showAccountLinkedDialog != null ->
            DuplicateAccountContent(
                null,
                email = uiState.showAccountLinkedDialog ?: "",
                onSearchClicked = viewModel::onSearch,
                onSignInClicked = { viewModel.onSignIn(it) },
                onResetSearch = { viewModel.onResetSearch() },
            )
    }
}

@Composable
fun IntroContent(
    uiState: IntroViewData,
    onLogin: () -> Unit,
    onSignup: () -> Unit,
    onForceUpdateClicked: () -> Unit,
) {
    AppTheme {
        IntroLayout(
            uiState = uiState,
            onLogin = onLogin,
            onSignup = onSignup,
            onForceUpdateClicked = onForceUpdateClicked,
        )
    }
}

@Composable
fun FloatingLogos(showLogos: Boolean) {
    // FloatingLogosContent is an extension on BoxWithConstraintsScope and uses its maxHeight for
    // the height of the travel area, so it needs this scope.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        FloatingLogosContent(showLogos)
    }
}

/**
 * The intro screen's layers: the floating logos, the title and buttons once showContent is set,
 * and the force-update prompt. The buttons do nothing while the sign-up spinner shows
 * (GatedAction). A store flag set by onForceUpdateClicked opens that store's page.
 */
@Composable
fun IntroLayout(
    uiState: IntroViewData,
    onLogin: () -> Unit,
    onSignup: () -> Unit,
    onForceUpdateClicked: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        FloatingLogos(showLogos = uiState.showBackground)
        if (uiState.showContent) {
            // This call matches a different IntroContent, one taking state, onSignUp and onLogin,
            // not the themed wrapper above.
            IntroContent(
                state = uiState,
                onSignUp = { GatedAction(uiState, onSignup).invoke() },
                onLogin = { GatedAction(uiState, onLogin).invoke() },
            )
        }
        if (uiState.showForceUpdateDialog) {
            UpdatePrompt(onUpdate = onForceUpdateClicked)
        }
    }
    // The effect is keyed on both flags, so it starts the activity again only when one of them
    // changes, not on every recomposition.
    if (uiState.showGooglePlayStore || uiState.showAmazonAppStore) {
        val context = LocalContext.current
        LaunchedEffect(uiState.showGooglePlayStore, uiState.showAmazonAppStore) {
            // If both flags are set, the Amazon store page is opened.
            val storeUri = if (uiState.showAmazonAppStore) StoreLinks.amazonStoreUri else StoreLinks.playStoreUri
            context.startActivity(Intent(Intent.ACTION_VIEW, storeUri))
        }
    }
}

/**
 * The duplicate-account dialog under the parameter names this screen passes: the e-mail is the
 * user name, a search opens login with it, sign-in opens contact-us, and a reset follows the
 * subscription transfer. A null view model takes the Koin one, as the dialog's default does.
 */
@Composable
private fun DuplicateAccountContent(
    viewModel: DuplicateAccountViewModel?,
    email: String,
    onSearchClicked: (String) -> Unit,
    onSignInClicked: (String) -> Unit,
    onResetSearch: () -> Unit,
) {
    // The fully qualified name points at the components version, so this wrapper calls that
    // function and does not call itself.
    app.ui.components.DuplicateAccountContent(
        viewModel = viewModel ?: koinViewModel(),
        userName = email,
        openLogin = onSearchClicked,
        openContactUs = onSignInClicked,
        onSubTransferred = onResetSearch,
    )
}
