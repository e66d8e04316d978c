/*
 * Declares three mutable developer flags that a repository reads and writes.
 */
package com.jalromex.sleepstories.data.devtools

interface DevToolsDataSource {
    var isDevModeEnabled: Boolean
    var isSubscriptionValid: Boolean
    var shouldDetectTrial: Boolean
}
