/*
 * Shows the profile icons for the profile named in the navigation arguments and hands the chosen
 * icon to the profile edit view model. The view model loads that profile first. The screen closes
 * whenever selectedName emits, or when back is tapped.
 */
package com.jalromex.sleepstories.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.logActionWithDefaults
import app.settings.ProfileEditViewModel
import app.settings.SelectProfileIconFragmentArgs
import com.jalromex.sleepstories.analytics.Origin
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectProfileIconFragment : Fragment() {
    private val viewModel by viewModel<ProfileEditViewModel>()
    private val args by navArgs<SelectProfileIconFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so the profile reloads each time the view is rebuilt.
        viewModel.loadProfile(args.profileId)

        // Any emission pops this screen, null included.
        viewModel.selectedName.observe(viewLifecycleOwner, Observer<String?> {
            findNavController().navigateUp()
        })

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than the fragment, so each
            // rebuilt view starts a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
            )
            setContent {
                IconSelectionScaffold(
                    listProfileIcons,
                    onIconSelected = { iconId ->
                        viewModel.handleEditImageAction(ProfileImageAction.SaveIconId(iconId))
                    },
                    onBackClicked = { findNavController().navigateUp() },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so coming back to this screen logs again.
        viewModel.analyticsProvider.analytics().logActionWithDefaults(Origin.SelectIconScreen)
    }
}
