/*
 * Supplies remotely delivered flag values kept in SharedPreferences, with high priority. It claims
 * only COLORING_V2, so the repository consults it for that flag alone. When the flag is unsaved it
 * returns the feature's default.
 */
package com.jalromex.sleepstories.data.feature

import android.content.SharedPreferences
import androidx.core.content.edit
import timber.log.Timber

class BackendFeatureFlagProvider(val prefs: SharedPreferences) : FeatureFlagProvider, RemoteFeatureFlagProvider {

    override val priority: Int = HIGH_PRIORITY

    override fun hasFeature(feature: Feature): Boolean = feature == FeatureFlag.COLORING_V2

    override fun isFeatureEnabled(feature: Feature): Boolean {
        return prefs.getBoolean(feature.key, feature.defaultValue)
    }

    override fun save(flags: Map<String, Boolean>) {
        // Clearing first means flags missing from the new map fall back to their defaults instead
        // of keeping stale values. Each write is committed synchronously.
        prefs.edit(commit = true) { clear() }
        flags.forEach {
            prefs.edit(commit = true) { putBoolean(it.key, it.value) }
            val log = Timber.Forest
            // The tag applies to the next log call.
            log.tag(TAG)
            log.d("Remote Feature Flag %s set to %s", it.key, it.value)
        }
    }

    companion object {
        const val TAG = "BackendFeatureFlag"
    }
}
