/*
 * Shows the profiles menu as a Compose screen and turns one-shot events from its view model into
 * Android actions: navigation, toasts, starting a service or finishing the activity. Observers are
 * attached in onCreateView, before the ComposeView is returned, and are tied to the view lifecycle
 * so they stop with the view. Back presses and the close event both go through closeMenu, so both
 * exits use the same animation.
 */
package com.jalromex.sleepstories.ui.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.profiles.manage.ManageProfilesStep
import org.koin.androidx.viewmodel.ext.android.viewModel
import profilemenu.ProfilesMenuViewModel
import profilemenuui.ProfilesMenuContent
import service.ServiceIntentHelper
import toast.ToastHelper

class ProfilesMenuFragment : Fragment() {

    /**
     * Koin's fragment extension scopes this to the fragment, so the Compose content and the
     * observers share one instance.
     */
    private val viewModel: ProfilesMenuViewModel by viewModel()

    private fun bindViewModel() {
        viewModel.navigateEvent().observe(viewLifecycleOwner) {
            findNavController().navigate(NavigationHelper.createProfilesDestination())
        }
        viewModel.closeEvent().observe(viewLifecycleOwner) {
            closeMenu()
        }
        viewModel.addChildEvent().observe(viewLifecycleOwner) {
            // Unlike the select-profiles route below, adding a child from here does not reopen the
            // menu on back.
            val directions = NavigationHelper.createManageProfilesDirection(
                step = ManageProfilesStep.ADD_CHILD_STEP,
                openMenuOnBack = false,
                addChildFlow = AddChildFlow.OPEN_PROFILES
            )
            findNavController().navigate(directions)
        }
        viewModel.toastEvent().observe(viewLifecycleOwner) { profileName ->
            ToastHelper.show(
                requireContext(),
                getString(R.string.popupProfileSelected, profileName),
                -1
            )
        }
        viewModel.selectProfilesEvent().observe(viewLifecycleOwner) {
            val directions = NavigationHelper.createManageProfilesDirection(
                step = ManageProfilesStep.SELECT_PROFILES,
                openMenuOnBack = true
            )
            findNavController().navigate(directions)
        }
        // count is passed twice, once to choose the plural form and once as the format argument.
        viewModel.countEvent().observe(viewLifecycleOwner) { count ->
            ToastHelper.show(
                activity,
                getString(R.string.downloading_files) + " " +
                    resources.getQuantityString(R.plurals.files_left, count, count)
            )
        }
        viewModel.startServiceEvent().observe(viewLifecycleOwner) {
            val intent = ServiceIntentHelper.create(requireContext())
            requireActivity().startService(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindViewModel()

        // Because the callback is enabled and registered with viewLifecycleOwner, back finishes
        // the activity instead of the default handling, and the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeMenu()
                }
            }
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed rather than when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ProfilesMenuContent(this@ProfilesMenuFragment.viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the manage-profiles screens opened above.
        viewModel.refreshState()
        viewModel.clearState()
    }

    fun closeMenu() {
        requireActivity().finish()
        // Called right after finish so the exit uses the menu slide animations.
        requireActivity().overridePendingTransition(
            R.anim.menu_left_in,
            R.anim.menu_right_out
        )
    }
}
