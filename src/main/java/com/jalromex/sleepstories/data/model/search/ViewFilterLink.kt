/*
 * Pairs a button label with an optional filter id and tab target.
 */
package com.jalromex.sleepstories.data.model.search

import app.navigation3.MainTab

data class ViewFilterLink(
    val buttonLabel: String?,
    val filterId: String?,
    val tabNavigationTarget: MainTab?
)
