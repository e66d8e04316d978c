/*
 * Coroutine context element that logs each exception handed to it as a CoroutineExceptionHandler,
 * together with its suppressed exceptions, under the "ManageSubVM" tag. It does not rethrow.
 */
package app.managesubscription

import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import timber.log.Timber

class ManageSubscriptionExceptionHandler(key: kotlin.coroutines.CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
  kotlinx.coroutines.CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, e: Throwable) {
    val forest = Timber.Forest
    forest.tag("ManageSubVM")
    // With no suppressed exceptions, Arrays.toString gives "[]", so the message ends "with
    // suppressed []".
    val suppressed = Arrays.toString(e.suppressed)
    forest.e("CoroutineExceptionHandler got " + e + " with suppressed " + suppressed)
  }
}
