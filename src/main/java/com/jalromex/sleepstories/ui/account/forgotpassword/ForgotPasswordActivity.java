/*
 * Screen that collects an email address and asks the backend to send a password reset for it.
 * setUpViews wires an AuthRepository and the account manager into a PasswordResetViewModel and
 * observes its reset-request state. submitReset validates the typed address, records the
 * lowercased address in requestedEmail and starts the request. A successful result shows a toast
 * naming that address and closes the screen. onStart fills the shared footer with terms and
 * privacy links whose span clicks come back through onLinkClicked and open a web view.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.databinding.AccountLayoutBinding;
import com.jalromex.sleepstories.databinding.ForgotPasswordBinding;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.shared.ui.ClickableLinkSpan;
import com.jalromex.sleepstories.shared.ui.LinkClickListener;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.webview.WebViewActivity;
import com.jalromex.sleepstories.util.InputValidator;

import java.util.Locale;

import timber.log.Timber;

public class ForgotPasswordActivity extends BaseAccountActivity<ForgotPasswordBinding> implements View.OnClickListener, LinkClickListener {

    private PasswordResetViewModel viewModel;
    /**
     * Set in submitReset just before the request starts and read by the success toast; null until
     * a valid address is submitted.
     */
    private String requestedEmail;

    @Override
    protected void setUpViews() {
        ((AccountLayoutBinding) accountLayoutBinding).title.setText(2131951673);
        final BaseApplication baseApplication = (BaseApplication) getApplication();
        final CognitoAuthDataSource cognitoDataSource =
                new CognitoAuthDataSource(baseApplication.getCognitoClient());
        final RetrofitEmailAuthDataSource emailAuthDataSource =
                new RetrofitEmailAuthDataSource(baseApplication.getRetrofit());
        final RetrofitProfileDataSource profileDataSource =
                new RetrofitProfileDataSource(baseApplication.getRetrofit());
        AuthRepository authRepository = new AuthRepository(
                cognitoDataSource,
                emailAuthDataSource,
                profileDataSource,
                baseApplication.getAuthStorage()
        );
        baseApplication.getAnalyticsManager().getAccountAnalytics().forgotPasswordShown();
        viewModel = new PasswordResetViewModel(authRepository, baseApplication.getAccountManager());

        accountLayoutBinding.setClickListener(this);
        binding.setClickListener(this);

        // The error branch hides loading before its toast; the success branch hides loading and
        // then shows the message, which also finishes the activity.
        viewModel.getResetRequestState().observe(this, result -> {
            if (result.isSuccessful()) {
                Timber.tag("ForgotPasswordAct").d("password reset triggered");
                hideLoading();
                showResetSentMessage();
            } else if (result.isInProgress()) {
                Timber.tag("ForgotPasswordAct").d("password reset in progress");
                showLoading();
            } else {
                hideLoading();
                showError(result.getErrorMessage());
            }
        });
    }

    private ResetPasswordRequest buildResetRequest() {
        final String email = binding.emailInput.getText().toString().toLowerCase(Locale.ROOT);
        return new ResetPasswordRequest(email);
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each span's range is found by indexOf on the footer string, so each link word must occur in
     * it; if one is missing, indexOf gives -1 and setSpan rejects the range. Only the first
     * occurrence is linked. LinkMovementMethod routes taps to the spans, and the transparent
     * highlight color hides the tap highlight.
     */
    private void setUpTermsLinks() {

        // The link-type strings passed here are the keys onLinkClicked switches on, so the two
        // must stay in step.
        final ClickableLinkSpan termsSpan =
                new ClickableLinkSpan(getApplicationContext(), this,
                        "terms");
        final ClickableLinkSpan privacySpan =
                new ClickableLinkSpan(getApplicationContext(), this,
                        "privacy");

        final String termsText = getString(2131952100);
        final SpannableString spanText = new SpannableString(termsText);

        spanText.setSpan(termsSpan, termsText.indexOf(getString(2131952133)),
                termsText.indexOf(getString(2131952133)) +
                        getString(2131952133).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy range is searched in termsText, the full footer string, not in a separate
        // text.
        final String privacyText = getString(2131952099);
        spanText.setSpan(privacySpan, termsText.indexOf(privacyText),
                termsText.indexOf(privacyText) + privacyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((AccountLayoutBinding) accountLayoutBinding).footerText.setText(spanText);
        ((AccountLayoutBinding) accountLayoutBinding).footerText.setMovementMethod(LinkMovementMethod.getInstance());
        ((AccountLayoutBinding) accountLayoutBinding).footerText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Receives the link type given to each ClickableLinkSpan; unknown types are ignored.
     */
    @Override
    public void onLinkClicked(final String linkType) {
        switch (linkType) {
            case "terms":
                openTermsConditions();
                break;
            case "privacy":
                openPrivacyPolicy();
                break;
            default:
                //Do nothing
        }
    }

    /**
     * Both link handlers hand a fixed page address to WebViewActivity.createIntent and start the
     * result from this activity.
     */
    private void openPrivacyPolicy() {
        final String privacyLink = "https://www.nightstories.example/privacy-policy/?lp";
        startActivity(WebViewActivity.createIntent(this, privacyLink));
    }

    private void openTermsConditions() {
        final String termsLink = "https://www.nightstories.example/terms-conditions/?lp";
        startActivity(WebViewActivity.createIntent(this, termsLink));
    }

    /**
     * Shows the address the reset request was sent for, then closes the
     * screen.
     */
    private void showResetSentMessage() {
        // The format argument is requestedEmail, the lowercased address stored by submitReset.
        Toast.makeText(this, getString(2131952072, requestedEmail),
                Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Shows the error label when the address fails InputValidator and hides it otherwise
     * (INVISIBLE, so it keeps its space); only a valid address reaches the view model.
     */
    private void submitReset() {
        boolean isEmailValid = InputValidator.isValidEmail(binding.emailInput.getText().toString());

        boolean emailValid = true;
        if (!isEmailValid) {
            binding.emailError.setText(getString(2131951835));
            binding.emailError.setVisibility(View.VISIBLE);
            emailValid = false;
        } else {
            binding.emailError.setVisibility(View.INVISIBLE);
        }
        if (emailValid) {
            final ResetPasswordRequest request = buildResetRequest();
            requestedEmail = request.getEmail();
            viewModel.requestPasswordReset(request);
        }

    }

    /**
     * Runs on every start, so the footer spans are rebuilt each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setUpTermsLinks();
    }

    @Override
    protected void setLoading(boolean loading) {

    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.back_button:
                finish();
                break;
            // The submit view's id is written as a literal here; a click on it runs validation
            // and, if the address is valid, the reset request.
            case 2131362564:
                submitReset();
                break;
            default:
                //do nothing
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131558507;
    }

    @Override
    protected String getScreenName() {
        return "ForgotPasswordAct";
    }
}
