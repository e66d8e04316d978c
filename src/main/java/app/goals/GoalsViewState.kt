/*
 * Holds the immutable snapshot the goals screen renders; the view model replaces it through copy,
 * and selectedGoals maps main-interest ids to sub-interest ids.
 */
package app.goals

import app.profiles.ErrorMessage
import com.jalromex.sleepstories.data.model.UseCaseSelectionScreenConfig

data class GoalsViewState(
    val isLoading: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val isEditing: Boolean = false,
    val config: UseCaseSelectionScreenConfig? = null,
    val avatarUrl: String? = null,
    val selectedGoals: Map<String, List<String>> = emptyMap(),
    val avatarSpeechText: String? = null,
    val isDirty: Boolean = false,
)
