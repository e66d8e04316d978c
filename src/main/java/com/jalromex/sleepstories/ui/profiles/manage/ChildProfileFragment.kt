/*
 * Shows the child profile screen as a Compose view inside a fragment, and turns the one-shot
 * LiveData events of a ChildProfileViewModel into navigation, toasts and an app restart. On each
 * view creation it passes the navigation arguments to the view model, then registers observers
 * tied to the view lifecycle, then sets the Compose content. When the view is torn down, it asks
 * the view model to clear its cache. The observers are fields, so the same instances are reused
 * each time the view is recreated.
 */
package com.jalromex.sleepstories.ui.profiles.manage

import android.content.Intent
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
import childprofile.ChildProfileArgs
import childprofile.ChildProfileViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.intro.IntroActivity
import com.jalromex.sleepstories.ui.profiles.AddChildFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.ChildProfileScreen
import util.ToastUtils

class ChildProfileFragment : Fragment() {

    private val addProfileRequestObserver = Observer<Unit> { navigateToAddChild() }
    private val profileSelectedObserver: Observer<Pair<String?, AddChildFlow?>> = Observer { pair ->
        val profileId = pair.first
        val flow = pair.second
        // A pair with either half null is ignored, so the edit screen opens only when both an id
        // and a flow are present.
        if (profileId != null && flow != null) {
            navigateToEditProfile(profileId, flow)
        }
    }
    private val profileClickedObserver = Observer<String?> {
        // A null id is dropped without navigating.
        it?.let {
            navigateToProfileDetail(it)
        }
    }
    private val errorSavingProfileObserver = Observer<Unit> {
        ToastUtils.show(
            context,
            getString(R.string.add_edit_child_profile_error),
            0,
        )
    }
    private val errorDeletingProfileObserver = Observer<Unit> {
        ToastUtils.show(context, getString(R.string.error_generic), 0)
    }
    private val navigateBackObserver = Observer<Unit> {
        // Going through the dispatcher runs any registered back callbacks, just as the system back
        // button would.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
    private val restartObserver = Observer<Unit> {
        val context = requireContext()
        // Start the intro screen in a fresh task, clearing the current one
        val intent = IntroActivity.newIntent(context, forceMigration = false, restartProfiles = false)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Koin supplies this view model scoped to the fragment, so it outlives view recreation.
     */
    private val profileViewModel: ChildProfileViewModel by viewModel()

    private val navArgs: ChildProfileArgs by navArgs()

    private fun navigateToEditProfile(profileId: String, addChildFlow: AddChildFlow) {
        findNavController().navigate(
            ChildProfileDirections.actionChildProfileToEditProfile(profileId, addChildFlow),
        )
    }

    private fun navigateToAddChild() {
        findNavController().navigate(
            ChildProfileDirections.actionChildProfileToAddChild(true, false),
        )
    }

    private fun navigateToProfileDetail(profileId: String) {
        findNavController().navigate(
            ChildProfileDirections.actionChildProfileToProfileDetail(showCancelButton = false, profileId = profileId),
        )
    }

    private fun observeViewModel() {
        with(profileViewModel) {
            // Because the observers are bound to viewLifecycleOwner, they are removed when the
            // view is destroyed, and registering them again in a later onCreateView does not stack
            // duplicates.
            navigateBack.observe(viewLifecycleOwner, navigateBackObserver)
            addChildRequested.observe(viewLifecycleOwner, addProfileRequestObserver)
            profileSelected.observe(viewLifecycleOwner, profileSelectedObserver)
            deleteError.observe(viewLifecycleOwner, errorDeletingProfileObserver)
            saveError.observe(viewLifecycleOwner, errorSavingProfileObserver)
            profileClickedEvent.observe(viewLifecycleOwner, profileClickedObserver)
            restart.observe(viewLifecycleOwner, restartObserver)
        }
    }

    private fun initializeViewModel() {
        profileViewModel.initialize(
            profileId = navArgs.profileId,
            isNew = navArgs.isNew,
            flow = navArgs.flow,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, including a return from the back stack, so the view
        // model is initialized again with the same arguments after clearCache.
        initializeViewModel()
        observeViewModel()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed rather than when the
            // view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ChildProfileScreen(profileViewModel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs whenever the view is destroyed, including when the fragment moves to the back
        // stack, not only when it is removed for good.
        profileViewModel.clearCache()
    }
}
