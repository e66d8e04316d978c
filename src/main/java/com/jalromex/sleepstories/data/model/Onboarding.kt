/*
 * Converts network onboarding responses into domain screen configs. toOnboarding maps each
 * age-bracketed use-case and location response into lists, and location screens become
 * select-likes configs. Missing text fields become empty strings, and missing show flags default
 * to true. Use-case screens without sub-interest buttons are dropped. Each kept screen gets a
 * freshly generated id, so converting the same response twice gives different ids.
 */
package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.networking.restapi.AvatarAndAgeSelectionScreenResponse
import com.jalromex.sleepstories.networking.restapi.LocationSelectionScreenByAgeResponse
import com.jalromex.sleepstories.networking.restapi.LocationSelectionScreenResponse
import com.jalromex.sleepstories.networking.restapi.OnboardingResponse
import com.jalromex.sleepstories.networking.restapi.SubInterestButtonResponse
import com.jalromex.sleepstories.networking.restapi.UseCaseScreenResponse
import com.jalromex.sleepstories.networking.restapi.UseCaseSelectionByAgeResponse
import com.jalromex.sleepstories.networking.restapi.UseCaseSelectionResponse
import java.util.UUID

data class Onboarding(
    val id: String,
    override val avatarAndAgeSelectionScreen: AvatarAndAgeSelectionScreenConfig? = null,
    override val ageSelectionScreenConfig: AgeSelectionScreenConfig? = null,
    override val useCaseSelectionScreenByAgeConfig: List<UseCaseSelectionByAgeConfigV4> = emptyList(),
    override val selectLikesScreenByAge: List<SelectLikesScreenByAge> = emptyList(),
    val userProfileId: String? = null,
    val showOnboardingSubScreen: Boolean,
    val showRegistrationScreen: Boolean,
    val showOnboarding: Boolean,
) : ScreenSettings

/**
 * Age selection config is always null here, so only the avatar screen, the age-bracketed lists and
 * the show flags come from the response.
 */
fun OnboardingResponse.toOnboarding(): Onboarding {
    val useCaseSelectionByAgeConfig = useCaseSelectionScreenByAge.map {
        it.toUseCaseSelectionByAgeConfig()
    }

    val avatarAndAgeSelectionScreen = avatarAndAgeSelectionScreen?.toAvatarAndAgeSelectionScreenConfig()
    val selectLikesScreenByAge = locationSelectionScreenByAge.map {
        it.toLocationSelectionScreenByAge()
    }
    // A null showOnboardingSubScreen, showRegistrationScreen or showOnboarding becomes true, so a
    // response without these flags shows every screen.
    return Onboarding(
        id,
        avatarAndAgeSelectionScreen,
        ageSelectionScreenConfig = null,
        useCaseSelectionByAgeConfig,
        selectLikesScreenByAge,
        userProfileId,
        showOnboardingSubScreen ?: true,
        showRegistrationScreen ?: true,
        showOnboarding ?: true
    )
}

/**
 * The title passes through unchanged, while null speech, name-and-age and under-button labels
 * become empty strings.
 */
fun AvatarAndAgeSelectionScreenResponse.toAvatarAndAgeSelectionScreenConfig(): AvatarAndAgeSelectionScreenConfig =
    AvatarAndAgeSelectionScreenConfig(
        title,
        avatarSpeechTextNameSelected ?: "",
        nameAndAgeLabel ?: "",
        underButtonLabel ?: ""
    )

/**
 * The arguments are positional, so ageMax and ageMin must match the constructor's parameter order.
 */
fun UseCaseSelectionByAgeResponse.toUseCaseSelectionByAgeConfig(): UseCaseSelectionByAgeConfigV4 =
    UseCaseSelectionByAgeConfigV4(ageMax, ageMin, useCaseSelectionScreen.toUseCaseSelection())

fun LocationSelectionScreenByAgeResponse.toLocationSelectionScreenByAge(): SelectLikesScreenByAge {
    return SelectLikesScreenByAge(
        ageMax = ageMax,
        ageMin = ageMin,
        selectLikesScreen = locationSelectionScreen.toLocationSelectionScreen()
    )
}

fun LocationSelectionScreenResponse.toLocationSelectionScreen(): SelectLikesScreenConfig {
    return SelectLikesScreenConfig(title, avatarSpeechTextBeforeSelection ?: "", avatarSpeechTextAfterSelection ?: "")
}

fun UseCaseSelectionResponse.toUseCaseSelection(): UseCaseSelectionScreenConfig {
    // mapNotNull keeps only screens that have at least one sub-interest button. An input list of
    // three screens where one has no buttons yields two.
    val useCases = useCaseScreens.mapNotNull { it.toUseCaseScreen() }
    return UseCaseSelectionScreenConfig(title, avatarSpeechTextBeforeSelection, useCases)
}

fun UseCaseScreenResponse.toUseCaseScreen(): UseCaseScreen? {
    // A screen with no buttons would give the user nothing to choose, so it is filtered out
    // instead of being built empty.
    if (subInterestsButtons.isEmpty()) {
        return null
    }
    // The id is mainInterestId, an asterisk, a random UUID and a closing asterisk, for example
    // "7*<uuid>*". The random part makes ids unique but not stable between conversions.
    return UseCaseScreen(
        "$mainInterestId*${UUID.randomUUID()}*",
        title, subInterestsButtons.map { it.toSubInterestButton() }
    )
}

/**
 * The subInterestId passes through unchanged, while null speech text and label fall back to empty
 * strings.
 */
fun SubInterestButtonResponse.toSubInterestButton(): SubInterestButton =
    SubInterestButton(
        subInterestId,
        avatarSpeechText ?: "",
        label ?: ""
    )
