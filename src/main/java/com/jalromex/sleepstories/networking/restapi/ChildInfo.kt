/*
 * Holds a child's first name and birth month and year as integers.
 */
package com.jalromex.sleepstories.networking.restapi

data class ChildInfo(
    val firstName: String,
    val monthOfBirth: Int,
    val yearOfBirth: Int
)
