/*
 * Shows the child profile screen as Compose content inside a fragment and turns view model events
 * into navigation, toasts and activity changes. On view creation it passes the navigation
 * arguments to the view model, subscribes to its events on the view lifecycle, then sets content
 * that reads the same view model.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.profiles.AddChildFlow
import common.ToastUtils
import childprofile.ChildProfileArgs
import childprofile.ChildProfileDirections
import childprofile.ChildProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.ChildProfileScreen

class ChildProfileFragment : Fragment() {

    private val viewModel: ChildProfileViewModel by viewModel()
    private val args by navArgs<ChildProfileArgs>()

    private fun bindArguments() {
        // Passes the four argument flags in this order, and the view model builds its screen setup
        // from them.
        viewModel.buildViewConfig(args.isManageProfilesFlow, args.isEditMode, args.showNoProfilesDialog, args.showClosePromptDialog)
    }

    private fun navigateToEditProfile(profileId: String, flow: AddChildFlow) {
        // Forwards the incoming manage-profiles flag so the edit destination runs in the same
        // flow.
        val action = ChildProfileDirections.actionToEditProfile(args.isManageProfilesFlow,
            profileId, flow)
        findNavController().navigate(action)
    }

    private fun navigateToNewProfile() {
        val action = ChildProfileDirections.actionToNewProfile(true, false)
        findNavController().navigate(action)
    }

    private fun navigateToDeleteProfile(profileId: String) {
        val action = ChildProfileDirections.actionToDeleteProfile(false, profileId)
        findNavController().navigate(action)
    }

    private fun observeViewModel() {
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // added again if the view is recreated.
        viewModel.closeChildProfileScreen.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
        viewModel.navigateToNewChildProfile.observe(viewLifecycleOwner) {
            navigateToNewProfile()
        }
        viewModel.navigateToEditProfile.observe(viewLifecycleOwner) { (profileId, flow) ->
            navigateToEditProfile(profileId, flow)
        }
        viewModel.showErrorSaving.observe(viewLifecycleOwner) {
            ToastUtils.show(context, getString(R.string.saving_failed), 0)
        }
        viewModel.showErrorDeleting.observe(viewLifecycleOwner) {
            ToastUtils.show(context, getString(R.string.deleting_failed), 0)
        }
        viewModel.navigateToDeleteProfile.observe(viewLifecycleOwner) { profileId ->
            navigateToDeleteProfile(profileId)
        }
        viewModel.navigateToIntro.observe(viewLifecycleOwner) {
            val i = IntroActivity.newInstance(requireContext(), false)
            // Together these flags clear the current task so the intro activity starts as the root
            // of a fresh task, and this activity is then finished.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the content is set so the view model holds its config before the screen
        // first composes.
        bindArguments()
        observeViewModel()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed rather than when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                ChildProfileScreen(viewModel)
            }
        }
    }
}
