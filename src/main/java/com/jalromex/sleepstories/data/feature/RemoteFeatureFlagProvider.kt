package com.jalromex.sleepstories.data.feature

/**
 * A storage provider for remote feature flags.
 */
interface RemoteFeatureFlagProvider {
    /**
     * Saves feature flags from a remote source, keyed by feature key.
     */
    fun save(flags: Map<String, Boolean>)
}
