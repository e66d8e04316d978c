/*
 * Holds the flags in plain fields; trial detection starts on, the others off.
 */
package com.jalromex.sleepstories.data.devtools

class DevToolsInMemoryDataSource : DevToolsDataSource {

    override var isDevModeEnabled: Boolean = false

    override var isSubscriptionValid: Boolean = false

    override var shouldDetectTrial: Boolean = true
}
