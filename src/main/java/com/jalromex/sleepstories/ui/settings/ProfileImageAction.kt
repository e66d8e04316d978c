package com.jalromex.sleepstories.ui.settings

/**
 * What the icon picker asks of ProfileEditViewModel.handleEditImageAction: SaveIconId saves the
 * picked character icon (its characterId) as the profile's picture.
 */
sealed class ProfileImageAction {
    data class SaveIconId(val iconId: String) : ProfileImageAction()
}
