/*
 * Account settings: chosen interests, adult flag and children, each defaulting to empty or false.
 */
package com.jalromex.sleepstories.data.model

data class AccountSettings(
    val interests: List<Interest> = emptyList(),
    val isAdult: Boolean = false,
    val children: List<ChildData> = emptyList(),
)
