/*
 * Drives a set-new-password screen in which two password fields send every edit to
 * SetNewPasswordViewModel, and focus changes show or hide each field's PointerView hint and
 * recolour its text. The fragment observes the view model's LiveData to toggle progress, set the
 * bound screen state, report errors in snackbars, open terms and privacy pages in WebViewActivity,
 * and finish the activity. A successful change shows a confirmation and opens AuthActivity in
 * login mode with its parent stack rebuilt. All wiring happens in onViewCreated: inputs first,
 * then observers, then the binding gets its lifecycle owner and view model.
 */
package com.jalromex.sleepstories.ui.account.setnewpassword

import databinding.SetNewPasswordBinding
import common.PasswordRules
import network.NetworkException
import snackbar.SnackbarHelper
import auth.AuthMode
import newpassword.SetNewPasswordContent
import newpassword.SetNewPasswordViewModel
import state.ScreenState
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.shared.ui.reusable.PointerView
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetNewPasswordFragment : BaseFragment<SetNewPasswordBinding>(), View.OnClickListener {

    override val screenName: String
        get() = "SetNewPasswordFragment"

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_set_new_password

    val viewModel: SetNewPasswordViewModel by viewModel()

    /**
     * Tied to the fragment's own destruction, not its view's, so this runs once per fragment
     * instance even if the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onScreenStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputs()
        observeViewModel()
        initBinding()
    }

    private fun initBinding() {
        binding.apply {
            lifecycleOwner = this@SetNewPasswordFragment
            vm = viewModel

            // Progress starts hidden until progressVisible emits a value.
            progress.set(false)
        }
    }

    private fun setupInputs() {
        // One watcher serves both fields and reads both texts on every change, so the view model
        // always receives the current pair, whichever field was edited.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    viewModel.onPasswordsChanged(
                        passwordLayout.editText.text.toString(),
                        repeatPasswordLayout.editText.text.toString()
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        with(binding) {
            passwordLayout.editText.addTextChangedListener(textWatcher)
            repeatPasswordLayout.editText.addTextChangedListener(textWatcher)
            // show is the new focus state. Gaining focus hides the hint; losing focus with text
            // that fails PasswordRules.isValid shows it in the warning colour.
            passwordLayout.editText.setOnFocusChangeListener { view, show ->
                with(binding) {
                    passwordLayout.editText.updatePasswordFieldState(
                        errorPassword,
                        show,
                        PasswordRules.isValid(passwordLayout.editText.text.toString())
                    )
                }
            }
            // The repeat field counts as valid only when it matches the first field, so editing
            // the first field can make a repeat field that has already lost focus stale until it
            // gains and loses focus again.
            repeatPasswordLayout.editText.setOnFocusChangeListener { view, show ->
                with(binding) {
                    repeatPasswordLayout.editText.updatePasswordFieldState(
                        errorRepeatPassword,
                        show,
                        PasswordRules.matches(
                            passwordLayout.editText.text.toString(),
                            repeatPasswordLayout.editText.text.toString()
                        )
                    )
                }
            }
            // The composition is disposed when the view is detached from the window or released
            // from a pool.
            composeView.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                )
                setContent {
                    SetNewPasswordContent().content()
                }
            }
        }
    }

    private fun observeViewModel() {

        with(viewModel) {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed even while
            // the fragment lives on.
            progressVisible().observe(viewLifecycleOwner) { binding.progress.set(it) }
            loadingStarted().observe(viewLifecycleOwner) {
                binding.state = ScreenState.LOADING
            }
            errors().observe(viewLifecycleOwner) { handleError(it) }
            // Confirmation is shown before navigating away to the login flow.
            passwordChanged().observe(viewLifecycleOwner) {
                SnackbarHelper.show(context, R.string.new_password_set_success)
                openAuthActivity()
            }
            finished().observe(viewLifecycleOwner) {
                activity?.finish()
            }
            termsClicks().observe(viewLifecycleOwner) {
                startActivity(
                    WebViewActivity.createIntent(
                        requireActivity(),
                        "https://www.company.example/terms-conditions/?lp"
                    )
                )
            }
            privacyClicks().observe(viewLifecycleOwner) {
                startActivity(
                    WebViewActivity.createIntent(
                        requireActivity(),
                        "https://www.company.example/privacy-policy/?lp"
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {}

    /**
     * Network failures get a generic message. Any other error shows its own message, which may be
     * null and is passed on unchanged.
     */
    private fun handleError(error: Throwable) {
        binding.state = ScreenState.ERROR
        when (error) {
            is NetworkException -> showSnackbar(getString(R.string.error_something_went_wrong))
            else -> showSnackbar(error.message)
        }
    }

    private fun showSnackbar(error: String?) {
        SnackbarHelper.show(context, error, -1)
    }

    /**
     * Opens login without a close button, marked as not the start of the flow, with analytics
     * labelling set-new-password as both action and origin.
     */
    private fun openAuthActivity() {
        val inHomeNavigation = AuthActivity.createIntent(
            context = requireContext(),
            authMode = AuthMode.LOGIN,
            showClose = false,
            isStartOfFlow = false,
            accountAnalyticsParams = AccountAnalyticsParams(
                Action.SET_NEW_PASSWORD,
                origin = Origin.SetNewPassword
            )
        )

        TaskStackBuilder.create(context).apply {
            addNextIntentWithParentStack(inHomeNavigation)

            // Runs only when the parent stack yields more than two intents: for example, two
            // parents plus AuthActivity give 3 and enter this branch, while one parent gives 2 and
            // skips it.
            if (intentCount > 2) {
                intents[0].flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivities()
        }
    }

    /**
     * Three cases. With focus, the hint is hidden and the secondary text colour is used. Without
     * focus and invalid, the hint is shown and the warning colour is used. Without focus and
     * valid, nothing changes, so the field keeps what the focused case set.
     */
    private fun TextInputEditText.updatePasswordFieldState(errorLayout: PointerView, hasFocus: Boolean, valid: Boolean) {
        if (hasFocus) {
            errorLayout.visibility = View.GONE
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sleepCandyTextSecondary
                )
            )
        } else if (!valid) {
            errorLayout.visibility = View.VISIBLE
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.warning
                )
            )
        }
    }

    companion object

}
