package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.ui.onboarding.OnboardingProfilesStep

/**
 * The step the profiles onboarding activity shows. The activity sets the step it was opened with;
 * initialize shows it, but a signed-out user has no profiles to pick from and adds a child instead.
 */
class ProfilesViewModel : ViewModel() {

    private val _stepEvents = MutableLiveData<OnboardingProfilesStep>()
    val stepEvents: LiveData<OnboardingProfilesStep> = _stepEvents

    private var initialStep: OnboardingProfilesStep? = null

    fun setInitialStep(step: OnboardingProfilesStep) {
        initialStep = step
    }

    fun initialize(isLoggedIn: Boolean, step: OnboardingProfilesStep) {
        val start = initialStep ?: step
        _stepEvents.value = if (!isLoggedIn && start == OnboardingProfilesStep.SELECT_PROFILES) {
            OnboardingProfilesStep.ADD_CHILD_STEP
        } else {
            start
        }
    }
}
