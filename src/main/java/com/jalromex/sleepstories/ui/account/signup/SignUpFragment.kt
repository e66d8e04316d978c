/*
 * Shows the sign-up screen as Compose content inside a fragment and links it to the onboarding
 * flow. The shared onboarding view model is attached to the host activity when the view is created
 * and detached in onDestroy. The screen reads its state from SignUpViewModel and calls back into
 * this fragment to open legal pages or to move on. The next destination is computed from the view
 * model's flags and screen type plus the analytics params the screen hands back.
 */
package com.jalromex.sleepstories.ui.account.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.onboarding.OnboardingViewModel
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import signupscreen.SignUpScreen

class SignUpFragment : Fragment() {
    private val viewModel: SignUpViewModel by viewModel()
    private val onboardingViewModel: OnboardingViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs each time the view is created; onDestroy holds the matching detach.
        onboardingViewModel.attach(requireActivity())

        return ComposeView(requireContext()).also {
            // Disposes the composition with the view lifecycle rather than the fragment's, so it
            // does not outlive a view torn down while the fragment stays on the back stack.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            it.setContent {
                SignUpScreen(
                    screenState = viewModel.screenState,
                    openPrivacyPolicy = ::openPrivacyPolicy,
                    openTermsConditions = ::openTermsConditions,
                    navigateWithAccountAnalyticsParams = ::navigateWithParams,
                )
            }
        }
    }

    /**
     * Called by the screen; SignUpNavigation picks the destination, so this method only forwards
     * the view model's state and the given params.
     */
    private fun navigateWithParams(accountAnalyticsParams: AccountAnalyticsParams) {
        val directions =
            SignUpNavigation
                .directionsFor(
                    flags = viewModel.flags,
                    accountAnalyticsParams = accountAnalyticsParams,
                    screenType = viewModel.screenType,
                )

        findNavController().navigate(directions)
    }

    override fun onDestroy() {
        // The nullable activity is passed because requireActivity would throw if the fragment is
        // no longer attached here.
        onboardingViewModel.detach(activity)
        super.onDestroy()
    }

    /**
     * Both legal links open in WebViewActivity rather than an external browser.
     */
    private fun openPrivacyPolicy() {
        startActivity(
            WebViewActivity.intent(requireActivity(), "https://www.app-legal.example/privacy-policy/?lp"),
        )
    }

    private fun openTermsConditions() {
        startActivity(
            WebViewActivity.intent(requireActivity(), "https://www.app-legal.example/terms-conditions/?lp"),
        )
    }

    companion object
}
