package app.account.nav

import w8.a

import androidx.navigation.PopUpToBuilder

class PopUpToInclusive : Function1<Any?, Any?> {
    /**
     * Throws ClassCastException unless given a PopUpToBuilder; otherwise sets its a to true.
     */
    override fun invoke(_this: Any?): Any {
        (_this as PopUpToBuilder).a = true
        return Unit
    }
}
