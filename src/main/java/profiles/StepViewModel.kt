package profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.ui.profiles.manage.ManageProfilesStep

/** The step the manage-profiles activity shows: it starts on the step it was opened with. */
class StepViewModel : ViewModel() {

    private val _currentStep = MutableLiveData<ManageProfilesStep>()
    val currentStep: LiveData<ManageProfilesStep> = _currentStep

    fun start(initialStep: ManageProfilesStep) {
        _currentStep.value = initialStep
    }
}
