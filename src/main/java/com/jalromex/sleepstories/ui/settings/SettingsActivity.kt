package com.jalromex.sleepstories.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import app.databinding.DataBindingBase
import app.settings.SettingsViewModel2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseBindingActivity

class SettingsActivity : BaseBindingActivity<DataBindingBase>() {

    private val viewModel by viewModel<SettingsViewModel2>()

    @LayoutRes
    override val layoutId: Int = R.layout.activity_settings

    override val logTag = "SubSettingsActivity"

    override fun finish() {
        super.finish()
        // The transition is set after super.finish() so every finish path, back included, uses
        // these animations.
        overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before the value is set, and the value is delivered once the
        // activity is started.
        viewModel.screen.observe(this, Observer(::navigate))
        // The as? cast gives null when the extra is missing or is not a SettingsScreen.
        viewModel.screen.value = intent.extras?.getSerializable(KEY_SCREEN) as? SettingsScreen
    }

    private fun navigate(nextScreen: SettingsScreen) {
        // The screen reaches settingsFragment as its start arguments; setGraph replaces the graph
        // the layout set, so a requested sub screen opens from the settings list.
        findNavController()?.let { navController ->
            val graph = navController.navInflater.inflate(R.navigation.settings_navigation)
            graph.setStartDestination(R.id.settingsFragment)
            navController.setGraph(graph, SettingsFragmentArgs(nextScreen).toBundle())
        }
        // TERMS, which the settings list does not open itself, opens here on top of it.
        if (nextScreen == SettingsScreen.TERMS) findNavController()?.navigate(
            R.id.termsSettingsFragment
        )
    }

    companion object IntentFactory {
        const val KEY_SCREEN = "sub_screen_key"

        fun createIntent(caller: Context?, subScreen: SettingsScreen): Intent =
            Intent(caller, SettingsActivity::class.java).apply {
                putExtra(KEY_SCREEN, subScreen)
            }
    }
}
