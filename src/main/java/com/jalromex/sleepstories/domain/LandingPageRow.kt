/*
 * Open base for landing-page rows: a title plus an optional icon URL, which subclasses override.
 */
package com.jalromex.sleepstories.domain

open class LandingPageRow(
    open val title: String,
    open val iconUrl: String? = null
)
