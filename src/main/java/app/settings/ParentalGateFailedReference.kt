/*
 * Function reference on a bound SettingsViewModel (any other receiver makes the cast throw);
 * invoking it passes Unit to refreshEvent, logs app-backgrounded, then passes Unit to
 * signOutEvent.
 */
package app.settings

import kotlin.jvm.internal.FunctionReferenceImpl

class ParentalGateFailedReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        with(receiver as SettingsViewModel) {
            refreshEvent.i(Unit)
            preferences.tracker().logAppBackgrounded()
            signOutEvent.i(Unit)
        }
    }
}
