/*
 * Shows the profiles screen as Compose content inside a fragment, driven by a Koin-injected view
 * model and navigation arguments. onCreateView starts the view model with the profile and child
 * ids from the arguments, then turns each of its event streams into navigation, an activity launch
 * or a service start. Observers and the composition are both tied to the view lifecycle, so they
 * end when the view is destroyed.
 */
package com.jalromex.sleepstories.ui.profiles

import profiles.ProfilesArgs
import profiles.ProfilesViewModel
import scaffold.ProfilesScaffold
import service.ProfileServiceIntents
import content.ProfilesContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilesFragment : Fragment() {

    private val viewModel: ProfilesViewModel by viewModel()

    private val argumentViewModel: ProfilesArgs by navArgs()

    private fun observeViewModel() {
        viewModel.backPressedEvent.observe(viewLifecycleOwner) {
            // Hands back handling to the activity's dispatcher; nothing happens if the fragment
            // has no activity.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.newProfileEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(ProfilesFragmentDirections.newProfile())
        }

        // The addChild action is also used below, there with the selected profile id as its first
        // argument instead of the flow value.
        viewModel.addChildEvent.observe(viewLifecycleOwner) { addChildFlow ->
            findNavController().navigate(ProfilesFragmentDirections.addChild(addChildFlow = addChildFlow))
        }

        viewModel.profileSelectedEvent.observe(viewLifecycleOwner) { profileId ->
            findNavController().navigate(ProfilesFragmentDirections.addChild(profileId))
        }

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            // Goes to home through the global action, then closes the hosting activity.
            findNavController().navigate(ProfilesFragmentDirections.actionGlobalHome())
            activity?.finish()
        }

        viewModel.settingsEvent.observe(viewLifecycleOwner) { settingsScreen ->
            val intent = SettingsActivity.createIntent(context, settingsScreen, argumentViewModel.userId)
            // The settings screen comes from the event and the user id from this fragment's
            // arguments; the activity is closed after launching.
            activity?.startActivity(intent)
            activity?.finish()
        }

        viewModel.startServiceEvent.observe(viewLifecycleOwner) {
            // requireContext and requireActivity throw if the fragment is detached.
            val intent = ProfileServiceIntents.createIntent(requireContext())
            requireActivity().startService(intent)
        }

    }

    private fun loadProfiles() {
        viewModel.initialize(argumentViewModel.profileId, argumentViewModel.childId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loadProfiles()
        observeViewModel()
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, the same owner the observers use.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ProfilesScaffold {
                    ProfilesContent(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, which comes after initialize in onCreateView.
        viewModel.clearData()
    }

}
