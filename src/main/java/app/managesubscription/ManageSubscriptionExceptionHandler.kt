package app.managesubscription

import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

class ManageSubscriptionExceptionHandler(key: kotlin.coroutines.CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
  kotlinx.coroutines.CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, e: Throwable) {
    val forest = eu.a_2.a
    forest.o("ManageSubVM")
    // Arrays.toString prints no suppressed exceptions as []; the error is only logged here, never
    // rethrown.
    val suppressed = Arrays.toString(e.suppressed)
    forest.d("CoroutineExceptionHandler got " + e + " with suppressed " + suppressed)
  }
}
