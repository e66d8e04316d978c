/*
 * Writes a switch's new checked state into the local feature flag provider for this entry's key.
 * The key must be a FeatureFlag or the cast throws, and the entry's value is never read.
 */
package app.about

import android.widget.CompoundButton
import com.jalromex.sleepstories.data.feature.FeatureFlag
import com.jalromex.sleepstories.ui.about.AboutActivity

class FeatureFlagToggleListener(
    val activity: AboutActivity,
    val flagEntry: Map.Entry<*, *>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        activity.viewModel.localFeatureFlagProvider.setFeatureEnabled(flagEntry.key as FeatureFlag, checked)
    }
}
