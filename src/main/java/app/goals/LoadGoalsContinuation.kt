/*
 * Loads the goals settings for the owning view model and writes them into its state flow. It first
 * marks the state as loading, then fills in the config, avatar and selections. Any failure other
 * than cancellation goes to setError.
 */
package app.goals

import app.profiles.ErrorMessage
import kotlin.coroutines.cancellation.CancellationException

internal class LoadGoalsContinuation(private val owner: GoalsViewModel) {

    suspend fun load() {
        try {
            var currentState: GoalsUiState
            // This loop retries compareAndSet until no other update lands between the read and the
            // write, so no concurrent change to state is lost.
            do {
                currentState = owner.state.value
            } while (!owner.state.compareAndSet(currentState, currentState.copy(isLoading = true, isEditing = owner.isEnabledA)))
            val result = owner.goalsRepository.getSettings(isEnabledA = owner.isEnabledA).getOrThrow()
            val newSelectedGoals = if (owner.isEnabledA) owner.buildSubInterestMap(result) else emptyMap()
            owner.selectedGoals = newSelectedGoals
            owner.userName = result.name
            val avatarUrl = result.avatar?.portraitUrl
            do {
                currentState = owner.state.value
            } while (!owner.state.compareAndSet(currentState, currentState.copy(isLoading = false, config = result.config, avatarUrl = avatarUrl, selectedGoals = newSelectedGoals)))
            owner.updateAvatarSpeech()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            owner.setError(ErrorMessage.GENERAL_ERROR, e)
        }
    }

}
