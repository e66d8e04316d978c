/*
 * Shows the play schedule screen by returning a ComposeView whose content PlayScheduleLambda
 * supplies, given this fragment. Disposal follows the view lifecycle, so the composition ends with
 * the view rather than the fragment.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import androidx.compose.runtime.currentComposer
import accountsettings.PlayScheduleLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class PlayScheduleFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                PlayScheduleLambda(this@PlayScheduleFragment).invoke(currentComposer, 0)
            }
        }
}
