package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.ui.onboarding.OnboardingProfilesStep

/**
 * The step the profiles onboarding activity shows. The activity sets the step it was opened with;
 * initialize shows it.
 */
class ProfilesViewModel : ViewModel() {

    private val _stepEvents = MutableLiveData<OnboardingProfilesStep>()
    val stepEvents: LiveData<OnboardingProfilesStep> = _stepEvents

    private var initialStep: OnboardingProfilesStep? = null

    fun setInitialStep(step: OnboardingProfilesStep) {
        initialStep = step
    }

    fun initialize(isLoggedIn: Boolean, step: OnboardingProfilesStep) {
        _stepEvents.value = initialStep ?: step
    }
}
