package app.landing

import app.about.AboutViewData
import app.about.FeatureFlagToggleListener
import app.databinding.AboutBinding
import app.databinding.FeatureBaseBinding
import app.ui.common.ToastFactory2
import app.interactive.InteractiveLandingViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.feature.FeatureFlag
import com.jalromex.sleepstories.ui.about.AboutActivity
import com.jalromex.sleepstories.ui.library.LibraryTabFragment

class ScreenActionCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as InteractiveLandingViewModel
                viewModel.loadLandingPage()
            }
            1 -> {
                val fragment = target as LibraryTabFragment
                // The page switch comes first, then the scroll view is reset to the top.
                val position = p1 as Int
                (fragment.binding as FeatureBaseBinding).viewPager.setCurrentItem(position)
                (fragment.binding as FeatureBaseBinding).scrollView.scrollTo(0, 0)
            }
            else -> {
                val activity = target as AboutActivity
                val viewData = p1 as AboutViewData
                // The toast shows only in dev mode. The binding below is updated either way.
                if (viewData.showDevViews) {
                    ToastFactory2.showText(activity.applicationContext, activity.getString(R.string.dev_mode), -1)
                }
                activity.binding.setViewData(viewData)
                val os = arrayOfNulls<Any>(1)
                val dimension = activity.resources.getDimension(R.dimen.test_size)
                val density = activity.resources.displayMetrics.density
                // getDimension returns pixels, so dividing by density gives dp, truncated. For
                // example, 50px at density 3.0 gives 16.
                val i = (dimension / density).toInt()
                val displaySizeText = (activity.binding as AboutBinding).displaySizeText
                os[0] = i
                displaySizeText.text = activity.getString(R.string.display_size, *os)
                val flags = viewData.flags
                (activity.binding as AboutBinding).featureFlagsContainer.removeAllViews()
                // One toggle per feature flag
                for (entry in flags.entries) {
                    val switchMaterial = SwitchMaterial(activity, null)
                    // setPadding takes raw pixels, so this spacing is not density-scaled.
                    switchMaterial.setPadding(50, 50, 50, 0)
                    val title = (entry.key as FeatureFlag).title
                    switchMaterial.text = title
                    val checked = entry.value as Boolean
                    switchMaterial.isChecked = checked
                    switchMaterial.setOnCheckedChangeListener(FeatureFlagToggleListener(activity, entry))
                    (activity.binding as AboutBinding).featureFlagsContainer.addView(switchMaterial)
                }
            }
        }
    }
}
