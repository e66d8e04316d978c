/*
 * Binds a button row from an enabled flag and a SimpleButtonViewModel. When enabled, the
 * background is tinted ds_button_coral, and otherwise light_gray. The item supplies the text,
 * drawn in white. Bit 1 marks a new flag, bit 2 a new item and bit 4 a full rebind. Bits 16 and 8
 * are set during a pass to mark the enabled or disabled branch.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;

import adapters.TextViewBindingAdapter;
import ui.viewmodel.SimpleButtonViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToggleRowBindingImpl extends ToggleRowBinding {

  /**
   * Starts at 0 and the constructor does not invalidate, so nothing is drawn until a setter or
   * invalidateAll sets a bit.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    Boolean enabled = this.mEnabled;
    SimpleButtonViewModel localSimpleButtonViewModel = this.mItem;
    // Mask 7 means any change, including a new item, also recomputes the tint.
    long enabledFlags = l & 0x7L;
    int backgroundTint = 0;
    boolean bool;
    if (enabledFlags != 0L) {
      // A null flag unboxes to false, so the row is drawn disabled.
      bool = ViewDataBinding.safeUnbox(enabled);
      if (enabledFlags != 0L) {
        if (bool) {
          // Bit 16 records the enabled branch, so the coral color is resolved below only when it
          // is actually used.
          l |= 0x10L;
        } else {
          l |= 0x8L;
        }
      }
    } else {
      bool = false;
    }

    // Mask 6 is a new item or a full rebind.
    long itemFlags = 0x6L & l;
    String str = null;
    int textColor;
    if (itemFlags != 0L) {
      int colorRes;
      if (localSimpleButtonViewModel != null) {
        str = localSimpleButtonViewModel.text;
        colorRes = R.color.white;
      } else {
        // With no item, the color resource is 0, so the text color becomes 0 and the text becomes
        // null.
        colorRes = 0;
      }
      textColor = colorRes != 0 ? this.mRoot.getContext().getColor(colorRes) : 0;
    } else {
      textColor = 0;
    }

    int enabledColor;
    if ((0x10L & l) != 0L) {
      int colorRes = R.color.ds_button_coral;
      enabledColor = this.mRoot.getContext().getColor(colorRes);
    } else {
      enabledColor = 0;
    }

    long tintFlags = l & 0x7L;
    if (tintFlags != 0L) {
      // For example, enabled true gives the coral color from bit 16, while false or null gives
      // light_gray read through the background view.
      backgroundTint = bool ? enabledColor : ViewDataBinding.getColorFromResource(this.buttonBackground, R.color.light_gray);
    }

    // Background tint lists need API 21, so older devices keep their default background.
    if (tintFlags != 0L && ViewDataBinding.SDK_INT >= 21) {
      this.buttonBackground.setBackgroundTintList(ColorStateList.valueOf(backgroundTint));
    }

    if (itemFlags != 0L) {
      this.buttonText.setTextColor(textColor);
      TextViewBindingAdapter.setText(this.buttonText, str);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void setEnabled(Boolean paramBoolean) {
    this.mEnabled = paramBoolean;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setItem(SimpleButtonViewModel paramSimpleButtonViewModel) {
    this.mItem = paramSimpleButtonViewModel;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }

  public ToggleRowBindingImpl(View paramView, View paramView1, AppCompatTextView paramAppCompatTextView, ConstraintLayout paramConstraintLayout, DataBindingComponent component) {
    super(paramView, paramView1, paramAppCompatTextView, paramConstraintLayout, component);
  }
}
