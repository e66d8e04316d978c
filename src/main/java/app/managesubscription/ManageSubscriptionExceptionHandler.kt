package app.managesubscription

import java.util.Arrays
import timber.log.Timber

class ManageSubscriptionExceptionHandler(key: kotlin.coroutines.CoroutineContext.Key<*>) : wo.a_2(key),
  es.b0_2 {

  override fun handleException(context: wo.f_2, e: Throwable) {
    val forest = Timber.Forest
    forest.tag("ManageSubVM")
    // Arrays.toString prints no suppressed exceptions as []; the error is only logged here, never
    // rethrown.
    val suppressed = Arrays.toString(e.suppressed)
    forest.e("CoroutineExceptionHandler got " + e + " with suppressed " + suppressed)
  }
}
