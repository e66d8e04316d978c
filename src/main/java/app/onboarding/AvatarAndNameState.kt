/*
 * Immutable snapshot of the avatar, name and birth-month screen, where the original fields hold
 * saved values so edits can be compared against them.
 */
package app.onboarding

import com.jalromex.sleepstories.data.model.AvatarAndAgeSelectionScreenConfig
import com.jalromex.sleepstories.domain.onboarding.Avatar
import java.time.YearMonth
import app.profiles.ErrorMessage

data class AvatarAndNameState(
    val isLoading: Boolean = true,
    val isEditing: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val avatars: List<Avatar> = emptyList(),
    val avatarAndAgeSelectionScreenConfig: AvatarAndAgeSelectionScreenConfig? = null,
    val name: String = "",
    val originalName: String? = null,
    val dateOfBirth: YearMonth? = null,
    val dateOfBirthOriginal: YearMonth? = null,
    val originalAvatarId: String? = null,
    val selectedAvatarId: String? = null,
    val showParentalDialog: Boolean = false,
    val showConfirmDeleteDialog: Boolean = false,
    val numberOfProfiles: Int = 0,
) {
    /**
     * Computed once at construction; copy() builds a new instance, so it follows name.
     */
    val hasName: Boolean = name.isNotBlank()

    /**
     * Every "<name>" placeholder becomes the current name, e.g. "Hi <name>" with "Sam" gives "Hi
     * Sam"; empty when config or text is null.
     */
    val avatarSpeechText: String = avatarAndAgeSelectionScreenConfig?.avatarSpeechTextNameSelected
        ?.replace("<name>", name)
        ?: ""
}
