/*
 * Builds the home screen as a ComposeView filled by HomeFragmentContent, with its HomeViewModel
 * supplied by Koin.
 */
package com.jalromex.sleepstories.ui.home

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.home.HomeFragmentContent
import app.home.HomeViewModel
import com.jalromex.sleepstories.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : Fragment() {
    val viewModel: HomeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity?)?.mainViewModel?.homeRefreshEvents?.observe(viewLifecycleOwner) {
            viewModel.loadHomeData(false)
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle))
            setContent {
                HomeFragmentContent(this@HomeFragment).invoke(currentComposer, 0)
            }
        }
    }
}
