/*
 * Screen for editing the signed-in user's first name, last name and email, driven by a
 * Koin-provided EditProfileViewModel. onCreate asks the view model to load the user, then
 * subscribes to its LiveData events, then builds three Compose text fields inside the data-binding
 * layout. Each field reports its edits back through an update call followed by validate().
 * saveEvent leads to saveProfile(), and saveResult then starts the loading animation, closes the
 * screen on success, or shows a snackbar on error.
 */
package com.jalromex.sleepstories.ui.settings

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import base.BaseActivity
import com.jalromex.sleepstories.R
import common.KeyboardUtils
import common.SaveResult
import common.isValidEmail
import common.isValidName
import components.ProfileTextField
import databinding.ActivityEditProfileBinding
import loading.LoadingState
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.SnackbarHelper
import toolbar.SaveMenuItem
import viewmodel.EditProfileViewModel

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>() {

    /**
     * Resolved lazily by Koin on first access. It is also handed to the binding in
     * setUpComposeViews so the layout's expressions can reach it.
     */
    val viewModel: EditProfileViewModel by viewModel()

    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.activity_edit_profile

    override val analyticsScreenName: String
        get() = "EditProfileActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is requested before the fields are composed. Each field reads currentUser when
        // it composes and falls back to an empty string while currentUser is still null.
        loadUser()
        bindViewModelEvents()
        setUpComposeViews()
    }

    fun loadUser() {
        viewModel.loadUserData()
    }

    /**
     * Every observer is tied to this activity, so callbacks only arrive while it is at least
     * started and stop when it is destroyed.
     */
    private fun bindViewModelEvents() {
        viewModel.run {
            // hideKeyboard receives whatever value the event emits.
            hideKeyboardEvent.observe(this@EditProfileActivity) {
                KeyboardUtils.hideKeyboard(it)
            }

            finishEvent.observe(this@EditProfileActivity) {
                finish()
            }

            loadingState.observe(this@EditProfileActivity) {
                binding.isLoading = it
            }

            saveEvent.observe(this@EditProfileActivity) {
                saveProfile()
            }

            // Loading plays the drawable animation and sets the binding state to LOADING. Success
            // closes the screen. Error returns the state to FINISHED, so the screen stays open,
            // and shows result.message in a snackbar.
            saveResult.observe(this@EditProfileActivity) { result ->
                when (result) {
                    is SaveResult.Loading -> {
                        startLoadingAnimation()
                        binding.state = LoadingState.LOADING
                    }
                    is SaveResult.Success -> {
                        finish()
                    }
                    is SaveResult.Error -> {
                        binding.state = LoadingState.FINISHED
                        SnackbarHelper.show(this@EditProfileActivity, result.message)
                    }
                }
            }

            voidEvent.observe(this@EditProfileActivity) {
                // Do nothing
            }
        }
    }

    /**
     * The layout must give loadingImage an AnimatedVectorDrawable. Any other drawable makes this
     * cast throw.
     */
    private fun startLoadingAnimation() {
        (binding.loadingImage.drawable as AnimatedVectorDrawable).start()
    }

    private fun setUpComposeViews() {
        // The focus chain runs from first name to last name to email. These vars are reassigned
        // inside the setContent lambdas, so a later field only sees the requester from an earlier
        // one if that earlier field's composition has already run. This is why email is set up
        // first and first name last.
        var focusRequester = FocusRequester()
        var focusRequester2 = FocusRequester()
        binding.run {
            this.viewModel = this@EditProfileActivity.viewModel
            toolbar.addMenuItem(
                SaveMenuItem(getString(R.string.save), R.color.white, R.color.ds_button_coral)
            )
            // The composition is disposed when the activity's lifecycle is destroyed, rather than
            // when the view detaches from its window.
            emailField.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            // Email allows up to 150 characters and is checked with isValidEmail. Every keystroke
            // updates the view model and revalidates it.
            emailField.setContent {
                // Each field hands back a focus requester that the next field is given
                focusRequester2 = ProfileTextField(
                    state = this@EditProfileActivity.viewModel.currentUser?.email ?: "",
                    hint = getString(R.string.hint_enter_email),
                    errorMessage = getString(R.string.error_email),
                    validator = ::isValidEmail,
                    keyboardType = KeyboardType.Email,
                    autofillType = AutofillType.EmailAddress,
                    capitalization = KeyboardCapitalization.None,
                    maxCharactersCount = 150,
                    onValueChange = {
                        this@EditProfileActivity.viewModel.updateEmail(it)
                        this@EditProfileActivity.viewModel.validate()
                    }
                )
            }
            // Last name is capped at 25 characters with word capitalization. Its own requester is
            // stored in focusRequester for the first-name field.
            lastNameField.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            lastNameField.setContent {
                focusRequester = ProfileTextField(
                    focusRequester = focusRequester2,
                    state = this@EditProfileActivity.viewModel.currentUser?.lastName ?: "",
                    hint = getString(R.string.hint_last_name),
                    errorMessage = getString(R.string.error_name),
                    validator = ::isValidName,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    autofillType = AutofillType.PersonLastName,
                    capitalization = KeyboardCapitalization.Words,
                    maxCharactersCount = 25,
                    onValueChange = {
                        this@EditProfileActivity.viewModel.updateLastName(it)
                        this@EditProfileActivity.viewModel.validate()
                    }
                )
            }
            firstNameField.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            firstNameField.setContent {
                // First name heads the chain: it is given the last-name requester, and the
                // requester it returns is not kept.
                ProfileTextField(
                    focusRequester = focusRequester,
                    state = this@EditProfileActivity.viewModel.currentUser?.name ?: "",
                    hint = getString(R.string.hint_first_name),
                    errorMessage = getString(R.string.error_name),
                    validator = ::isValidName,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    autofillType = AutofillType.PersonFirstName,
                    capitalization = KeyboardCapitalization.Words,
                    maxCharactersCount = 25,
                    onValueChange = {
                        this@EditProfileActivity.viewModel.updateFirstName(it)
                        this@EditProfileActivity.viewModel.validate()
                    }
                )
            }
        }
    }

    companion object
}
