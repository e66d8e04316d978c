/*
 * Wraps a DevToolsDataSource to read dev mode and subscription flags; subscription can only be set
 * valid, never reset.
 */
package com.jalromex.sleepstories.data.devtools

class DevToolsRepository(private val dataSource: DevToolsDataSource) {

    fun isDevModeEnabled(): Boolean = dataSource.isDevModeEnabled

    fun isQASubscriptionValid(): Boolean = dataSource.isSubscriptionValid

    fun setDevMode(enabled: Boolean) {
        dataSource.isDevModeEnabled = enabled
    }

    fun setQASubscriptionToValid() {
        dataSource.isSubscriptionValid = true
    }
}
