/*
 * Key, display title and default value that describe one feature flag.
 */
package com.jalromex.sleepstories.data.feature

interface Feature {
    val key: String
    val title: String
    val defaultValue: Boolean
}
