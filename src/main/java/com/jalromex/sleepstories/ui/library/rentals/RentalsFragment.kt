/*
 * Shows the rentals screen as Compose content inside a fragment: onCreateView builds a ComposeView
 * that renders RentalsContent with this fragment passed in.
 */
package com.jalromex.sleepstories.ui.library.rentals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.rentals.RentalsContent

class RentalsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed when the view lifecycle ends, not the fragment's, so it
            // is torn down with the view even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle))
            setContent {
                RentalsContent(
                        this@RentalsFragment
                ).invoke(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fresh layout pass on every resume; if the view is null, nothing happens.
        view?.requestLayout()
    }
}
