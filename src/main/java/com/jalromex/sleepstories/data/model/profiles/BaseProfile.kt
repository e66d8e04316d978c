/*
 * Holds a profile's id, first name and icon URL; avatar id and Avatar default to null.
 */
package com.jalromex.sleepstories.data.model.profiles

import com.jalromex.sleepstories.domain.onboarding.Avatar

data class BaseProfile(
    val id: String,
    val firstName: String,
    val profileIconUrl: String,
    val avatarId: String? = null,
    val avatar: Avatar? = null,
)
