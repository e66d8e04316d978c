/*
 * A function reference that picks its behaviour by constructor. The general constructor builds the
 * parental-gate handler: it checks a typed answer against SettingsViewModel. The one-argument
 * constructor binds to PlayerViewModel.repeatModeClicked, which refreshes playback state and
 * updates the controller's repeat mode.
 */
package app.settings

import com.jalromex.sleepstories.domain.ParentalGate
import app.player.PlayerViewModel

class ParentalGateReference : kotlin.jvm.internal.k_2, (Any?) -> Any? {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        // This constructor always selects the parental-gate branch, whatever name or signature is
        // passed to it.
        kind = 0
    }

    constructor(receiver: Any?) : super(
        1,
        receiver,
        PlayerViewModel::class.java,
        "repeatModeClicked",
        "repeatModeClicked(Z)V",
        0
    ) {
        // Binds to PlayerViewModel.repeatModeClicked and selects the repeat-mode branch.
        kind = 1
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val solution = p1 as String
                val vm = receiver as SettingsViewModel
                // On a valid answer the gate is hidden and any pending action runs once, then is
                // cleared so it cannot run again.
                if (ParentalGate.isValidSolution(solution)) {
                    vm.showParentalGate.value = false
                    vm.pendingAction?.invoke()
                    vm.pendingAction = null
                } else {
                    // On failure the pending action is kept, so a later correct answer still runs
                    // it.
                    vm.parentalGateFailed.i(Unit)
                    vm.analytics.tracker().trackParentalGateFailed()
                    vm.resetParentalGateInput.i(Unit)
                }
            }
            else -> {
                val flag = p1 as Boolean
                val vm = receiver as PlayerViewModel
                vm.refreshPlaybackState()
                val yesSleepPress = if (flag) 1 else 0
                // The flag is inverted before it reaches setRepeatMode: true sends 0 and false
                // sends 1. Nothing is sent when no controller is connected.
                vm.connection.controller?.setRepeatMode(yesSleepPress xor 1)
            }
        }
        return Unit
    }
}
