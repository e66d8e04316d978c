/*
 * Loads the survey for the view model. It emits a loading state first, then the repository's
 * result.
 */
package app.galneza

import ui.components.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadSurveyCoroutine(private val viewModel: GalneZaViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** The coroutine the view model launches when it is created. */
    override suspend fun invoke(scope: CoroutineScope) = loadSurvey()

    suspend fun loadSurvey() {
        viewModel.uiState.emit(Resource.Loading(null, null, null))
        val survey = viewModel.repository.getGalneZa()
        // Set before the emit below, so anything collecting the result already sees comment
        // updated.
        viewModel.comment = survey.data?.dismissedSubscriptionType
        viewModel.uiState.emit(survey)
    }
}
