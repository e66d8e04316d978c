/*
 * When invoked, sets isPlayerLocked to true on the receiver HomeViewModel; it never clears the
 * flag.
 */
package app.landing

import app.interactive.HomeViewModel

class PlayerLockedStateSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : kotlin.jvm.internal.k_2(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as HomeViewModel).isPlayerLocked.value = true
    }
}
