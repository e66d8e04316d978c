/*
 * Dispatches on kind: kind 0 reloads an InteractiveLandingViewModel's landing page, and any other
 * kind renders AboutViewData into an AboutActivity. Rendering shows a dev-mode toast when
 * developer views are on, then binds the data and writes the screen-size text. It then rebuilds
 * one switch per feature flag.
 */
package app.landing

import app.about.AboutViewData
import app.about.FeatureFlagToggleListener
import app.databinding.FeatureBaseBinding
import app.ui.common.ToastFactory2
import app.interactive.InteractiveLandingViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.feature.FeatureFlag
import com.jalromex.sleepstories.ui.about.AboutActivity

class ScreenActionCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as InteractiveLandingViewModel
                viewModel.loadLandingPage()
            }
            else -> {
                val activity = target as AboutActivity
                val viewData = p1 as AboutViewData
                if (viewData.showDevViews) {
                    ToastFactory2.showText(activity.applicationContext, activity.getString(R.string.dev_mode), -1)
                }
                activity.binding.setItem(viewData)
                val os = arrayOfNulls<Any>(1)
                // Pixels divided by density give density-independent units, truncated toward zero;
                // for example, 840 px at density 2.625 gives 320.
                val dimension = activity.resources.getDimension(R.dimen.test_size)
                val density = activity.resources.displayMetrics.density
                val i = (dimension / density).toInt()
                val displaySizeText = (activity.binding as FeatureBaseBinding).screenSizeText
                os[0] = i
                displaySizeText.text = activity.getString(R.string.display_size, *os)
                // Existing switches are removed first, so each new AboutViewData replaces the list
                // instead of adding to it.
                val flags = viewData.flags
                (activity.binding as FeatureBaseBinding).flagsLayout.removeAllViews()
                // One toggle per feature flag
                for (entry in flags.entries) {
                    val switchMaterial = SwitchMaterial(activity, null)
                    // Padding is in pixels: 50 on the left, top and right, and none at the bottom.
                    switchMaterial.setPadding(50, 50, 50, 0)
                    val title = (entry.key as FeatureFlag).title
                    switchMaterial.text = title
                    val checked = entry.value as Boolean
                    switchMaterial.isChecked = checked
                    // Each listener receives the activity and its own map entry, which ties every
                    // switch to its flag.
                    switchMaterial.setOnCheckedChangeListener(FeatureFlagToggleListener(activity, entry))
                    (activity.binding as FeatureBaseBinding).flagsLayout.addView(switchMaterial)
                }
            }
        }
    }
}
