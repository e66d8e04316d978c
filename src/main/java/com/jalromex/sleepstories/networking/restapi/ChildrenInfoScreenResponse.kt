/*
 * Children info screen texts; all three strings are required and non-null.
 */
package com.jalromex.sleepstories.networking.restapi

data class ChildrenInfoScreenResponse(
    val title: String,
    val nameDescription: String,
    val dateOfBirthDescription: String
)
