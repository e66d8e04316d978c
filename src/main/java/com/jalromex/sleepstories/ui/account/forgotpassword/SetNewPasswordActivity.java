/*
 * Final step of the password reset. It takes the username and confirmation code from the launching
 * intent, checks a new password and its confirmation, and asks a PasswordResetViewModel to confirm
 * the new password. setUpViews builds an AuthRepository, reads the two extras and subscribes to
 * the model's success, in-progress and error streams. On success a toast is shown and the app
 * restarts its task at the login screen. An expired code gets its own message, and any other
 * failure shows the exception's text.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.databinding.AccountLayoutBinding;
import com.jalromex.sleepstories.databinding.SetNewPasswordBinding;
import com.jalromex.sleepstories.util.InputValidator;
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource;
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource;
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource;
import com.jalromex.sleepstories.shared.exception.CodeExpiredException;
import com.jalromex.sleepstories.ui.account.BaseAccountActivity;
import com.jalromex.sleepstories.ui.account.login.LoginActivity;

public class SetNewPasswordActivity extends BaseAccountActivity<SetNewPasswordBinding>
        implements View.OnClickListener {
    /**
     * Extra keys written by createIntent and read back in setUpViews.
     */
    private static final String CONF_REF = "conf_ref";
    private static final String USERNAME_REF = "username_ref";
    /**
     * Both fields are filled from the intent extras and passed unchanged to confirmNewPassword.
     */
    private String username;
    private String confirmationCode;
    private PasswordResetViewModel viewModel;

    @Override
    protected void setUpViews() {
        ((AccountLayoutBinding) accountLayoutBinding).title.setText(2131951677);
        binding.setClickListener(this);
        accountLayoutBinding.setClickListener(this);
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
        baseApplication.getAnalyticsManager().getAccountAnalytics().setNewPasswordShown();
        AccountManager accountManager = ((BaseApplication) getApplication()).getAccountManager();
        viewModel = new PasswordResetViewModel(authRepository, accountManager);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // getString with a null default leaves the code or username null when that extra is
            // missing.
            confirmationCode = extras.getString(CONF_REF, null);
            username = extras.getString(USERNAME_REF, null);

            // The emitted value is ignored; for success and in-progress only the event itself
            // matters.
            viewModel.getPasswordResetSuccess().observe(this, noValue -> showSuccessAndNavigate());
            viewModel.getPasswordResetInProgress().observe(this, noValue -> showLoading());
            viewModel.getPasswordResetError().observe(this, this::onError);
        }
    }

    /**
     * Writes both extras that setUpViews reads; the argument order is context, username, then
     * code.
     */
    public static Intent createIntent(Context context,
                                      String username,
                                      String confirmationCode) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        intent.putExtra(CONF_REF, confirmationCode);
        intent.putExtra(USERNAME_REF, username);
        return intent;
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * addNextIntentWithParentStack puts the login activity's declared parent chain in front of it.
     * When that makes more than two intents, for example two parents plus login, setFlags replaces
     * the first intent's flags with CLEAR_TASK and NEW_TASK so the existing task is cleared before
     * the stack starts.
     */
    private void navigateToLogin() {
        Intent loginIntent = LoginActivity.createSettingsIntent(this);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntentWithParentStack(loginIntent);
        if (taskStackBuilder.getIntentCount() > 2) {
            taskStackBuilder.getIntents()[0].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        taskStackBuilder.startActivities();
    }

    /**
     * The toast is shown with the activity context, and navigation starts straight after it.
     */
    private void showSuccessAndNavigate() {
        Toast.makeText(this,
                2131952036,
                Toast.LENGTH_LONG).show();

        navigateToLogin();
    }

    /**
     * Both checks always run, so both hints update on one tap: an invalid password recolors the
     * hint and shows a toast, and a mismatch shows the mismatch label. The request goes out only
     * when the password is valid and equals its confirmation; for example a valid password with a
     * different confirmation shows the mismatch label and sends nothing.
     */
    private void submitNewPassword() {
        final boolean isPasswordValid =
                InputValidator.isValidPassword(binding.passwordInput.getText().toString());

        boolean passwordValid = true;
        if (!isPasswordValid) {
            Toast.makeText(this, 2131952034,
                    Toast.LENGTH_SHORT).show();
            binding.passwordHint.setTextColor(getResources().getColor(2131099675));

            passwordValid = false;
        } else {
            binding.passwordHint.setTextColor(getResources().getColor(2131099960));
        }
        // The two entries are compared exactly as typed with String.equals, so case and spaces
        // count.
        final String password = binding.passwordInput.getText().toString();
        boolean valid = true;
        final boolean doesMatchPassword =
                password.equals(binding.confirmPasswordInput.getText().toString());
        final boolean updatePassword = passwordValid && doesMatchPassword;
        if (!doesMatchPassword) {
            binding.passwordMismatchError.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            binding.passwordMismatchError.setVisibility(View.INVISIBLE);
        }

        if (updatePassword && valid) {
            viewModel.confirmNewPassword(username, confirmationCode, password);
        }
    }

    /**
     * Hides loading first. A CodeExpiredException maps to a fixed string resource, and every other
     * error shows the throwable's own message.
     */
    private void onError(Throwable throwable) {
        hideLoading();
        if (throwable instanceof CodeExpiredException) {
            showError(getString(2131951924));
        } else {
            showError(throwable.getMessage());
        }
    }

    /**
     * Only back and confirm are handled; other ids fall to the empty default.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.back_button:
                finish();
                break;
            case R.id.confirm_password_button:
                submitNewPassword();
                break;
            default:
                // do nothing
        }
    }

    @Override
    protected void setLoading(boolean loading) {
        // not used
    }

    @Override
    protected int getLayoutResId() {
        return 2131558511;
    }

    @Override
    protected String getScreenName() {
        return "SetNewPasswordA";
    }
}
