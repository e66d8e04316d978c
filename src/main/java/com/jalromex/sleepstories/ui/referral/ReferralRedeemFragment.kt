/*
 * Shows a referral redeem screen for the referral id passed in navigation arguments. It asks the
 * view model to load that referral and then reacts to the view model's events: it sets the
 * background, plays a story, shares a link, updates progress, shows errors and plays sounds. A
 * Compose view draws the view model's overlays and sends each click back through selectOverlay.
 * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Two separate
 * audio players are built in onViewCreated, each for its own bundled sound, and O0 hands both to
 * releasePlayers.
 */
package com.jalromex.sleepstories.ui.referral

import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.n2_2
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.content.ShareLinkLabels
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.playback.player.PlayerActivity
import components.ReferralOverlays
import d4.a_2
import databinding.FragmentReferralRedeemBinding
import f6.u_2
import f6.z1_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import p4.h_2
import playback.PlayableContent
import referral.ReferralRedeemFragmentArgs
import referral.ReferralRedeemViewModel
import service.ServiceIntents
import share.ShareIntents
import util.ToastUtils

class ReferralRedeemFragment : BaseFragment<FragmentReferralRedeemBinding>() {

    /**
     * Koin supplies this view model, and it is kept across configuration changes of this fragment.
     */
    private val viewModel: ReferralRedeemViewModel by viewModel()

    private val args: ReferralRedeemFragmentArgs by navArgs()

    override val screenName: String
        get() = "ReferralRedeemActivity"
    override val layoutId = R.layout.fragment_referral_redeem

    private val progressSoundUri = "asset:///referral_star_progress.m4a"
    private val unlockSoundUri = "asset:///referral_unlock.m4a"
    /**
     * Both players are assigned only in onViewCreated, and the sound and release helpers read
     * them, so none of those helpers may run before that assignment.
     */
    private lateinit var unlockAudioPlayer: u_2
    private lateinit var progressAudioPlayer: u_2

    private fun setupComposeView() {
        // The binding receives the view model so that the layout's binding expressions can refer
        // to it.
        binding.setViewModel(viewModel)
        binding.composeView.apply {
            setViewCompositionStrategy(n2_2.d_2)
            setContent {
                // Because of remember, this overlays reference is read once for the life of the
                // composition, so a new list object assigned later to viewModel.overlays would not
                // be shown.
                val listOverlays = remember { viewModel.overlays }
                ReferralOverlays(
                    overlayList = listOverlays,
                    onOverlayClicked = {
                        viewModel.selectOverlay(it)
                    },
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.storyEvent.observe(
            viewLifecycleOwner,
        ) {
            applyBackground(it)
        }
        viewModel.closeEvent.observe(
            viewLifecycleOwner,
        ) {
            navigateBack()
        }
        viewModel.playEvent.observe(
            viewLifecycleOwner,
        ) {
            playStory(it)
        }
        viewModel.shareEvent.observe(
            viewLifecycleOwner,
        ) {
            // The event carries a pair: the first element is the share path and the second holds
            // the optional link labels.
            shareText(it.first, it.second)
        }
        viewModel.progressEvent.observe(
            viewLifecycleOwner,
        ) {
            // The flag in the pair goes to the progress view and also decides the sound; a value
            // like (n, false) updates the view silently, and (n, true) also starts the progress
            // sound.
            binding.progressView.setProgress(it.first, it.second)
            if (it.second) {
                startProgressSound()
            }
        }
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
        ) {
            showGeneralError()
        }
        viewModel.unlockEvent.observe(
            viewLifecycleOwner,
        ) {
            startUnlockSound()
        }
        viewModel.parentalGateFailedEvent.observe(viewLifecycleOwner) {
            showParentalGateError()
        }
    }

    private fun requestReferral() {
        viewModel.loadReferral(referralId = args.referralId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.H0(savedInstanceState)
        requestReferral()
        observeViewModel()
        setupComposeView()
        // Each sound gets its own player instance, so the progress and unlock sounds are set up
        // and triggered independently.
        progressAudioPlayer = u_2.b_2(requireContext()).g().apply {
            val mediaItem = z1_2.f(progressSoundUri)
            U(mediaItem)
            s()
        }
        unlockAudioPlayer = u_2.b_2(requireContext()).g().apply {
            val mediaItem = z1_2.f(unlockSoundUri)
            U(mediaItem)
            s()
        }
    }

    // Returns to the referrals screen when there is a back stack, otherwise closes the activity.
    private fun navigateBack() {
        if ((findNavController().G()) != null) {
            // With inclusive set to false, the referrals screen stays on the back stack and
            // becomes the visible screen.
            findNavController().popBackStack(R.id.referralsFragment, false)
        } else {
            requireActivity().finish()
        }
    }

    private fun applyBackground(story: Story) {
        val backgroundDefault = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // A null or empty colour falls back to colorPrimary; any other value must be a string
        // Color.parseColor accepts, for example "#1A2B3C".
        val backgroundDrawable = if (story.backgroundColour.isNullOrEmpty()) {
            backgroundDefault
        } else {
            ColorDrawable(Color.parseColor(story.backgroundColour))
        }
        with(binding.background) {
            val backgroundUrl = story.referralBackgroundUrl
            val requestManager = a_2.a(context)
            // The background image comes from referralBackgroundUrl, and the request carries both
            // the chosen colour drawable and the fallback drawable resource.
            requestManager.b(
                h_2.a_2(context)
                    .f(backgroundUrl)
                    .x(this)
                    .e(true)
                    .m(backgroundDrawable)
                    .h(R.drawable.referral_popup_background_fallback)
                    .c(),
            )
        }
    }

    private fun playStory(it: PlayableContent) {
        // The service is started before PlayerActivity is launched, using the slide-up and
        // slide-down animations.
        requireActivity().startService(ServiceIntents.create(requireContext()))
        val options = ActivityOptions
            .makeCustomAnimation(
                applicationContext,
                R.anim.slide_up,
                R.anim.slide_down,
            )
        // Playback always starts from position 0, and the search origin is left null.
        PlayerActivity.createIntent(
            requireContext(),
            it.id,
            startFromPosition = 0,
            contentSymbol = it.symbol,
            startedFromSearch = null,
        ).let {
            requireActivity().startActivity(it, options.toBundle())
        }
        // Once the player is launched, this screen closes itself through the same back logic used
        // for the close event.
        navigateBack()
    }

    private fun shareText(text: String, shareLinkLabels: ShareLinkLabels?) {
        // When the labels are null, both the label and the link text are passed as null; the
        // shared text is used only as the path.
        val shareIntent = ShareIntents.createShareIntent(
            context = requireContext(),
            label = shareLinkLabels?.subject,
            linkText = shareLinkLabels?.mainText,
            sharePath = text,
        )
        startActivity(shareIntent)
    }

    private fun startProgressSound() {
        progressAudioPlayer.t()
    }

    private fun startUnlockSound() {
        unlockAudioPlayer.t()
    }

    private fun showGeneralError() {
        // A general error shows a toast and then leaves the screen, whereas a failed parental gate
        // only shows a toast and keeps the user here.
        ToastUtils.showToast(requireContext(), getString(R.string.general_error), -1)
        navigateBack()
    }

    private fun showParentalGateError() {
        ToastUtils.showToast(F(), getString(R.string.parental_gate_failed_error), -1)
    }

    override fun O0() {
        super.O0()
        releasePlayers()
    }

    private fun releasePlayers() {
        // This relies on both lateinit players having been assigned in onViewCreated.
        unlockAudioPlayer.a()
        progressAudioPlayer.a()
    }

    companion object
}
