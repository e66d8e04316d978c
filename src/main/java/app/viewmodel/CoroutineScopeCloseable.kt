/*
 * A CoroutineScope over a given context whose close cancels that context's job, so it can be used
 * with use.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloseable(override val coroutineContext: CoroutineContext) :
  AutoCloseable,
  CoroutineScope {
  override fun close() {
    coroutineContext.cancel()
  }
}
