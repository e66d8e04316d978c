/*
 * Hosts the account settings Compose screen in a fragment and turns the view model's LiveData
 * events into Android actions: navigation, opening activities, starting a background service, or
 * leaving the screen. onCreateView first gives the view model the application and starts loading,
 * then registers observers tied to the view lifecycle, and only then returns the ComposeView. When
 * the process state reaches FINISHED, the fragment starts the service before reporting back to the
 * view model.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.settings.EditProfileActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import service.ServiceIntents
import settings.AccountSettingsDirections
import settings.AccountSettingsScreen
import settings.AccountSettingsViewModel
import state.ProcessState

class AccountSettingsFragmentProfiles : Fragment() {

    val viewModel: AccountSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setApplication runs before load so the view model already holds the application when
        // loading begins; observers are attached afterwards, and LiveData still delivers the
        // latest value once the view lifecycle becomes active.
        initializeViewModel()
        observeViewModel()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so it is released whenever the view is destroyed, including when the fragment sits
            // on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AccountSettingsScreen(
                    viewModel = viewModel
                )
            }
        }
    }

    fun initializeViewModel() {
        // Throws ClassCastException if the running application is not a BaseApplication.
        val application = requireActivity().application as BaseApplication
        viewModel.setApplication(application)
        viewModel.load()
    }

    private fun observeViewModel() {
        viewModel.navigateToPrimaryEvent.observe(viewLifecycleOwner) {
            navigateToPrimaryDestination()
        }
        viewModel.navigateToSecondaryEvent.observe(viewLifecycleOwner) {
            navigateToSecondaryDestination()
        }
        viewModel.processState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Only FINISHED triggers work here; every other state is ignored. The service is
                // started before onProcessFinished is called.
                ProcessState.FINISHED -> {
                    startBackgroundService()
                    viewModel.onProcessFinished()
                }
                else -> Unit
            }
        }
        viewModel.returnToIntroEvent.observe(viewLifecycleOwner) {
            // Start the intro flow as a fresh task so nothing from the current stack remains
            val intent = IntroActivity.newIntent(requireContext(), false)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            // Uses a safe call, so nothing happens if the fragment is no longer attached.
            activity?.finish()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Closing goes through the activity's back handling, so it behaves exactly like a user
            // back press.
            activity?.onBackPressed()
        }
        viewModel.editProfileEvent.observe(viewLifecycleOwner) {
            openEditProfile()
        }
    }

    private fun openEditProfile() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    private fun navigateToPrimaryDestination() {
        findNavController().navigate(AccountSettingsDirections.actionPrimary())
    }

    private fun navigateToSecondaryDestination() {
        findNavController().navigate(AccountSettingsDirections.actionSecondary())
    }

    private fun startBackgroundService() {
        requireActivity().startService(ServiceIntents.create(requireContext()))
    }

}
