/*
 * Holds an avatar's id, name, likes and portrait, hanging portrait and idle animation URLs, copied
 * field for field from AvatarResponse, with nulls kept.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.networking.restapi.content.AvatarResponse

data class Avatar(
    val id: String?,
    val name: String?,
    val portraitUrl: String?,
    val hangPortraitUrl: String?,
    val likes: String?,
    val idleAnimationUrl: String?,
)

//Mappings

fun AvatarResponse.toAvatar() = Avatar(
    id = id,
    name = name,
    portraitUrl = portraitUrl,
    hangPortraitUrl = hangPortraitUrl,
    likes = likes,
    idleAnimationUrl = idleAnimationUrl,
)
