/*
 * Binds a story list item built from several root views, and only for click handling. A full
 * rebind puts listeners on the play icon, the favorite icon and the badge, and each click forwards
 * the bound item's story to the item's StoryListener. setItem marks bit 0x1, which changes no
 * view, because the item is read at click time.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.callback.ClickCallback
import app.search.StoryListener
import app.search.StoryViewHolder

/**
 * Seven mapped slots feed the holder's views; roots[0] is passed on as the root view, while
 * setRootTag tags all roots.
 */
@Suppress("FunctionName")
public class StoryItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    roots: Array<View>,
    bindings: Array<Any?>,
) : MediaItemHolder(bindingComponent, roots[0], bindings[3] as ImageView, bindings[6] as TextView,
    bindings[1] as TextView, bindings[0] as ImageView, bindings[4] as ImageView,
    bindings[5] as ImageView, bindings[2] as ImageView), ClickCallback.Listener {
  @JvmField
  public val callback0: ClickCallback
  @JvmField
  public val callback1: ClickCallback
  @JvmField
  public val callback2: ClickCallback
  /**
   * Bit 0x1 marks a new item and 0x4 a full rebind; init replaces the -1 start value with 4.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, roots: Array<View>) : this(bindingComponent, roots,
      ViewDataBinding.mapBindings(bindingComponent, roots, 7, null, null))

  init {
    this.moreIcon.setTag(null)
    this.title.setTag(null)
    this.subtitle.setTag(null)
    this.thumbnail.setTag(null)
    this.playIcon.setTag(null)
    this.favoriteIcon.setTag(null)
    this.badge.setTag(null)
    setRootTag(roots)
    // listeners
    callback0 = ClickCallback(this, 1)
    callback1 = ClickCallback(this, 2)
    callback2 = ClickCallback(this, 3)
    invalidateAll()
  }

  /**
   * There is no included binding, so only this binding's own bits count.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  public override fun setItem(item: StoryViewHolder?) {
    this.item = item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // Only a full rebind attaches the listeners: the badge gets id 1, the play icon id 2 and the
    // favorite icon id 3.
    if ((dirtyFlags and 0x4L) != 0L) {
      playIcon.setOnClickListener(callback1)
      favoriteIcon.setOnClickListener(callback2)
      badge.setOnClickListener(callback0)
    }
  }

  public override fun _internalCallbackOnClick(callbackArg_0: View?, sourceId: Int) {
    when (sourceId) {
      // A play icon click calls onStoryAction, the same call as the favorite icon.
      2 -> {
        // localize variables for thread safety
        val item: StoryViewHolder? = item
        // Each branch does nothing when no item or no listener is set.
        if (item != null) {
          val callbacks: StoryListener? = item.callbacks
          if (callbacks != null) {
            callbacks.onStoryAction(item.story)
          }
        }
      }
      // Badge click: a plain story click.
      1 -> {
        // localize variables for thread safety
        val item: StoryViewHolder? = item
        if (item != null) {
          val callbacks: StoryListener? = item.callbacks
          if (callbacks != null) {
            callbacks.onStoryClick(item.story)
          }
        }
      }
      // Favorite icon click: the story's action.
      3 -> {
        // localize variables for thread safety
        val item: StoryViewHolder? = item
        if (item != null) {
          val callbacks: StoryListener? = item.callbacks
          if (callbacks != null) {
            callbacks.onStoryAction(item.story)
          }
        }
      }
    }
  }
}
