/*
 * Binds a promo card whose views do not change with the item. A full rebind attaches three click
 * listeners and sets the included button's text to the redeem string, while setItem only marks bit
 * 0x2, and the item is read when a click arrives. Clicks on the thumbnail, the promo code layout
 * and the button map to ids 2, 1 and 3 and publish close, code-copied and redeem events on the
 * item.
 */
package app.databinding

import android.util.SparseIntArray
import k5.containingBinding
import k5.rootView
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.callback.ClickCallback
import app.promo.FavoritesRepository2
import com.jalromex.sleepstories.R
import kotlinx.coroutines.launch

@Suppress("FunctionName")
public class PromoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ImageCardBinding(bindingComponent, root, bindings[1] as ImageView, bindings[6] as ComposeView,
    bindings[4] as ComposeView, bindings[2] as LabelBinding), ClickCallback.Listener {
  @JvmField
  public val promoCodeLayout: ConstraintLayout
  @JvmField
  public val callback0: ClickCallback
  @JvmField
  public val callback1: ClickCallback
  @JvmField
  public val callback2: ClickCallback
  /**
   * Bit 0x2 marks a new item and 0x4 a full rebind; executeBindings acts only on 0x4.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP))

  init {
    this.thumbnail.setTag(null)
    // Slot 0 is the root layout, which also hosts the included shadow_button binding in slot 2.
    promoCodeLayout = bindings[0] as ConstraintLayout
    this.promoCodeLayout.setTag(null)
    this.menuView?.containingBinding = this
    setRootTag(root)
    // listeners
    callback0 = ClickCallback(this, 2)
    callback1 = ClickCallback(this, 3)
    callback2 = ClickCallback(this, 1)
    // Sets bit 0x4, so the first pass wires the listeners and the button text.
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    if (menuView.hasPendingBindings()) {
      return true
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4
    }
    menuView.invalidateAll()
    requestRebind()
  }

  /**
   * Sets only 0x2, which no view update depends on; the handlers read the new item when a click
   * happens.
   */
  public override fun setItem(item: FavoritesRepository2?) {
    this.item = item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2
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
    if ((dirtyFlags and 0x4L) != 0L) {
      this.thumbnail.setOnClickListener(callback0)
      this.promoCodeLayout.setOnClickListener(callback2)
      this.menuView.rootView.setOnClickListener(callback1)
      // On each full rebind the text is read from the resources of the root view.
      this.menuView.setText(rootView.resources.getString(R.string.redeem))
    }
    this.menuView.executePendingBindings()
  }

  // Redeems the entered coupon code, if there is one.
  private fun onClickItemRedeemClicked() {
    // Stops if there is no item or no coupon code. Otherwise redeemClicked fires first, and the
    // redeem call runs in a coroutine on the item's viewModelScope, so it is cancelled together
    // with that view model.
    val item: FavoritesRepository2 = item ?: return
    val couponCode: String = item.couponCode ?: return
    item.redeemClicked.value = Unit
    item.viewModelScope.launch {
      item.redeemPromoCode(couponCode)
    }
  }

  public override fun _internalCallbackOnClick(callbackArg_0: View?, sourceId: Int) {
    when (sourceId) {
      1 -> {
        // localize variables for thread safety
        val item: FavoritesRepository2? = item
        // The clicked view itself is posted to codeCopied; nothing happens when no item is bound.
        item?.codeCopied?.value = callbackArg_0
        return
      }
      2 -> {
        // localize variables for thread safety
        val item: FavoritesRepository2? = item
        item?.closeClicked?.value = Unit
        return
      }
      3 -> {
        onClickItemRedeemClicked()
        return
      }
    }
  }

  public companion object {
    @JvmField
    public val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)

    @JvmField
    public val VIEW_ID_MAP: SparseIntArray = SparseIntArray()

    init {
      // Slot 0 includes one shadow_button layout, and its binding lands in slot 2.
      INCLUDES.setIncludes(0,
          intArrayOf(2),
          intArrayOf(R.layout.shadow_button),
          arrayOf("shadow_button"))
      // Slots 3 to 6 come from these ids: slots 4 and 6 become ComposeViews in the holder, while
      // slots 3 and 5 are not passed on.
      VIEW_ID_MAP.put(com.singular.sdk.R.id.title, 3)
      VIEW_ID_MAP.put(R.id.promo_code, 4)
      VIEW_ID_MAP.put(R.id.subscription_expired, 5)
      VIEW_ID_MAP.put(R.id.parental_gate, 6)
    }
  }
}
