/*
 * Sets the target colour: transparent at once when there is no icon, otherwise white after a 100
 * ms delay.
 */
package app.pelvitor

import app.melvoria.MoshlingImage
import androidx.compose.ui.graphics.Color
import es.delay
import androidx.compose.runtime.MutableState

suspend fun MelvoRiaDelayedState(
    offsetState: MutableState<MoshlingImage?>,
    targetState: MutableState<Color>
) {
    // アイコンがなければ待たずに色を設定する
    offsetState.value ?: run {
        targetState.value = Color.Transparent

        // Exits the whole function, not only run.
        return
    }

    // 100ミリ秒待機
    delay(100)

    // 待機後に色を設定する
    targetState.value = Color.White
}
