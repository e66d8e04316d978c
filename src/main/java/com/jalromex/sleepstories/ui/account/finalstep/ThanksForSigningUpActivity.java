/*
 * Post-sign-up screen that thanks the user, shows the address the verification email went to, and
 * lets them resend it or go back. Its setup matches the verification screen. It assembles an
 * AuthRepository from the application's shared clients and storage, creates an
 * EmailVerificationViewModel, and reacts to that model's resend state with loading, success or
 * error feedback. The address comes from the intent extra when present and otherwise from the view
 * model's account email, so the model is built before the address is read.
 */
package com.jalromex.sleepstories.ui.account.finalstep;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.databinding.AccountLayoutBinding;
import com.jalromex.sleepstories.databinding.ThanksForSigningUpBinding;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.account.EmailVerificationViewModel;

public class ThanksForSigningUpActivity extends BaseAccountActivity<ThanksForSigningUpBinding>
        implements View.OnClickListener {

    /**
     * Same key string as the verification screen's extra, but declared privately here; only
     * createIntent writes it.
     */
    private static final String KEY_EMAIL_REF = "email_ref";
    private EmailVerificationViewModel viewModel;
    private Context appContext;

    @Override
    protected void setUpViews() {
        appContext = getApplicationContext();
        // The title below is resized with unit 0, TypedValue.COMPLEX_UNIT_PX, so the pixel size
        // from getDimensionPixelSize is applied unscaled.
        final BaseApplication baseApplication = (BaseApplication) getApplication();


        ((AccountLayoutBinding) accountLayoutBinding).title.setText(2131951684);

        ((AccountLayoutBinding) accountLayoutBinding).title.setTextSize(0, getResources().getDimensionPixelSize(2131165272));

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
        AccountManager accountManager = baseApplication.getAccountManager();
        AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();

        analyticsManager.getAccountAnalytics().thanksForSigningUpShown();
        // Created before getEmailRef is first called, since that method may fall back to the
        // model's account email.
        viewModel = new EmailVerificationViewModel(accountManager,
                authRepository,
                analyticsManager);

        // The null check covers the case where neither the extra nor the account email gives an
        // address; the binding's email is then left unset.
        if (getEmailRef() != null) {
            binding.setEmail(getEmailRef());
        }
        accountLayoutBinding.setClickListener(this);
        binding.setClickListener(this);

        ((AccountLayoutBinding) accountLayoutBinding).footerText.setText("");
        // Success hides loading and confirms, in progress shows loading, and any other result is
        // shown as an error message.
        viewModel.getResendState().observe(this, result -> {
            if (result.isSuccessful()) {
                hideLoading();
                showResentMessage();
            } else if (result.isInProgress()) {
                showLoading();
            } else {
                showError(result.getErrorMessage());
                hideLoading();
            }
        });
    }

    /**
     * Prefers the intent extra; with no intent, no extras or a null extra it returns the view
     * model's account email.
     */
    private String getEmailRef() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && intent.getStringExtra(KEY_EMAIL_REF) != null) {
            return intent.getStringExtra(KEY_EMAIL_REF);
        }
        return viewModel.getAccountEmail();
    }

    /**
     * The only writer of the email extra this screen reads back in getEmailRef.
     */
    public static Intent createIntent(String emailRef, Context context) {
        Intent intent = new Intent(context, ThanksForSigningUpActivity.class);
        intent.putExtra(KEY_EMAIL_REF, emailRef);
        return intent;
    }

    /**
     * Uses the application context and the resource-id overload of makeText.
     */
    private void showResentMessage() {
        Toast.makeText(appContext,
                2131952155,
                Toast.LENGTH_LONG).show();
    }

    private void showError(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only back and resend are handled; clicks from any other view wired to this listener fall
     * through to the empty default.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.back_button:
                finish();
                break;
            case R.id.resend_email_button:
                // The address is looked up again on each tap, in the same way as the displayed
                // one.
                viewModel.resendVerificationEmail(getEmailRef());
                break;
            default:
                // do nothing.
        }
    }

    @Override
    protected void setLoading(boolean loading) {
        // not required
    }

    @Override
    protected int getLayoutResId() {
        return 2131558513;
    }

    @Override
    protected String getScreenName() {
        return "ThanksSgnUpActivity";
    }
}
