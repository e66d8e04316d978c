/*
 * Shows account settings as Compose content: onCreateView returns a ComposeView filled by
 * AccountSettingsContentLambda, which receives this fragment.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import androidx.compose.runtime.currentComposer
import app.ui.compose.AccountSettingsContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class AccountSettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, so the composition is freed when the view is
            // destroyed even if the fragment lives on in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AccountSettingsContentLambda(this@AccountSettingsFragment).invoke(currentComposer, 0)
            }
        }
}
