/*
 * Shows a contact screen whose contact button gathers subscription details and sends them out
 * through the view model's contactEvent. The observer registered in onCreate hands that triple to
 * ContactSupport.open, so a click reaches ContactSupport only through this LiveData.
 */
package com.jalromex.sleepstories.ui.contact

import android.os.Bundle
import android.view.View
import app.databinding.ContactBinding
import com.iterable.iterableapi.c_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import com.jalromex.sleepstories.data.model.network.Subscription
import ui.base.BaseBindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.SettingsStore

class ContactActivity : BaseBindingActivity<ContactBinding>(), View.OnClickListener {

    private val viewModel: SettingsStore by viewModel()

    override val layoutId: Int
        get() = R.layout.activity_contact

    override val logTag: String
        get() = "ContactActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a flag on the Iterable SDK's shared instance
        c_2.p.e().F = true
        // The activity is the lifecycle owner, so a value set in onClick reaches this observer
        // while the activity is started.
        viewModel.contactEvent.observe(this) { contactData ->
            ContactSupport.open(this, contactData)
        }

        // The binding sends clicks to this activity's onClick.
        binding.setClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.contact_us_btn -> {
                val currentSubscription: SubscriptionPurchase? =
                    viewModel.subscriptionRepository.currentSubscription
                val subscription: Subscription? = viewModel.accountRepository.account.subscription
                var purchaseId: String? = null
                var subscriptionSku = currentSubscription?.subscriptionSku
                // A Braintree subscription is identified by its id and any other provider by
                // purchaseId. When subscription is null the comparison is false and purchaseId
                // stays null.
                if (subscription?.provider == PlatformTypeEnum.BRAINTREE) {
                    purchaseId = subscription.id
                } else if (subscription != null) {
                    purchaseId = subscription.purchaseId
                }
                // A null purchaseId turns into the text "null" here, and the check below then
                // blanks both the id and the SKU, so neither is sent without the other.
                var purchaseIdText = "$purchaseId"
                if (purchaseIdText == "null") {
                    subscriptionSku = ""
                    purchaseIdText = ""
                }
                // The triple is ordered as SKU (blank if null), purchase id text and device type
                // string.
                viewModel.contactEvent.value = Triple(
                    subscriptionSku ?: "",
                    purchaseIdText,
                    viewModel.deviceInfo.type.toString(),
                )
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
