/*
 * Pairs an adult flag with a nullable list of ChildInfo entries.
 */
package com.jalromex.sleepstories.networking.restapi

data class UpdateChildInfoRequest(
    val isAdult: Boolean,
    val children: List<ChildInfo>?
)
