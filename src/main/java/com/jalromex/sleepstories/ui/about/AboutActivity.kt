/*
 * Hosts the about screen: it binds the injected view model as the layout's controller, connects
 * three LiveData streams to callbacks through FunctionObserver, and then asks the view model to
 * publish its state.
 */
package com.jalromex.sleepstories.ui.about

import app.about.AboutViewModel
import app.ui.actions.NavigationHandler
import android.os.Bundle
import androidx.annotation.LayoutRes
import ui.base.BaseBindingActivity
import com.jalromex.sleepstories.R
import app.databinding.FeatureBaseBinding
import app.landing.ScreenActionCallback
import app.landing.StoryActionCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutActivity : BaseBindingActivity<FeatureBaseBinding>() {

    val viewModel by viewModel<AboutViewModel>()

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.activity_about

    override val logTag: String
        get() = "AboutActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.controller = viewModel
        viewModel.viewData.observe(this, FunctionObserver(ScreenActionCallback(2, this)))
        viewModel.unlockEvents.observe(this, FunctionObserver(StoryActionCallback(1, this)))
        viewModel.navigationEvents.observe(this, FunctionObserver(NavigationHandler(1, this)))
        // This runs after all three observers are registered with this activity as lifecycle
        // owner, so LiveData delivers to them only while the activity is started.
        viewModel.publishAboutState()
    }
}
