/*
 * Runs the login screen: it builds a data-bound form with Compose-hosted fields, passes typed
 * input and clicks to LoginViewModel, and reacts to the view model's events by navigating, opening
 * web pages, showing toasts or starting the sync service. When the view is created, the onboarding
 * view model and account service are attached to the activity, the view model is set up from the
 * navigation arguments, the binding is filled, and then the observers are registered. The login
 * result drives the loading and error state, and a successful login starts SyncService. Both
 * attached objects are detached again in onDestroy.
 */
package com.jalromex.sleepstories.ui.account.login

import account.AccountService
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.signup.AccountScreenType
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.onboarding.OnboardingViewModel
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import common.Resource
import common.hideKeyboard
import common.isTablet
import common.isValidEmail
import common.isValidPassword
import common.maskPassword
import components.InputField
import components.ParentalGateDialog
import components.RetryButton
import databinding.FragmentLoginBinding
import errors.AccountNotFoundException
import errors.IncorrectPasswordException
import errors.LoggedInException
import errors.NetworkException
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import loading.LoadingState
import login.LoginFragmentArgs
import login.LoginViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import sync.SyncService
import timber.log.Timber
import toast.ToastHelper

/**
 * The fragment is also the binding's click listener, so clicks from the layout arrive in onClick.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding>(), View.OnClickListener {

    /**
     * Resolved from Koin on first access, which normally happens in onViewCreated; the
     * synchronized lazy means only one instance is created even if threads race.
     */
    private val onboardingViewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OnboardingViewModel>() }

    private val accountService: AccountService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AccountService>() }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and keeps the
     * typed email, password and login state.
     */
    val loginViewModel: LoginViewModel by viewModel()

    /**
     * Navigation arguments supply the source passed to the view model and the email forwarded to
     * sign-up.
     */
    private val args: LoginFragmentArgs by navArgs()

    override fun getScreenName(): String = "LoginFragment"

    override fun getLayoutRes() = R.layout.fragment_login

    /**
     * activity may already be null here, so the nullable value is passed as it is; detaching
     * happens before the base class tears down.
     */
    override fun onDestroy() {
        onboardingViewModel.detach(activity)
        accountService.detach(activity)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        loginViewModel.onPaused()
    }

    /**
     * The view model receives its source before setupBinding reads config and the saved-password
     * state from it, and observers are registered only once the binding is set up, because their
     * callbacks write to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onboardingViewModel.attach(requireActivity())
        accountService.attach(requireActivity())
        initFromArguments()
        setupBinding()
        observeViewModel()
    }

    /**
     * Only the login button is handled; any other view routed here by the binding is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.login ->
                loginViewModel.onLoginClicked()
        }
    }

    fun showToast(message: String?) {
        ToastHelper.show(context, message)
    }

    private fun setupBinding() {
        // The error area starts hidden; later the login result and errorVisibleEvent decide
        // whether it shows.
        binding.errorLayout.setIsVisible(false)
        binding.setClickListener(this)
        binding.setViewModel(loginViewModel)
        binding.setConfig(loginViewModel.config)

        if (loginViewModel.hasSavedPassword) {
            // Only a masked form of the saved password reaches the layout, never the raw value.
            binding.setPassword(loginViewModel.password?.maskPassword())
            binding.savedAccountLayout.container.visibility = View.VISIBLE
        } else {
            // Without a saved password, INVISIBLE keeps the layout's space, so the form does not
            // shift when this container is hidden.
            binding.savedAccountLayout.container.visibility = View.INVISIBLE
        }

        // Each Compose view is disposed when the view tree's lifecycle is destroyed, which follows
        // the fragment's view lifecycle rather than window detachment, so compositions do not
        // outlive the binding they touch.
        binding.passwordComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.passwordComposeView.setContent {
            PasswordEntry()
        }

        binding.emailComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.emailComposeView.setContent {
            EmailEntry()
        }

        binding.retryComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.retryComposeView.setContent {
            RetryProgress()
        }

        binding.parentalGateComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.parentalGateComposeView.setContent {
            ParentalGate()
        }

        binding.footerComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.footerComposeView.setContent {
            Terms()
        }

        binding.background.load(R.drawable.onboarding_bkg_1)

        // Apply the onboarding colours to texts and buttons
        val white = requireContext().getColor(R.color.white)
        val primaryOnboarding = requireContext().getColor(R.color.primaryOnboarding)
        binding.titleText.setTextColor(primaryOnboarding)
        binding.emailLabel.setTextColor(primaryOnboarding)
        binding.passwordLabel.setTextColor(primaryOnboarding)
        binding.forgotPasswordText.apply {
            setTextColor(primaryOnboarding)
            setTypeface(typeface, Typeface.BOLD)
        }
        binding.signUpText.apply {
            setTextColor(primaryOnboarding)
            setTypeface(typeface, Typeface.BOLD)
        }
        binding.loginButton.apply {
            setTextColor(white)
            setBackgroundResource(R.drawable.log_in_rounded_onboarding)
        }
        binding.savedAccountLayout.message.setTextColor(primaryOnboarding)
        binding.savedAccountLayout.button.apply {
            setTextColor(white)
            setBackgroundResource(R.drawable.log_in_rounded_onboarding)
        }

        // INVISIBLE keeps the button's space, so the header layout stays the same even though the
        // button cannot be used.
        binding.closeButton.visibility = View.INVISIBLE
    }

    /**
     * Every keystroke goes to the view model as it is typed; InputField shows password_warning
     * when isValidPassword rejects the text. On tablets, both the column and the field take 80% of
     * the width.
     */
    @Composable
    private fun PasswordEntry() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth(if (isTablet()) 0.8f else 1f),
        ) {
            InputField(
                modifier = Modifier
                    .fillMaxWidth(if (isTablet()) 0.8f else 1f),
                hint = getString(R.string.hint_enter_password),
                error = getString(R.string.password_warning),
                isPassword = true,
                isValid = ::isValidPassword,
                keyboard = KeyboardType.Password,
                autofillType = AutofillType.Password,
                onValueChange = { loginViewModel.onPasswordChanged(it) }
            )
        }
    }

    @Composable
    private fun EmailEntry() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            InputField(
                modifier = Modifier
                    .fillMaxWidth(if (isTablet()) 0.8f else 1f),
                hint = getString(R.string.hint_enter_email),
                error = getString(R.string.error_email),
                isValid = ::isValidEmail,
                keyboard = KeyboardType.Email,
                autofillType = AutofillType.EmailAddress,
                imeAction = ImeAction.Next,
                maxLength = 150,
                onValueChange = { loginViewModel.onEmailChanged(it.lowercase(Locale.ENGLISH)) },
                emailValidation = true
            )
        }
    }

    /**
     * Reading showRetry.value subscribes this composable to that state, so it recomposes whenever
     * the flag changes and copies the flag into the binding as well as drawing the centred retry
     * button.
     */
    @Composable
    private fun RetryProgress() {
        if (loginViewModel.showRetry.value) {
            binding.setShowRetry(true)

            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                RetryButton(
                    modifier = Modifier
                        .align(Alignment.Center),
                    onClick = loginViewModel::onRetryClicked
                )
            }
        } else {
            binding.setShowRetry(false)
        }
    }

    /**
     * The dialog is always composed, and showParentalGate decides whether it is active. A
     * successful answer goes to onParentalGateSubmittedValue; a failure comes back later through
     * parentalGateFailedEvent.
     */
    @Composable
    private fun ParentalGate() {
        ParentalGateDialog(
            enabled = loginViewModel.showParentalGate.value,
            onParentSuccess = loginViewModel::onParentalGateSubmittedValue,
            onDismiss = loginViewModel::onParentalGateDismissed
        )
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
     * registered twice when the view is recreated from the back stack.
     */
    private fun observeViewModel() {
        loginViewModel.hideKeyboardEvent.observe(viewLifecycleOwner) { hideKeyboard(it) }
        loginViewModel.lookupEvent.observe(viewLifecycleOwner) { navigateToLookup() }
        loginViewModel.signUpEvent.observe(viewLifecycleOwner) { navigateToSignUp() }
        loginViewModel.errorVisibleEvent.observe(viewLifecycleOwner) { binding.errorLayout.setIsVisible(it) }
        loginViewModel.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
        loginViewModel.termsEvent.observe(viewLifecycleOwner) { startActivity(WebViewActivity.createIntent(requireActivity(), "https://www.webpages.example/terms-conditions/?lp")) }
        loginViewModel.privacyPolicyEvent.observe(viewLifecycleOwner) { startActivity(WebViewActivity.createIntent(requireActivity(), "https://www.webpages.example/privacy-policy/?lp")) }
        // Three outcomes: Success hides the error and starts syncing, Loading shows progress and
        // hides the error, and any other state is treated as a failure that sets ERROR, shows a
        // toast for its error and reveals the error area.
        loginViewModel.loginResult.observe(viewLifecycleOwner) {
            when {
                it is Resource.Success -> {
                    binding.errorLayout.setIsVisible(false)
                    startSyncService()
                }
                it is Resource.Loading -> {
                    Timber.tag("LoginFragment").d("login in progress")
                    binding.setState(LoadingState.LOADING)
                    binding.errorLayout.setIsVisible(false)
                }
                else -> {
                    binding.setState(LoadingState.ERROR)
                    showError(it.error)
                    binding.errorLayout.setIsVisible(true)
                }
            }
        }
        loginViewModel.parentalGateFailedEvent.observe(viewLifecycleOwner) { showParentalGateFailed() }
    }

    private fun initFromArguments() {
        // args.source is read from the fragment's arguments; navArgs fails if those arguments are
        // absent.
        loginViewModel.init(args.source)
    }

    /**
     * Sign-up receives the email from this screen's arguments, not the one typed into the form,
     * along with the settings screen type and analytics marking a sign-up that started from login.
     */
    private fun navigateToSignUp() {
        findNavController().navigate(
            LoginFragmentDirections.signUp(
                args.email,
                AccountScreenType.SETTINGS,
                AccountAnalyticsParams(
                    action = Action.SIGN_UP,
                    origin = Origin.Login
                )
            )
        )
    }

    /**
     * Lookup uses the email held by the view model, lowercased again with the device's default
     * locale.
     */
    private fun navigateToLookup() {
        findNavController().navigate(
            LoginFragmentDirections.lookup(loginViewModel.email.lowercase(Locale.getDefault()))
        )
    }

    /**
     * The specific exception types are checked before the generic cases. LoggedInException opens
     * MainActivity and then shows the exception's own message, a null error shows the general
     * message, and any other error shows its message, which may itself be null.
     */
    private fun showError(e: Throwable?) {
        when {
            e is NetworkException ->
                showToast(getString(R.string.network_error_login))
            e is AccountNotFoundException ->
                showToast(getString(R.string.could_not_find_moshi_account))
            e is IncorrectPasswordException ->
                showToast(getString(R.string.your_password_was_incorrect))
            e is LoggedInException -> {
                startActivity(Intent(context, MainActivity::class.java))
                showToast(e.message)
            }
            e == null ->
                showToast(getString(R.string.general_error))
            else ->
                showToast(e.message)
        }
    }

    /**
     * context is null if the fragment is no longer attached; in that case the intent is built with
     * a null context and the service is not started.
     */
    private fun startSyncService() {
        val intent = SyncService.newIntent(context)
        context?.startService(intent)
    }

    /**
     * The extra argument is passed to ToastHelper as it is; its meaning is defined there.
     */
    private fun showParentalGateFailed() {
        ToastHelper.show(context, getString(R.string.parental_gate_failed_error), -1)
    }

    companion object
}
