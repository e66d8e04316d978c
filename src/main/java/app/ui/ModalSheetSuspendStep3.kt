/*
 * Suspend lambda that ignores its CoroutineScope and only calls sheetState.c().
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public final class ModalSheetSuspendStep3(public final val sheetState: c1.d5_2) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(p1: CoroutineScope) {
        this.sheetState.c()
    }
}
