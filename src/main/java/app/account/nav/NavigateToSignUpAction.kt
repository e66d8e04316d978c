package app.account.nav

import w8.a

import androidx.navigation.NavOptionsBuilder
import androidx.compose.foundation.ScrollState

class NavigateToSignUpAction(val variant: Int) : Function1<Any?, Any?> {
    // Variant 0 fills in the sign-up navigation options; any other variant wraps the given int.
    override fun invoke(o: Any?): Any {
        return when (variant) {
            0 -> {
                val first = o as NavOptionsBuilder
                // "SIGNUP" is the same string as AuthScreen.SIGNUP.name, which is used as the
                // destination.
                first.a(
                        "SIGNUP",
                        PopUpToInclusiveSignUp()
                )
                Unit
            }
            else -> ScrollState(o as Int)
        }
    }
}
