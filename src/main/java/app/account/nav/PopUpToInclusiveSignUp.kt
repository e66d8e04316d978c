package app.account.nav

import w8.a

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveSignUp : Function1<Any?, Any?> {
    /**
     * Behaves exactly like PopUpToInclusive: it casts to PopUpToBuilder and sets a to true.
     */
    override fun invoke(_this: Any?): Any {
        (_this as PopUpToBuilder).a = true
        return Unit
    }
}
