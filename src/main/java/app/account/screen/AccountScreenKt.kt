/*
 * Builds the account-settings screen in Jetpack Compose. AccountScreen turns the view model's
 * streams into Compose State and passes them to AccountForm, together with the user's name and
 * email and a set of callbacks. AccountForm draws a header with a close button, then either a
 * loading spinner or a form for first name, last name and email with save and delete actions. Each
 * edit goes up to the view model and is followed by a validity check, whose result comes back
 * through enableSave. Errors arrive through showError as a toast, and deletion goes through a
 * confirmation dialog whose wording depends on the subscription state.
 */
package app.account.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account.AccountViewModel
import app.home.LoadState
import app.ui.common.ToastFactory2
import app.ui.components.CloseButton
import app.ui.components.LinkButton
import app.ui.components.LoadingIndicator
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.compose.AppTypography
import app.ui.compose.screenBackground
import app.util.isValidEmail
import app.util.isValidName
import com.jalromex.sleepstories.R

/**
 * Connects AccountViewModel to the form: state is read here and every action is forwarded to the
 * view model, so AccountForm only renders and raises events.
 */
@Composable
fun AccountScreen(viewModel: AccountViewModel) {
    val enableSave = viewModel.enableSave.collectAsState()
    val loadingStatus = viewModel.loadingStatus.collectAsState()
    val showError = viewModel.showError.collectAsState()
    // isSubscribed needs an initial value here, so until its first emission the user is treated as
    // not subscribed and the dialog uses the plain delete wording.
    val isSubscribed = viewModel.isSubscribed.collectAsState(initial = false)
    val user = viewModel.user
    // A missing user gives empty strings, so the fields render blank instead of receiving null.
    val name = user?.name ?: ""
    val lastName = user?.lastName ?: ""
    val email = user?.email ?: ""
    AccountForm(
        loadingStatus = loadingStatus,
        enableSave = enableSave,
        showError = showError,
        isSubscribed = isSubscribed,
        onClose = { viewModel.close() },
        onSave = { viewModel.save() },
        onDeleteConfirmed = { viewModel.deleteAccount() },
        firstName = name,
        lastName = lastName,
        email = email,
        onNameChanged = { viewModel.onNameChanged(it) },
        onLastNameChanged = { viewModel.onLastNameChanged(it) },
        onEmailChanged = { viewModel.onEmailChanged(it) },
        onCheckFormValidity = { viewModel.checkFormValidity() },
    )
}

