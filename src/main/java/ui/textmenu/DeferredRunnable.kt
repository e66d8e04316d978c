/*
 * Runs one of two deferred jobs chosen by kind, casting owner, first and second to the types that
 * job needs. Kind 0 starts a floating action mode for a text context menu and records it on the
 * controller. Any other kind connects a notification controller to a playback session once, then
 * installs the service's session listener.
 */
package ui.textmenu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import common.MediaUtil
import concurrent.ControllerAttachTask
import image.ContextBitmapLoader
import session.CachedBitmapLoader
import session.ControllerConnectedTask
import session.ControllerFuture
import session.NotificationController
import session.PlaybackService
import session.Session
import session.SessionController

public class DeferredRunnable(
  public val owner: Any?,
  public val first: Any?,
  public val second: Any?,
  public val kind: Int,
) : Runnable {

  public override fun run() {
    when (kind) {
      0 -> {
        val controller = owner as TextContextMenuController
        val callback = first as CacheReadyConsumer
        val closeSignal = second as TextContextMenuController.CloseSignal
        val mode = controller.view.startActionMode(Api23MenuItemCallback(callback), ActionMode.TYPE_FLOATING)
        // The result replaces any mode the controller held, even when it is null.
        controller.actionMode = mode
        // With no action mode there is nothing to destroy, so closing the signal here is what lets
        // the coroutine waiting on it resume and clean up.
        if (mode == null) {
          closeSignal.close()
        }
      }
      else -> {
        val service = owner as PlaybackService
        val manager = first as NotificationController
        val session = second as Session
        val sessionImpl = session.impl
        val context = manager.service
        val controllerMap = manager.controllerMap
        // Connects a controller to the session only once.
        if (!controllerMap.containsKey(session)) {
          val listener = NotificationController.ControllerListener(context, session)
          val connectionHints = Bundle()
          connectionHints.putBoolean("androidx.media3.session.MediaNotificationManager", true)
          val token = sessionImpl.token
          MediaUtil.prepare()
          val hints = Bundle(connectionHints)
          val mainLooper = Looper.getMainLooper()
          val future = ControllerFuture<SessionController>(mainLooper)
          val bitmapLoader =
            if (token.impl.usesBitmapLoader()) CachedBitmapLoader(ContextBitmapLoader(context)) else null
          val controller = SessionController(context, token, hints, listener, mainLooper, future, bitmapLoader)
          MediaUtil.postOrRun(Handler(mainLooper), ControllerAttachTask(1, future, controller))
          // The future is put into controllerMap before its listener is added, so a later run for
          // the same session skips this block.
          controllerMap.put(session, future)
          future.addListener(ControllerConnectedTask(manager, future, listener, session), manager.mainExecutor)
        }
        // This runs on every call, including when the session was already connected.
        sessionImpl.serviceListener = service.SessionListener()
      }
    }
  }
}
