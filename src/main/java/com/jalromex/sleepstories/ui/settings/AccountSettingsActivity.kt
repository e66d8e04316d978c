/*
 * Hosts the account settings screen. It builds an authentication repository from application-wide
 * singletons and hands it, with other dependencies, to the view model. After that it forwards taps
 * to the view model and reacts to the events the view model publishes. Save, delete and sign-out
 * call the view model directly, while sign-up, device management and analytics screens open only
 * when the view model emits the matching event. A successful UI event ends the flow by starting
 * the playback service and returning to the settings screen.
 */
package com.jalromex.sleepstories.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.databinding.AccountSettingsBinding
import com.jalromex.sleepstories.media.service.MediaServiceIntents
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource
import com.jalromex.sleepstories.networking.authapi.RetrofitEmailAuthDataSource
import com.jalromex.sleepstories.networking.restapi.RetrofitProfileDataSource
import com.jalromex.sleepstories.shared.ui.base.BaseActivity
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity
import com.jalromex.sleepstories.ui.settings.managedevices.ManageDevicesActivity

class AccountSettingsActivity : BaseActivity<AccountSettingsBinding>(),
    View.OnClickListener {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes, while
     * initViewModel runs again on every onCreate, re-injecting dependencies and calling loadData
     * again.
     */
    val viewModel: AccountSettingsViewModel by viewModels()

    override fun getLayoutResId(): Int = 2131558429

    override fun getScreenName(): String = "AccountSettingsActivity"

    /**
     * A null view and any id not listed are ignored. The binding routes its clickable views here
     * through setClickListener in setupBinding.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        when (view.id) {
            R.id.saveButton -> {
                onSaveClicked()
            }
            R.id.deleteAccount -> {
                viewModel.deleteAccount()
            }
            R.id.signOut -> {
                viewModel.signOut()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so the view model holds its account manager, preferences, analytics and
        // repository before loadData is called.
        initViewModel()
        setupBinding()
        observeViewModel()
    }

    private fun openSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        // With CLEAR_TOP, if SettingsActivity is already in the task, every activity above it,
        // this one included, is closed and it comes forward, instead of a second copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun observeViewModel() {
        viewModel.signUpRequested().observe(this) {
            openSignUp()
        }
        viewModel.manageDevicesRequested().observe(this) {
            openManageDevices()
        }

        // Drives the layout's loading variable, which is separate from the showLoading and
        // hideLoading calls made for UI events below.
        viewModel.isLoading().observe(this) { isLoading ->
            binding.setLoading(isLoading)
        }

        viewModel.analyticsRequested().observe(this) {
            openAnalyticsSettings()
        }

        // Success is checked first, then progress. Anything else counts as a failure, so its error
        // message is toasted before the loading indicator is hidden.
        viewModel.uiEvents().observe(this) {
            when {
                it.isSuccessful() -> {
                    hideLoading()
                    startPlaybackService()
                    openSettings()
                }
                it.isInProgress() -> {
                    showLoading()
                }
                else -> {
                    showToast(it.errorMessage)
                    hideLoading()
                }
            }
        }
    }

    private fun setupBinding() {
        binding.setClickListener(this)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun onSaveClicked() {
        viewModel.save()
    }

    fun openManageDevices() {
        startActivity(Intent(this, ManageDevicesActivity::class.java))
    }

    fun openAnalyticsSettings() {
        startActivity(Intent(this, AnalyticsSettingsActivity::class.java))
    }

    fun openSignUp() {
        // Launches the sign-up flow built for the manage-devices path, with request code 20003.
        startActivityForResult(
            SignUpActivity.newManageDevicesIntent(this@AccountSettingsActivity),
            20003
        )
    }

    fun startPlaybackService() {
        this@AccountSettingsActivity.startService(
            MediaServiceIntents.playbackServiceIntent(this@AccountSettingsActivity)
        )
    }

    fun initViewModel() {
        // The cast requires the app's Application class to be BaseApplication, otherwise it throws
        // ClassCastException.
        val application = application as BaseApplication

        val accountManager = application.accountManager
        viewModel.setAccountManager(accountManager)
        viewModel.setPreferences(application.preferences)

        viewModel.setBehaviourAnalytics(application.analyticsManager.behaviourAnalytics)

        // The Cognito, email and profile data sources are created anew on each call and combined
        // with the shared token store into one AuthRepository.
        val cognitoAuthDataSource = CognitoAuthDataSource(
            application.cognitoUserPool
        )

        val emailAuthDataSource =
            RetrofitEmailAuthDataSource(application.retrofit)

        val profileDataSource = RetrofitProfileDataSource(application.retrofit)

        val repository = AuthRepository(
            cognitoAuthDataSource,
            emailAuthDataSource,
            profileDataSource,
            application.tokenStore
        )
        viewModel.setAuthRepository(repository)

        // Called last, after every setter, so loading can use all the injected dependencies.
        viewModel.loadData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called right after super so that the two animation resources given replace the default
        // transition for this finish.
        overridePendingTransition(2130772003, 2130772023)
    }
}
