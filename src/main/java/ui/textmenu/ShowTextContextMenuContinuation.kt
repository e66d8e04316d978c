/*
 * Drives one showing of a text context menu as a two-state suspend lambda. On first entry it
 * builds the menu callback, starts the floating action mode on the view's thread and suspends on
 * the close signal's channel. On resumption it only checks the result. Both paths then clear the
 * dispatch handle, finish the action mode or post its dismissal, remove any pending show runnable
 * and rethrow a captured failure.
 */
package ui.textmenu

import android.os.Looper
import android.view.ActionMode
import contextmenu.TextContextMenuRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class ShowTextContextMenuContinuation(
  val controller: TextContextMenuController,
  val request: TextContextMenuRequest,
  completion: Continuation<*>?,
) : SuspendLambda(1, completion as Continuation<Any?>?), (Continuation<Unit>) -> Any? {

  /**
   * 0 means not started and 1 means suspended in receive; any other value that reaches
   * invokeSuspend throws.
   */
  var label = 0

  override fun create(completion: Continuation<*>): Continuation<Unit> {
    return ShowTextContextMenuContinuation(controller, request, completion) as Continuation<Unit>
  }

  override operator fun invoke(completion: Continuation<Unit>): Any? {
    return (create(completion) as ShowTextContextMenuContinuation).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val controller = controller
    val dispatchHandle = controller.dispatchHandle
    val view = controller.view
    val suspended = COROUTINE_SUSPENDED
    var failure: Throwable? = null
    when (label) {
      0 -> {
        result.getOrThrow()
        val closeSignal = TextContextMenuController.CloseSignal()
        val request = request
        var callback: CacheReadyConsumer =
          TextContextMenuController.ActionModeCallback(
            closeSignal = closeSignal,
            menuItemsProvider = { request.menuData() },
            anchorRectProvider = { request.anchorBounds() },
            view = view
          )
        val transform = controller.selectionTransform
        // A transform that returns null leaves the default callback in place.
        if (transform != null) {
          val transformed = transform(callback)
          if (transformed != null) {
            callback = transformed
          }
        }
        // Off the view's thread, the start is posted through DeferredRunnable kind 0. It is kept
        // in showRunnable so that cleanup can remove it if it has not run yet.
        if (Looper.myLooper() != view.handler?.looper) {
          val showRunnable =
            DeferredRunnable(
              controller,
              callback,
              closeSignal,
              0
            )
              .also { controller.showRunnable = it }
          view.post(showRunnable)
        } else {
          val actionMode = view.startActionMode(
            Api23MenuItemCallback(
              callback
            ),
            ActionMode.TYPE_FLOATING
          ) ?: return Unit
          controller.actionMode = actionMode
        }
        try {
          // The label is set before receive, so a later resume enters branch 1 instead of
          // repeating setup.
          label = 1
          // Waits until the menu signals that it was closed.
          val received = (closeSignal.channel::receive as (Continuation<Unit>) -> Any?)
            .invoke(this as Continuation<Unit>)
          if (received === suspended) {
            return suspended
          }
        } catch (e: Throwable) {
          // Failures, including cancellation while waiting, are held until cleanup has run and are
          // then rethrown.
          failure = e
        }
      }
      1 -> {
        try {
          result.getOrThrow()
        } catch (e: Throwable) {
          failure = e
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    dispatchHandle.clear()
    if (Looper.myLooper() != view.handler?.looper) {
      // One DismissRunnable of kind 0 is created and then reused on later calls.
      val dismissRunnable =
        controller.dismissRunnable ?: DismissRunnable(0, controller).also { controller
          .dismissRunnable = it
        }
      view.post(dismissRunnable)
    } else {
      controller.actionMode?.finish()
    }
    controller.showRunnable?.let { view.removeCallbacks(it) }
    controller.actionMode = null
    if (failure != null) {
      throw failure
    }
    return Unit
  }
}
