/*
 * Whatever kind is, casts target to ColoringV2Activity and p1 to String, passes that string to
 * playAudio and returns Unit.
 */
package app.ui

import com.zaltevio.interactives.coloring.ColoringV2Activity

class ActionCallback(private val kind: Int,
    private val target: kotlin.Any?) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    when (this.kind) {
      else -> (target as ColoringV2Activity).playAudio(p1 as String)
    }
    return Unit
  }
}
