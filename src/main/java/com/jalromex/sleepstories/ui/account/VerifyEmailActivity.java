/*
 * Screen that tells the user their email address still needs verifying and lets them resend the
 * verification email, go back, or write to support. setUpViews builds an AuthRepository from the
 * application's shared clients and storage and hands it to an EmailVerificationViewModel. It then
 * watches that model's resend state to switch between loading, a success toast and an error toast.
 * The address shown and resent comes from the launching intent when it carries one, otherwise from
 * the view model's account email. Callers launch the screen through one of the two intent
 * factories.
 */
package com.jalromex.sleepstories.ui.account;

import android.content.ActivityNotFoundException;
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
import com.jalromex.sleepstories.databinding.VerifyEmailBinding;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.ui.contact.SupportEmailHelper;

public class VerifyEmailActivity extends BaseAccountActivity<VerifyEmailBinding> implements View.OnClickListener {

    /**
     * Boolean extra that only createUnverifiedIntent sets; when it is true, setUpViews notifies
     * the view model once the screen is built.
     */
    private static final String KEY_SHOWN_TO_UNVERIFIED = "shown_to_unverified";
    /**
     * Package-visible, so other classes in this package can read or write the same extra key.
     */
    static final String KEY_EMAIL_REF = "email_ref";
    private EmailVerificationViewModel viewModel;
    private Context appContext;

    @Override
    protected void setUpViews() {
        // Kept for the resend toast, which is built with the application context instead of the
        // activity.
        appContext = getApplicationContext();

        ((AccountLayoutBinding) accountLayoutBinding).title.setText(2131951686);
        // The data sources are built fresh for each screen around the application's shared Cognito
        // client and Retrofit instance; the auth storage, account manager and analytics come
        // straight from the application.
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
        AccountManager accountManager = baseApplication.getAccountManager();
        AnalyticsManager analyticsManager = baseApplication.getAnalyticsManager();

        analyticsManager.getAccountAnalytics().emailNotVerifiedShown();
        // Must be created before getEmailRef is called below, because that method falls back to
        // the view model's account email.
        viewModel = new EmailVerificationViewModel(accountManager,
                authRepository,
                analyticsManager);
        binding.setClickListener(this);
        accountLayoutBinding.setClickListener(this);

        final String emailRef = getEmailRef();
        binding.setEmail(emailRef);

        // Each resend result takes one of three branches: success hides loading and confirms, in
        // progress shows loading, and anything else is treated as a failure and shows its message.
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

        // Only the unverified-user launch path reaches this call; intents from
        // createEmailRefIntent lack the flag and read as false.
        if (isShownToUnverified()) {
            viewModel.onShownToUnverifiedUser();
        }
    }

    /**
     * Returns false when there is no intent, no extras bundle, or no flag.
     */
    private boolean isShownToUnverified() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            return intent.getBooleanExtra(KEY_SHOWN_TO_UNVERIFIED, false);
        }
        return false;
    }

    /**
     * Prefers the intent's email extra; with no intent, no extras or a null extra it returns the
     * view model's account email, so viewModel must already be set.
     */
    private String getEmailRef() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && intent.getStringExtra(KEY_EMAIL_REF) != null) {
            return intent.getStringExtra(KEY_EMAIL_REF);
        }

        return viewModel.getAccountEmail();
    }

    /**
     * Launch intent carrying the address to show and resend; it does not set the unverified flag.
     */
    public static Intent createEmailRefIntent(String emailRef, Context context) {
        Intent intent = new Intent(context, VerifyEmailActivity.class);
        intent.putExtra(KEY_EMAIL_REF, emailRef);
        return intent;
    }

    /**
     * Launch intent for an unverified account: it carries no email extra, so the address comes
     * from the view model, and the flag triggers onShownToUnverifiedUser.
     */
    public static Intent createUnverifiedIntent(Context context) {
        Intent intent = new Intent(context, VerifyEmailActivity.class);
        intent.putExtra(KEY_SHOWN_TO_UNVERIFIED, true);
        return intent;
    }

    /**
     * Builds the support email body from resources and app state and wraps it in an email intent;
     * if no activity can handle that intent, a long toast is shown in place of the crash.
     */
    private void openSupportEmail() {
        try {
            String email = SupportEmailHelper.buildEmailBody(getResources(), (BaseApplication) getApplication());
            startActivity(SupportEmailHelper.createEmailIntent(getResources(), email));
        } catch (ActivityNotFoundException err) {
            Toast.makeText(this, getString(2131951834), Toast.LENGTH_LONG).show();
        }
    }


    private void showError(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showResentMessage() {
        Toast.makeText(appContext, getString(2131952155), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void setLoading(boolean loading) {
        // not required
    }

    /**
     * Clicks from both the shared account layout and this screen's binding arrive here, because
     * setUpViews registers this activity on both.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.back_button:
                finish();
                break;
            case R.id.resend_email_button:
                // Re-reads the address on every tap, so the request uses the intent value or,
                // failing that, the current account email.
                viewModel.resendVerificationEmail(getEmailRef());
                break;
            case R.id.support_email:
                openSupportEmail();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131558514;
    }

    @Override
    protected String getScreenName() {
        return "ConfirmEmailAct";
    }
}
