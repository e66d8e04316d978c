/*
 * Resolves a flag by asking every provider that claims it and taking the answer from the one with
 * the highest priority. If no provider claims the flag, it uses the flag's default. Providers are
 * registered in order: local first, then remote.
 */
package com.jalromex.sleepstories.data.feature

class FeatureFlagRepository(
    localProvider: LocalFeatureFlagProvider,
    remoteProvider: BackendFeatureFlagProvider
) {
    private val providers: ArrayList<FeatureFlagProvider> = ArrayList()

    init {
        addProvider(localProvider)
        addProvider(remoteProvider)
    }

    private fun addProvider(provider: FeatureFlagProvider) {
        providers.add(provider)
    }

    /**
     * maxByOrNull returns the first of equal maxima, so on a priority tie the local provider,
     * added first, wins.
     */
    fun isFeatureEnabled(feature: Feature): Boolean = providers
        .filter { it.hasFeature(feature) }
        .maxByOrNull(FeatureFlagProvider::priority)
        ?.isFeatureEnabled(feature)
        ?: feature.defaultValue
}
