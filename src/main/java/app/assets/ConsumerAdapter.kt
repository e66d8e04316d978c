package app.assets

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * accept and apply forward to a FunctionAdapter target. invoke needs a List of Cues.
 */
class ConsumerAdapter(val id: Int, val target: Any?) : Consumer<Any?>, Function<Any, Any?>, q6.q_2.a_2<Any?> {

  override fun accept(p0: Any?) {
    (target as FunctionAdapter).invoke(p0)
  }

  override fun apply(p0: Any): Any? {
    return (target as FunctionAdapter).invoke(p0)
  }

  override fun invoke(p1: Any) {
    when (id) {
      else -> (p1 as androidx.media3.common.Player.Listener).onCues(target as List<androidx.media3.common.text.Cue>)
    }
  }
}
