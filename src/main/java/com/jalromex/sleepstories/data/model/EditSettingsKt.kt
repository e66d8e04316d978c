/*
 * Maps an edit-settings response into EditSettings. The location selection screen becomes the
 * select-likes config, and the age selection config stays null.
 */
package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.networking.restapi.EditSettingsResponse

fun EditSettingsResponse.toEditSettings() = EditSettings(
    avatarAndAgeSelectionScreen = avatarAndAgeSelectionScreen?.toAvatarAndAgeSelectionScreenConfig(),
    useCaseSelectionScreenByAgeConfig = useCaseSelectionScreen?.toUseCaseSelection(),
    selectLikesScreenByAge = locationSelectionScreen?.toLocationSelectionScreen()
)
