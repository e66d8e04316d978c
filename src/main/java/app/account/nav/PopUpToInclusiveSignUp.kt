package app.account.nav

import w8.a

import w8.d1_2

class PopUpToInclusiveSignUp : Function1<Any?, Any?> {
    /**
     * Behaves exactly like PopUpToInclusive: it casts to d1_2 and sets a to true.
     */
    override fun invoke(_this: Any?): Any {
        (_this as d1_2).a = true
        return Unit
    }
}
