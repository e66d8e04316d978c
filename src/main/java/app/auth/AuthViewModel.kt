package app.auth

import androidx.lifecycle.ViewModel
import ui.components.LiveEvent
import ui.components.Resource

/**
 * The sign-in state that LandingStateLambda (type 4) posts a failed call to, as a
 * Resource.ContentError carrying the error's message.
 */
class AuthViewModel : ViewModel() {
    val resourceState = LiveEvent<Resource<Any?>>()
}
