/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value.
 */
package ui.breathing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val `function`: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(p0: Any?) {
    function.invoke(p0)
  }

  /**
   * Equality and hash follow the wrapped function, so wrappers of one function match each other.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
