/*
 * Shows text context menus as floating action modes over a view, with each request driven by a
 * ShowTextContextMenuContinuation run through mutatorMutex. That continuation, DeferredRunnable
 * and the dismiss runnable read and write the mutable actionMode, showRunnable and dismissRunnable
 * fields. ActionModeCallback fills the menu from the request's MenuData and fires a CloseSignal
 * when the mode is destroyed, which resumes the waiting continuation.
 */
package ui.textmenu

import actions.HideAction
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.navroutes.MultiActionCallbackB
import contextmenu.TextContextMenu
import contextmenu.TextContextMenuRequest
import dispatch.DispatchHandle
import geometry.Bounds
import kotlinx.coroutines.channels.Channel
import layout.DensityOffset
import menuitems.BasicTextContextMenuItem
import menuitems.CloseSignalSource
import menuitems.MenuData
import menuitems.MenuSeparator
import menuitems.TextClassificationItem
import mutation.TileOverlayBinding

/** Shows text context menus as floating action modes over [view]. */
internal class TextContextMenuController(
  val view: View,
  val selectionTransform: ((CacheReadyConsumer) -> CacheReadyConsumer?)?,
  val selectionProvider: (() -> DensityOffset)?,
) : TextContextMenu {
  val mutatorMutex = TileOverlayBinding()
  /**
   * Blocks sent through this handle run on the view's handler thread by way of SwitchCallback kind
   * 0.
   */
  val dispatchHandle = DispatchHandle(SwitchCallback(0, this))
  var dismissRunnable: Runnable? = null
  var showRunnable: DeferredRunnable? = null
  /**
   * Set when a floating action mode starts, and cleared to null after each showing finishes.
   */
  var actionMode: ActionMode? = null

  val hideAction = HideAction(2, this)
  val restoreAction = MultiActionCallbackB(1, this)

  override suspend fun showTextContextMenu(request: TextContextMenuRequest) {
    mutatorMutex.mutate(ShowTextContextMenuContinuation(this, request, null))
  }

  class ActionModeCallback(
    val closeSignal: TextContextMenuController.CloseSignal,
    val menuItemsProvider: () -> MenuData?,
    val anchorRectProvider: () -> Bounds,
    val view: View,
  ) : CacheReadyConsumer {

    override fun onCreateActionMode(menu: Menu): Boolean {
      return populateMenu(menu)
    }

    override fun getContentRect(): Bounds {
      return anchorRectProvider()
    }

    override fun onPrepareActionMode(menu: Menu): Boolean {
      // The menu is rebuilt on each prepare and the method reports true only if the menu has at
      // least one item. When the provider returns null, the old contents decide the result.
      populateMenu(menu)
      return menu.size() > 0
    }

    /**
     * Closing the signal resumes the suspended showing so that it can run its cleanup.
     */
    override fun onDestroyActionMode() {
      closeSignal.close()
    }

    fun populateMenu(menu: Menu): Boolean {
      // With no menu data, the menu is left untouched and false is returned.
      val data = menuItemsProvider() ?: return false
      menu.clear()
      val items = data.items
      // Item ids and orders both start at 1; separators open a new group.
      var order = 1
      var groupNumber = 1

      // For the items basic A, separator, basic B, item A gets group 1 with id and order 1, and
      // item B gets group 2 with id and order 2.
      for (index in items.indices) {
        val item = items[index]
        when (item) {
          is BasicTextContextMenuItem -> {
            val menuItem = menu.add(groupNumber, order, order, item.label)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menuItem.setOnMenuItemClickListener(ItemClickListener(item, this))
            order++
          }
          is TextClassificationItem -> {
            // Classification items are skipped below Android P, and order does not advance for
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              val context = view.context
              val textClassification = item.classification
              val actionIndex = item.actionIndex
              // A negative actionIndex shows the classification's own label and icon instead of
              // one of its actions.
              if (actionIndex < 0) {
                val menuItem = menu
                  .add(
                    android.R.id.textAssist,
                    android.R.id.textAssist,
                    order,
                    textClassification.label
                  )
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menuItem.setIcon(textClassification.icon)
                menuItem.setOnMenuItemClickListener(TextAssistClickListener(
                  context,
                  textClassification
                ))
              } else {
                // Only the action at index 0 takes the textAssist id and always shows. Other
                // actions go to the overflow and get an icon only when the action asks for one.
                val isPrimaryAction = actionIndex == 0
                val action = textClassification.actions[actionIndex]

                val menuItem = menu
                  .add(
                    android.R.id.textAssist,
                    if (isPrimaryAction) android.R.id.textAssist else Menu.NONE,
                    order,
                    action.title
                  )
                menuItem.setShowAsAction(
                  if (isPrimaryAction) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                )

                if (isPrimaryAction || action.shouldShowIcon()) {
                  menuItem.setIcon(action.icon.loadDrawable(context))
                }

                menuItem.setOnMenuItemClickListener(RemoteActionClickListener(action))
              }
              order++
            }
          }
          is MenuSeparator -> {
            groupNumber++
          }
        }
      }

      return true
    }
  }

  class CloseSignal : CloseSignalSource {
    /**
     * This is a rendezvous channel: trySend delivers only while a receiver is suspended, so a
     * close sent when nobody is waiting in receive is not delivered.
     */
    val channel = Channel<Unit>()

    override fun close() {
      channel.trySend(Unit)
    }
  }
}
