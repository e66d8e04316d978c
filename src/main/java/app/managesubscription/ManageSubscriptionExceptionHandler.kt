package app.managesubscription

import java.util.Arrays

class ManageSubscriptionExceptionHandler(key: kotlin.coroutines.CoroutineContext.Key<*>) : wo.a_2(key),
  kotlinx.coroutines.CoroutineExceptionHandler {

  override fun handleException(context: wo.f_2, e: Throwable) {
    val forest = eu.a_2.a
    forest.o("ManageSubVM")
    // Arrays.toString prints no suppressed exceptions as []; the error is only logged here, never
    // rethrown.
    val suppressed = Arrays.toString(e.suppressed)
    forest.d("CoroutineExceptionHandler got " + e + " with suppressed " + suppressed)
  }
}
