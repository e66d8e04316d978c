/*
 * Hosts the subscription management screen. Clicks on the two generic buttons go to the view
 * model, and the subscribe button launches the subscribe flow. The view model replies through
 * event streams that open one of three alert dialogs, end loading, or launch promo entry or
 * sign-up. The view model gets the application and account manager before the observers are
 * attached, and it is told about every pause and resume. When the subscribe flow comes back with
 * the matching result code, this screen finishes itself.
 */
package com.jalromex.sleepstories.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.databinding.ManageSubscriptionSettingsBinding
import com.jalromex.sleepstories.shared.ui.base.BaseActivity
import com.jalromex.sleepstories.ui.account.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.account.signup.SignUpActivity
import com.jalromex.sleepstories.ui.subscribe.SubscribeIntents

class ManageSubscriptionSettingsActivity : BaseActivity<ManageSubscriptionSettingsBinding>(),
    View.OnClickListener {

    val viewModel: ManageSubscriptionViewModel by viewModels()

    override fun getLayoutResId(): Int = 2131558439

    override fun getScreenName(): String = "ManageSubSettingsActivity"

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        when (view.id) {
            R.id.buttonOne -> {
                onButtonOneClicked()
            }
            R.id.buttonTwo -> {
                onButtonTwoClicked()
            }
            R.id.subscribe -> {
                openSubscribe()
            }
        }
    }

    private fun onButtonOneClicked() {
        viewModel.buttonOne()
    }

    /**
     * Only the second button shows the loading indicator before calling the view model, and the
     * indicator stays up until loadingFinished emits.
     */
    private fun onButtonTwoClicked() {
        setLoading(true)
        viewModel.buttonTwo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        setupBinding()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.infoDialogEvents().observe(this) {
            showInfoDialog()
        }
        viewModel.errorDialogEvents().observe(this) {
            showErrorDialog()
        }
        viewModel.warningDialogEvents().observe(this) {
            showWarningDialog()
        }
        // This is the only place the loading indicator is hidden on this screen, so anything
        // started from buttonTwo depends on this event arriving.
        viewModel.loadingFinished().observe(this) {
            setLoading(false)
        }
        viewModel.promoEvents().observe(this) {
            openPromo()
        }
        viewModel.signUpEvents().observe(this) {
            openSignUp()
        }
    }

    private fun setupBinding() {
        binding.setClickListener(this)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initViewModel() {
        val application = application as BaseApplication

        val accountManager = application.accountManager
        viewModel.setApplication(application)
        viewModel.setAccountManager(accountManager)
    }

    override fun onPause() {
        super.onPause()
        // Each pause and resume is forwarded after the superclass call, so the view model sees
        // them in the same order as the activity.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun openPromo() {
        startActivity(EnterPromoActivity.newIntent(this@ManageSubscriptionSettingsActivity))
    }

    /**
     * Maps the flag onto the base class's showLoading or hideLoading.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showInfoDialog() {
        // The three dialogs share the same title and positive button and differ only in their
        // message. The button has a null listener, so tapping it just dismisses the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(2131952114)
            .setMessage(2131952121)
            .setPositiveButton(2131951821, null)
        builder.create().show()
    }

    private fun openSignUp() {
        // Uses request code 20003, which onActivityResult here does not match, so returning from
        // sign-up leaves this screen open.
        startActivityForResult(
            SignUpActivity.newPromoIntent(this@ManageSubscriptionSettingsActivity),
            20003
        )
    }

    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(2131952114)
            .setMessage(2131951660)
            .setPositiveButton(2131951821, null)
        builder.create().show()
    }

    private fun showWarningDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(2131952114)
            .setMessage(2131952113)
            .setPositiveButton(2131951821, null)
        builder.create().show()
    }

    fun openSubscribe() {
        // Request code 20012 is the one onActivityResult checks to decide whether to finish.
        startActivityForResult(
            SubscribeIntents.subscribeIntent(this@ManageSubscriptionSettingsActivity),
            20012
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super always runs first. Only the pair 20012 and 30001 finishes the activity, and any
        // other combination leaves it open.
        super.onActivityResult(requestCode, resultCode, data)

        // Close this screen once the subscribe flow reports success
        if (requestCode == 20012 && resultCode == 30001) {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(2130772003, 2130772023)
    }
}
