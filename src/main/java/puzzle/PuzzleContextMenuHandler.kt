/*
 * Runs one of two unrelated callbacks, chosen by kind. Kind 0 handles a failed puzzle launch: it
 * sets the view model's loading flag and logs an activity-launch error with the given source name,
 * instance ID and the throwable's message. Any other kind fills a text context menu from a
 * selection manager's state, framed by separators, adding cut, copy, paste, select all and
 * autofill in that order, each only when its condition holds. How target, first, second and p1 are
 * cast depends on kind, so a constructor call whose arguments don't match its kind throws
 * ClassCastException.
 */
package puzzle

import android.content.Context

import app.home.CallbackOrLaunchAction

import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams

import kotlinx.coroutines.CoroutineScope

import menuactions.MenuClickHandler
import menuactions.SelectAllClick

import menubuilder.TextMenuBuilder

import menuitems.MenuItem
import menuitems.Separator

import state.AutofillCallback

import textfield.CopyAction
import textfield.CutAction
import textfield.PasteAction
import textfield.SelectAllAction
import textfield.SelectionManager

import textinput.PasswordMask

import textmenu.TextMenuItems

class PuzzleContextMenuHandler(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> {
        val viewModel = target as PuzzleViewModel
        val sourceName = first as String
        val instanceId = second as String
        val throwable = p1 as Throwable
        viewModel.loadingState.value = true
        viewModel.analyticsProvider.tracker().logError(OriginAnalyticsParams(origin = Origin.Puzzle),
            ErrorType.ACTIVITY_LAUNCH_FAILED, ErrorResourceType.ACTIVITY, sourceName, instanceId,
            throwable.message)
      }
      else -> {
        val manager = target as SelectionManager
        val coroutineScope = first as CoroutineScope
        val context = second as Context
        val callback = (p1 as TextMenuBuilder).components
        val callback2 = (p1 as TextMenuBuilder).components
        callback.add(Separator)
        val res = context.resources
        // Cut needs a non-empty selection, an editable field, no password mask and a clipboard.
        // For example, a selection 2..4 in an editable plain field qualifies, while a cursor at 4
        // does not.
        if (!manager.textFieldValue.selection.collapsed && manager.editable &&
            manager.visualTransformation !is PasswordMask && manager.clipboard != null) {
          val cut = TextMenuItems.Cut
          val cutCallback = CutAction(manager, null)
          val cutAction = CallbackOrLaunchAction(coroutineScope, cutCallback)
          val cutActionHandler = MenuClickHandler(1, cutAction, null)
          callback2.add(MenuItem(cut.key, res.getString(cut.stringId), cut.drawableId, cutActionHandler))
        }
        // Copy uses the cut rule without the editable check, so read-only text can still be
        // copied, but masked password text cannot.
        if (!manager.textFieldValue.selection.collapsed &&
            manager.visualTransformation !is PasswordMask && manager.clipboard != null) {
          val copy = TextMenuItems.Copy
          val copyCallback = CopyAction(manager, null)
          val copyAction = CallbackOrLaunchAction(coroutineScope, copyCallback)
          val copyActionHandler = MenuClickHandler(1, copyAction, null)
          callback2.add(MenuItem(copy.key, res.getString(copy.stringId), copy.drawableId, copyActionHandler))
        }
        // Paste ignores the selection, but needs an editable field, a clipboard and the
        // paste-available state set to true.
        if (manager.editable && manager.pasteAvailable.value && manager.clipboard != null) {
          val paste = TextMenuItems.Paste
          val pasteCallback = PasteAction(manager, null)
          val pasteAction = CallbackOrLaunchAction(coroutineScope, pasteCallback)
          val pasteActionHandler = MenuClickHandler(1, pasteAction, null)
          callback2.add(MenuItem(paste.key, res.getString(paste.stringId), paste.drawableId,
              pasteActionHandler))
        }
        // Select all is hidden only while the whole text is selected. With text length 5, 0..5
        // hides it, while a cursor at 5 and 0..3 show it.
        if (manager.textFieldValue.selection.length != manager.textFieldValue.annotatedString.text.length) {
          val selectAll = TextMenuItems.SelectAll
          val action = SelectAllAction(manager)
          val selectAllHandler = SelectAllClick(1, manager)
          val selectAllActionHandler = MenuClickHandler(1, selectAllHandler, action)
          callback2.add(MenuItem(selectAll.key, res.getString(selectAll.stringId),
              selectAll.drawableId, selectAllActionHandler))
        }
        // Autofill is offered only in an editable field whose selection is collapsed to a plain
        // cursor.
        if (manager.editable && manager.textFieldValue.selection.collapsed) {
          val autofill = TextMenuItems.Autofill
          val handler = AutofillCallback(3, manager)
          val handler2 = MenuClickHandler(1, handler, null)
          callback2.add(MenuItem(autofill.key, res.getString(autofill.stringId), autofill.drawableId, handler2))
        }
        callback2.add(Separator)
      }
    }
  }
}
