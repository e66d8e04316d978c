/*
 * Lets the user choose a new password after a reset, then sends it with the token and email from
 * the navigation arguments. A single text watcher feeds both password fields to the view model,
 * which drives whether the submit button is enabled, while focus listeners show or hide each
 * field's error pointer. The view model's LiveData streams drive the loading and error states, the
 * success snackbar, leaving the screen and the terms and privacy pages. On success, the auth
 * screen is opened as a new task stack.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.shared.ui.reusable.PointerView
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import databinding.FragmentSetNewPasswordBinding
import errors.LinkExpiredException
import org.koin.androidx.viewmodel.ext.android.viewModel
import passwordreset.SetNewPasswordComposables
import passwordreset.SetNewPasswordFragmentArgs
import passwordreset.SetNewPasswordViewModel
import state.ScreenState
import util.isValidPassword
import util.passwordsMatch
import widget.SnackbarUtils

/**
 * The fragment is registered as the click listener through the binding in bindViewModel, so the
 * layout's click handlers reach onClick.
 */
class SetNewPasswordFragment : BaseFragment<FragmentSetNewPasswordBinding>(), View.OnClickListener {

    val viewModel: SetNewPasswordViewModel by viewModel()

    /**
     * These arguments supply the token and email that onClick sends with the new password.
     */
    private val args: SetNewPasswordFragmentArgs by navArgs()

    companion object

    override fun getLayoutId(): Int = R.layout.fragment_set_new_password

    /**
     * bindViewModel runs last and disables the submit button. LiveData only delivers values once
     * the view lifecycle is started, so the isButtonEnabled observer takes over after this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputListeners()
        observeViewModel()
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    override fun getScreenName(): String = "SetNewPasswordFragment"

    override fun onClick(v: View?) {
        // The clicked view is ignored, so every click routed here submits. The password comes from
        // viewModel.newPassword rather than straight from the input field.
        viewModel.changePassword(args.token, args.email, viewModel.newPassword)
    }

    private fun setupInputListeners() {
        with(binding) {
            // One watcher serves both fields and always sends both current texts. That way the
            // match check reruns when either field changes, for example typing "x" into the repeat
            // field sends (first field text, "x").
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onPasswordsChanged(
                        binding.inputPassword.editText.text.toString(),
                        binding.inputRepeatPassword.editText.text.toString()
                    )
                }
            }

            inputPassword.editText.addTextChangedListener(watcher)
            inputRepeatPassword.editText.addTextChangedListener(watcher)

            inputPassword.editText.apply {
                // Gaining focus clears the error styling. Losing focus shows the error only if the
                // password fails isValidPassword.
                setOnFocusChangeListener { _, hasFocus ->
                    updateFieldState(
                        this,
                        binding.errorPassword,
                        hasFocus,
                        isValidPassword(text.toString())
                    )
                }
            }

            inputRepeatPassword.editText.apply {
                // This field is checked against the first field's text at the moment it loses
                // focus. Editing the first field afterwards does not refresh this field's error
                // until it loses focus again.
                setOnFocusChangeListener { _, hasFocus ->
                    updateFieldState(
                        this,
                        binding.errorRepeatPassword,
                        hasFocus,
                        passwordsMatch(binding.inputPassword.editText.text.toString(), text.toString())
                    )
                }
            }

            composeView.apply {
                // The composition is disposed with the fragment's view tree rather than the
                // fragment, so it does not outlive a destroyed view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent(SetNewPasswordComposables.content)
            }
        }
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again with the next view.
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) { binding.submitButton.setEnabled(it) }
        // The emitted value is ignored, and every emission switches the screen to LOADING.
        viewModel.showLoading.observe(viewLifecycleOwner) { binding.setState(ScreenState.LOADING) }
        viewModel.showError.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.passwordResetConfirmed.observe(viewLifecycleOwner) {
            SnackbarUtils.showSnackbar(context, R.string.password_reset_confirmed)
            openAuthScreen()
        }
        // If the fragment is no longer attached to an activity, nothing happens.
        viewModel.close.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel.openTerms.observe(viewLifecycleOwner) {
            startActivity(
                WebViewActivity.createIntent(
                    requireActivity(),
                    extra = "https://www.app.example/terms-conditions/?lp"
                )
            )
        }
        viewModel.openPrivacyPolicy.observe(viewLifecycleOwner) {
            startActivity(
                WebViewActivity.createIntent(
                    requireActivity(),
                    extra = "https://www.app.example/privacy-policy/?lp"
                )
            )
        }
    }

    private fun showMessage(message: String?) {
        SnackbarUtils.showSnackbar(this@SetNewPasswordFragment.context, message, Snackbar.LENGTH_SHORT)
    }

    /**
     * A LinkExpiredException gets the localized expired-link text. Any other error shows its raw
     * message, which may be null.
     */
    private fun handleError(t: Throwable) {
        binding.setState(ScreenState.ERROR)
        if (t is LinkExpiredException) {
            showMessage(
                getString(R.string.link_expired_pw_reset)
            )
        } else {
            showMessage(t.message)
        }
    }

    private fun bindViewModel() {
        binding.setClickListener(this)
        binding.setViewModel(viewModel)
        binding.submitButton.setEnabled(false)
    }

    private fun openAuthScreen() {
        val intent = AuthActivity.createIntent(
            requireContext(),
            analyticsParams = AccountAnalyticsParams(Action.SET_NEW_PASSWORD, source = Origin.SetNewPassword)
        )
        // addNextIntentWithParentStack puts the intent's declared parent activities ahead of it.
        // For example, two parents give an intentCount of 3. Assigning the flags replaces any
        // flags already on the root intent.
        TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            // Start a fresh task when a parent stack was added
            if (intentCount > 2) {
                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivities()
        }
    }

    private fun updateFieldState(
        thisEditText: TextInputEditText,
        thisPointer: PointerView,
        hasFocus: Boolean,
        isFieldValid: Boolean
    ) {
        // Focus always wins and resets the field to its normal look. Losing focus while valid
        // changes nothing, so the reset look from the last focus stays in place.
        if (hasFocus) {
            thisPointer.visibility = View.GONE
            thisEditText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black)
            )
        } else if (!isFieldValid) {
            thisPointer.visibility = View.VISIBLE
            thisEditText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.error_text_color)
            )
        }
    }
}
