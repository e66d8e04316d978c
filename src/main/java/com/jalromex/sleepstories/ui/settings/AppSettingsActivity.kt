/*
 * Settings screen backed by DevToolsViewModel. onCreate first seeds two view-model values: the
 * background-music flag read from appInfo and a formatted version string. It then binds the layout
 * and adds observers that push those values into the switch and the label. Toggling writes the
 * flag back to appInfo, clearing storage shows a snackbar, and refreshEvent recreates the
 * activity. finish adds a fade and slide exit animation.
 */
package com.jalromex.sleepstories.ui.settings

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import ui.base.BaseBindingActivity
import com.google.android.material.snackbar.Snackbar
import com.jalromex.sleepstories.R
import app.databinding.RowBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppSettingsFinishListener
import app.settings.DevToolsViewModel
import ui.viewmodel.SimpleButtonViewModel

class AppSettingsActivity : BaseBindingActivity<RowBaseBinding>() {

    override val logTag = "AppSettingsActivity"

    override val layoutId = R.layout.activity_app_settings

    val viewModel: DevToolsViewModel by viewModel()

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade_in/right_to_left pair applies to this activity's
        // exit.
        overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Seeded before the observers below are added, so the switch starts from the stored
            // setting.
            subscriptionEvent.value = appInfo.isBackgroundMusicOn
            // Fills the version_name format with a fixed name literal and a fixed numeric code.
            profileEvent.value = getString(R.string.version_name,
                "10.14.0",
                2513)
        }

        with(binding) {
            trailingView.setEnabled(true)
            trailingView.setItem(SimpleButtonViewModel(getString(R.string.delete)))

            reset()

            iconView.setOnClickListener(AppSettingsFinishListener(this@AppSettingsActivity))
            setDevToolsViewModel(viewModel)

            viewModel.clearStorageEvent.observe(this@AppSettingsActivity, Observer { itemId ->
                Log.i(logTag, "Item: $itemId")
            })

            viewModel.storageClearedEvent.observe(this@AppSettingsActivity, Observer {
                Snackbar.make(root, R.string.message_download_cleared, Snackbar.LENGTH_SHORT).show()
            })

            // When the seeded value reaches this observer, it writes the same flag back to
            // appInfo, which leaves it unchanged.
            viewModel.subscriptionEvent.observe(this@AppSettingsActivity, Observer { checked ->
                viewModel.appInfo.setBackgroundMusicOn(checked)
                // The switch shows the setting.
                setViewHasActionButton(checked)
            })

            viewModel.profileEvent.observe(this@AppSettingsActivity, Observer {
                Log.i(logTag, "Version: $it")
                // The label shows the version.
                setLabel(it)
            })

            viewModel.refreshEvent.observe(this@AppSettingsActivity, Observer {
                // recreate runs onCreate again, which reseeds both values from appInfo and the
                // fixed version literals.
                recreate()
            })
        }

    }
}
