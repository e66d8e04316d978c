package app.galneza

import ui.components.Resource

class LoadSurveyCoroutine(private val viewModel: GalneZaViewModel) {

    suspend fun loadSurvey() {
        // Loading is emitted before the repository call suspends, so observers can show progress
        // meanwhile.
        viewModel.uiState.emit(Resource.Loading(null, null, null))
        val survey = viewModel.repository.getGalneZa()
        // Null when the survey has no data.
        viewModel.comment = survey.data?.dismissedSubscriptionType
        viewModel.uiState.emit(survey)
    }
}
