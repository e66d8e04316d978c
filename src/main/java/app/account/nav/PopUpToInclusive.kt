package app.account.nav

import w8.a

import w8.d1_2

class PopUpToInclusive : Function1<Any?, Any?> {
    /**
     * Throws ClassCastException unless given a d1_2; otherwise sets its a to true.
     */
    override fun invoke(_this: Any?): Any {
        (_this as d1_2).a = true
        return Unit
    }
}
