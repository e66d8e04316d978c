/*
 * Runs the referral screen: it wires data binding and two Compose views, registers observers on
 * the view model's LiveData streams, and then asks the view model to load using the navigation
 * arguments. The landing, redeemed and tiles streams each map a Resource result onto the same
 * binding.state, so the stream that emitted last decides the load state shown. The other streams
 * are one-off events that trigger side effects: going back, starting the player, opening the
 * popup, sharing a link and showing a parental-gate toast.
 */
package com.jalromex.sleepstories.ui.referral

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.ReferralPopupData
import com.jalromex.sleepstories.networking.restapi.content.ShareLinkLabels
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.playback.player.PlayerActivity
import common.Resource
import common.ShareIntents
import compose.ReferralCodeField
import databinding.FragmentReferralsBinding
import messages.Toaster
import model.LoadState
import model.PlayerRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.createPlaybackServiceIntent
import referral.ReferralArgs
import referral.ReferralsFragmentDirections
import referral.ReferralsViewModel

class ReferralsFragment : BaseFragment<FragmentReferralsBinding>() {

    val viewModel: ReferralsViewModel by viewModel()
    /**
     * Navigation arguments. onViewCreated reads the entry point and the rewarded-ad flag from them
     * and passes both to the view model's load call.
     */
    val argsViewModel: ReferralArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_referrals

    override fun getScreenName(): String = "ReferralsFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
        // The header drawable is loaded through Coil with a crossfade rather than set directly on
        // the view.
        binding.header.load(R.drawable.header_referrals) {
            crossfade(true)
        }
        observeViewModel()
        // Load is started only after every observer is registered. The binding and the Compose
        // content already exist by this point.
        viewModel.load(argsViewModel.entryPoint, argsViewModel.rewardedAdCompleted)
    }

    @SuppressLint("UnrememberedMutableState")
    private fun setupBinding() {
        binding.viewModel = viewModel
        binding.referralsStoriesTile.setListener(viewModel)

        // With this strategy the composition is disposed when the view detaches from the window or
        // is released from a pool, so it does not outlive the fragment's view.
        binding.composeCode.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        binding.composeCode.setContent {
            // remember keeps one code state across recompositions, so typing into the field does
            // not recreate it through the view model.
            val state = remember { viewModel.createCodeState() }

            ReferralCodeField(
                state = state,
                onCodeChanged = {
                    viewModel.onCodeChanged(it)
                },
            )
        }

        binding.composeBottom.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        binding.composeBottom.setContent {
            DefaultAppTheme {
                ReferralBottomBadge()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.backEvents.observe(viewLifecycleOwner) {
            // The custom transition is applied right after the back action so that it replaces the
            // default animation for that transition.
            activity?.onBackPressed()
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)
        }
        viewModel.landingState.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // All three state streams write this shared field. For example, if landing
                    // succeeds and the tiles stream later emits Loading, the screen goes back to
                    // LOADING.
                    binding.state = LoadState.FINISHED
                    // Labels are bound only when both the data and its landingScreenLabels are
                    // non-null. Otherwise the binding keeps whatever label values it already had.
                    it.data?.landingScreenLabels?.let {
                        binding.ctaButton = it.ctaButton
                        binding.upsellTitle = it.upsellTitle
                        binding.upsellPoint1 = it.upsellPoint1
                        binding.upsellPoint2 = it.upsellPoint2
                        binding.upsellPoint3 = it.upsellPoint3
                        binding.title = it.title
                        binding.footer = it.footer
                    }
                }
                is Resource.Error -> {
                    binding.state = LoadState.ERROR
                }
                is Resource.Loading -> {
                    binding.state = LoadState.LOADING
                }
            }
        }
        viewModel.redeemedState.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    binding.state = LoadState.FINISHED
                    binding.redeemedAmount = it.data?.redeemedAmount.toString()
                }
                is Resource.Error -> {
                    binding.state = LoadState.ERROR
                }
                is Resource.Loading -> {
                    binding.state = LoadState.LOADING
                }
            }
        }
        viewModel.tilesState.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    binding.state = LoadState.FINISHED
                    // Tiles are laid out without snapping, with titles shown, without a see-all
                    // entry and with 12f spacing between them.
                    binding.referralsStoriesTile.showTiles(
                        data = it.data,
                        snap = false,
                        displayTitles = true,
                        showSeeAll = false,
                        tileSpacing = 12f,
                    )
                }
                is Resource.Error -> {
                    binding.state = LoadState.ERROR
                }
                is Resource.Loading -> {
                    binding.state = LoadState.LOADING
                }
            }
        }
        viewModel.playerEvents.observe(viewLifecycleOwner) { request ->
            openPlayer(request)
        }
        viewModel.popupEvents.observe(viewLifecycleOwner) { popupData ->
            showReferralPopup(popupData)
        }
        // Each share event is destructured into the text to share and optional labels for the
        // share sheet.
        viewModel.shareEvents.observe(viewLifecycleOwner) { (text, labels) ->
            shareReferralLink(text, labels)
        }
        viewModel.parentalGateFailed.observe(viewLifecycleOwner) {
            showParentalGateError()
        }
    }

    private fun openPlayer(request: PlayerRequest?) {
        // A null request does nothing. Otherwise the playback service is started before the player
        // activity, and then the host activity is finished so it is not left beneath the player.
        request?.let {
            val serviceIntent = createPlaybackServiceIntent(requireContext())
            requireActivity().startService(serviceIntent)
            val playerIntent = PlayerActivity.createIntent(
                applicationContext,
                it.contentId,
                0,
                it.contentType,
                null
            )
            // makeCustomAnimation takes the enter animation first (slide_up) and the exit
            // animation second (slide_down).
            val options = ActivityOptions.makeCustomAnimation(
                applicationContext,
                R.anim.slide_up,
                R.anim.slide_down
            )
            requireActivity().startActivity(playerIntent, options.toBundle())
            activity?.finish()
        }
    }

    private fun showReferralPopup(popupData: ReferralPopupData) {
        // The popup data travels as a navigation argument through the generated directions class.
        findNavController().navigate(
            ReferralsFragmentDirections.actionPopup(popupData)
        )
    }

    private fun shareReferralLink(text: String, labels: ShareLinkLabels?) {
        startActivity(
            ShareIntents.create(
                context = requireContext(),
                subject = labels?.subject,
                subjectTitle = labels?.mainText,
                text = text,
            )
        )
    }

    private fun showParentalGateError() {
        Toaster.show(
            context,
            getString(R.string.parental_gate_failed_error),
            -1
        )
    }

    companion object
}
