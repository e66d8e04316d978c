/*
 * Runs the forgot-password screen with a data-binding layout that holds the submit button and
 * three Compose views: the email field, a parental gate and static info, all driven by
 * ForgotPasswordViewModel. Typed text flows through EmailInputHandler into the view model, and the
 * submit click calls onSubmitClicked. The view model answers through LiveData streams observed
 * here, and the reset result is mapped to a loading state; success shows a confirmation and
 * finishes the activity. onViewCreated sets up the binding before observing, and onDestroyView
 * clears the view model state.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.h
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.webview.WebViewActivity

import components.InputField
import components.ParentalGate

import databinding.FragmentForgotPasswordBinding

import forgotpassword.ForgotPasswordComposables
import forgotpassword.ForgotPasswordFragmentArgs
import forgotpassword.ForgotPasswordViewModel

import messages.MessageHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import state.LoadingState

import app.util.isValidEmail
import timber.log.Timber

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>(), View.OnClickListener {
    override fun layoutResId(): Int = R.layout.fragment_forgot_password
    override fun screenName(): String = "ForgotPasswordFragment"

    /**
     * Public because EmailInputHandler writes the typed email through it; resolved lazily by Koin.
     */
    val viewModel: ForgotPasswordViewModel by viewModel()

    /**
     * Supplies the email that pre-fills the input field, for example one carried over from login.
     */
    private val navArgs: ForgotPasswordFragmentArgs by navArgs()

    /**
     * The message is built before finishing, so it still shows; if the fragment has no activity,
     * only the message appears.
     */
    private fun showResetEmailSent() {
        MessageHelper.show(
            context,
            getString(R.string.reset_email_sent, viewModel.emailAddress())
        )

        activity?.finish()
    }

    private fun setupBinding() {
        binding.also {
            it.setViewModel(viewModel)
            it.setClickListener(this)
            it.emailComposeView.apply {
                // Ties the composition to the view lifecycle, so it is disposed with the view even
                // though the fragment itself lives on.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                )
                setContent {
                    // Starts from navArgs.email, checks entries with isValidEmail, caps input at
                    // 150 characters and sends every change through EmailInputHandler.
                    InputField(
                        modifier = Modifier.h(),
                        value = navArgs.email,
                        label = getString(R.string.hint_enter_email),
                        error = getString(R.string.error_email),
                        allowFocus = true,
                        validator = ::isValidEmail,
                        imeAction = f2.v_2.a.c(),
                        keyboardType = a1.j_2.EmailAddress,
                        maxLength = 150,
                        onChangeValue = EmailInputHandler(this@ForgotPasswordFragment),
                        showErrorIcon = true
                    )
                }
            }
            it.parentalGateComposeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.d_2)
                setContent {
                    // Visibility is read from the view model state at composition time, while the
                    // submit and dismiss callbacks call back into the same view model.
                    ParentalGate(
                        viewModel.isParentalGateVisible().value,
                        ParentalGateSubmitAdapter(viewModel),
                        ParentalGateDismissAdapter(viewModel),
                    )
                }
            }
            it.infoComposeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.d_2)
                setContent(ForgotPasswordComposables.infoContent())
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are registered again on
     * each onViewCreated without stacking up.
     */
    private fun observeViewModel() {
        viewModel.also {
            it.hideKeyboardEvent()
                .observe(
                    viewLifecycleOwner,
                    ForgotPasswordFunctionObserver(HideKeyboardAction)
                )

            it.submitEnabled().observe(
                viewLifecycleOwner,
                ForgotPasswordFunctionObserver {
                    binding.submitButton.setIsEnabled(it)
                }
            )

            it.resetPasswordResult()
                .observe(
                    viewLifecycleOwner,
                    ForgotPasswordFunctionObserver { data ->
                        when {
                            data?.isSuccessful == true -> {
                                Timber.tag("ForgotPasswordFragment").d("password reset triggered")
                                binding.setState(LoadingState.FINISHED)
                                showResetEmailSent()
                            }
                            data?.isInProgress == true -> {
                                Timber.tag("ForgotPasswordFragment").d("password reset in progress")
                                binding.setState(LoadingState.LOADING)
                            }
                            else -> {
                                binding.setState(LoadingState.ERROR)
                                MessageHelper.show(
                                    context,
                                    data?.errorMessage
                                        ?: getString(R.string.something_wrong_error),
                                    -1
                                )
                            }
                        }
                    }
                )

            it.navigateBackEvent().observe(
                viewLifecycleOwner,
                ForgotPasswordFunctionObserver {
                    // If that check returns a value, the back stack is popped to the login screen
                    // and the login screen is kept (not inclusive); otherwise the whole activity
                    // closes.
                    if (findNavController().I() != null) {
                        findNavController().popBackStack(
                            R.id.login_fragment, false
                        )
                    } else
                        requireActivity().finish()
                }
            )

            it.openTermsEvent().observe(
                viewLifecycleOwner,
                ForgotPasswordFunctionObserver {
                    // Terms and privacy pages open in a separate WebViewActivity rather than
                    // inside this navigation graph.
                    startActivity(
                        WebViewActivity.createIntent(requireActivity(), "https://www.app.example/terms-conditions/?lp")
                    )
                }
            )

            it.openPrivacyPolicyEvent().observe(
                viewLifecycleOwner,
                ForgotPasswordFunctionObserver {
                    startActivity(
                        WebViewActivity.createIntent(requireActivity(), "https://www.app.example/privacy-policy/?lp")
                    )
                }
            )
            it.parentalGateFailedEvent()
                .observe(
                    viewLifecycleOwner,
                    ForgotPasswordFunctionObserver {
                        showParentalGateFailed()
                    }
                )
        }
    }

    private fun showParentalGateFailed() {
        MessageHelper.show(
            context,
            getString(R.string.parental_gate_failed_error),
            -1
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the view model once the view is gone, so a later view does not start from stale
        // results or events.
        viewModel.clearState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observeViewModel, because the observer callbacks write to binding.
        setupBinding()
        observeViewModel()
    }

    /**
     * The clicked view is not inspected, so every view that the layout wires to this listener
     * triggers a submit.
     */
    override fun onClick(view: View) {
        viewModel.onSubmitClicked()
    }

    companion object
}
