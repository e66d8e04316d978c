package app.ui.components

import com.jalromex.sleepstories.domain.onboarding.Avatar

/**
 * State of AvatarViewModel: the avatar shown, null until one is known.
 */
data class AvatarFlowBlock(val avatar: Avatar?)
