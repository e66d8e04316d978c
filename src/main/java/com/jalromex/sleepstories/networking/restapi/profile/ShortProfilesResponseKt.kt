/*
 * Converts the short profiles of a response into BaseProfile models in the same order, attaching
 * the matching Avatar when one is supplied.
 */
@file:JvmName("ShortProfilesResponseKt")

package com.jalromex.sleepstories.networking.restapi.profile

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.domain.onboarding.Avatar

/**
 * Avatar stays null when avatars is null or no id matches; on duplicate ids, find takes the first.
 */
fun ShortProfilesResponse.toBaseProfiles(avatars: List<Avatar>? = null): List<BaseProfile> {
    return userProfiles.map {
        BaseProfile(
            id = it.id,
            firstName = it.firstName,
            profileIconUrl = it.profileIconUrl,
            avatarId = it.avatarId,
            avatar = avatars?.find { a -> a.id == it.avatarId }
        )
    }
}