@Composable
fun AccountForm(
    loadingStatus: State<LoadState?>,
    enableSave: State<Boolean?>,
    showError: State<String?>,
    isSubscribed: State<Boolean>,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onDeleteConfirmed: () -> Unit,
    firstName: String,
    lastName: String,
    email: String,
    onNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onCheckFormValidity: () -> Unit
) {
    // remember keeps dialog visibility across recompositions, but the value goes back to false if
    // this composable leaves composition.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The State passed on first composition is remembered and read through the delegate, so
    // changes to its value still recompose, but a different State instance passed later is
    // ignored.
    val subscribed by remember { isSubscribed }

    // The three dialog texts switch together on subscribed; for example, with subscribed true the
    // title is the active-subscription text and the confirm label is contact us.
    val accountModalText = if (subscribed) stringResource(R.string.active_subscription)
    else stringResource(R.string.delete_account)
    val subtitleText = if (subscribed) stringResource(R.string.cancel_subscription_and_contact_us)
    else stringResource(R.string.delete_account_confirmation_message)
    val actionText = if (subscribed) stringResource(R.string.contact_us)
    else stringResource(R.string.delete)

    // Tapping outside the fields hides the keyboard
    Box(
        modifier = Modifier
            .fillMaxSize()
            .screenBackground()
            .clickable { keyboardController?.hide() }
    ) {

        // The toast is shown once each time showError changes to a non-empty message, not on
        // every recomposition.
        LaunchedEffect(showError.value) {
            if (!showError.value.isNullOrEmpty()) {
                // orEmpty only satisfies the String parameter, since the check above already
                // excludes null and empty messages.
                ToastFactory2.showText(context, showError.value.orEmpty(), -1)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(44.dp))

            Box(modifier = Modifier.fillMaxWidth()) {
                // The title is centred with side padding, and the close button is drawn over the
                // end of the same Box.
                Text(
                    text = stringResource(R.string.manage_account_settings),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 20.dp, end = 20.dp),
                    color = Color.White,
                    style = AppTypography.title
                )
                CloseButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    onClick = {
                        if (loadingStatus.value != LoadState.LOADING) {
                            // Closing is ignored while loadingStatus is LOADING, so the screen
                            // can't be dismissed while the view model reports loading.
                            onClose()
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(35.dp))

            // Only LOADING, FINISHED and null are handled; any other LoadState value leaves the
            // area under the header empty.
            when (loadingStatus.value) {
                // The spinner replaces the whole form, so no field or button can be used while
                // loading.
                LoadState.LOADING -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }

                // null is grouped with FINISHED, so the form appears before the view model has
                // reported any status.
                LoadState.FINISHED, null -> {
                    // On each change the new text is sent up first and validity is checked after,
                    // so checkFormValidity sees the updated value; names are capped at 25
                    // characters.
                    TextInputField(
                        value = firstName,
                        hint = stringResource(R.string.hint_first_name),
                        errorMessage = stringResource(R.string.error_name),
                        isValid = ::isValidName,
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Sentences,
                        autofillType = AutofillType.PersonFirstName,
                        imeAction = ImeAction.Next,
                        maxLength = 25,
                        onValueChange = {
                            onNameChanged(it)
                            onCheckFormValidity()
                        }
                    )

                    Spacer(modifier = Modifier.height(23.dp))

                    // Shares isValidName and the error_name message with the first-name field,
                    // with the same 25-character cap.
                    TextInputField(
                        value = lastName,
                        hint = stringResource(R.string.hint_last_name),
                        errorMessage = stringResource(R.string.error_name),
                        isValid = ::isValidName,
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Sentences,
                        autofillType = AutofillType.PersonLastName,
                        imeAction = ImeAction.Next,
                        maxLength = 25,
                        onValueChange = {
                            onLastNameChanged(it)
                            onCheckFormValidity()
                        }
                    )

                    Spacer(modifier = Modifier.height(23.dp))

                    // Email allows up to 150 characters and uses Done, which ends the Next chain
                    // started by the two name fields.
                    TextInputField(
                        value = email,
                        hint = stringResource(R.string.hint_enter_email),
                        errorMessage = stringResource(R.string.error_email),
                        isValid = ::isValidEmail,
                        keyboardType = KeyboardType.Email,
                        capitalization = KeyboardCapitalization.None,
                        autofillType = AutofillType.EmailAddress,
                        imeAction = ImeAction.Done,
                        maxLength = 150,
                        onValueChange = {
                            onEmailChanged(it)
                            onCheckFormValidity()
                        }
                    )

                    // A full-size Box with a bottom-aligned Column pushes the buttons to the
                    // bottom of the space left under the fields.
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // enableSave is Boolean?, so comparing with true keeps the button
                            // disabled both for false and for null before any value arrives.
                            PrimaryButton(
                                modifier = Modifier,
                                onClick = { onSave() },
                                enabled = enableSave.value == true,
                                text = stringResource(R.string.save),
                                testTag = "saveButton"
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // The link doesn't delete anything; it only opens the confirmation
                            // dialog.
                            LinkButton(
                                onClick = { showDeleteDialog.value = true },
                                text = stringResource(R.string.delete_account),
                                testTag = "delete"
                            )

                            // This spacer keeps the buttons 120dp above the bottom edge.
                            Spacer(modifier = Modifier.height(120.dp))
                        }
                    }
                }

                else -> {}
            }
        }

        if (showDeleteDialog.value) {
            // onDismissRequest does nothing, so back presses and taps outside leave the dialog
            // open; only its two buttons close it.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = {
                        showDeleteDialog.value = false
                        onDeleteConfirmed()
                    }) {
                        // The confirm click clears the flag first, which closes the dialog, and
                        // then runs onDeleteConfirmed whether this label reads delete or contact
                        // us.
                        Text(actionText)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteDialog.value = false }) {
                        // Cancel only hides the dialog and calls nothing on the view model.
                        Text(stringResource(R.string.cancel))
                    }
                },
                title = { Text(accountModalText) },
                text = { Text(subtitleText) }
            )
        }
    }
}
