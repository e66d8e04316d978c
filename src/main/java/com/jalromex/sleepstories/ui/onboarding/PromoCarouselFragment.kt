/*
 * Shows promos in a horizontally snapping RecyclerView backed by PromoCarouselViewModel, with a
 * Compose continue button below it. onViewCreated sets up snapping and spacing, registers
 * observers and only then calls loadPromos, so results posted to promoConfigs reach an observer
 * that is already in place. Scroll callbacks report a position to the view model, and its
 * navigate-home event opens the home screen and finishes this activity. Back presses are
 * swallowed.
 */
package com.jalromex.sleepstories.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.attachSnapHelperWithListener
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import navigation.HomeNavigator
import onboarding.PromoCarouselAdapter
import onboarding.PromoCarouselViewModel
import components.ContinueButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import decoration.SpacingItemDecoration
import databinding.FragmentPromoCarouselBinding

class PromoCarouselFragment :
    BaseFragment<FragmentPromoCarouselBinding>() {

    companion object

    /**
     * Stays null until the first promoConfigs emission and is replaced by a new
     * PromoCarouselAdapter on each one after that.
     */
    var adapter: PromoCarouselAdapter? = null

    val viewModel: PromoCarouselViewModel by viewModel()

    private fun setupBackHandler() {
        // Consumes back presses so they do nothing on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
    }

    private fun setupComposeButton() {
        // Ties the data binding to the view lifecycle, so bound LiveData stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                ContinueButton(
                    onClick = { viewModel.onContinueClicked() },
                    text = getString(R.string.continue_text),
                    tag = "buttonContinue",
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.promoConfigs.observe(viewLifecycleOwner) {
            adapter = PromoCarouselAdapter(promos = it)
            binding.viewPager.run {
                // Inside run, the bare adapter refers to the RecyclerView's own property, so this
                // line puts the fragment's freshly built adapter on the pager.
                adapter = this@PromoCarouselFragment.adapter
            }
        }
        viewModel.navigateHomeEvent.observe(viewLifecycleOwner) {
            val intent = HomeNavigator.createIntent(requireContext())
            // Finishing the host activity after starting home means going back from home does not
            // return to the carousel.
            startActivity(intent)
            activity?.finish()
        }
    }

    override fun getScreenName(): String = "PromoCarouselFragment"

    override fun getLayoutResId(): Int = R.layout.fragment_promo_carousel

    private var snapHelper = q_2()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.run {
            attachSnapHelperWithListener(
                snapHelper,
                null,
            )
            // These are dimension resource ids, not pixel sizes. The side id fills the first and
            // third arguments, and the top id fills the second and fourth.
            val sideMargin = R.dimen.promo_carousel_margin
            val topMargin = R.dimen.promo_carousel_top_margin
            addItemDecoration(
                SpacingItemDecoration(
                    fragmentContext,
                    sideMargin,
                    topMargin,
                    sideMargin,
                    topMargin,
                ),
            )
        }

        observeViewModel()

        setupComposeButton()
        setupBackHandler()
        viewModel.loadPromos()

        // onScrolled fires on every scroll step, so onPageChanged may receive the same position
        // many times in a row. The cast requires the pager's layout manager to be a
        // LinearLayoutManager.
        binding.viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentPosition = (binding.viewPager.layoutManager as LinearLayoutManager).a2()
                viewModel.onPageChanged(currentPosition)
            }
        })
    }
}
