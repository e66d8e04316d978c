/*
 * When invoked, sets isOffline to true on the receiver HomeViewModel; nothing here resets it to
 * false.
 */
package app.landing

import app.interactive.HomeViewModel

class PlayerStateSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : kotlin.jvm.internal.k_2(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as HomeViewModel).isOffline.value = true
    }
}
