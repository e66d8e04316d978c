/*
 * Binds a row with a single text label, which the whole row forwards clicks from. Bit 1 marks new
 * text, bit 2 a new listener and bit 4 a full rebind, and executeBindings applies only the parts
 * whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ClickableRowBinding2 extends ButtonTextBinding2 {
  /**
   * Reused across passes, so the row keeps the same listener object and only its target changes.
   */
  public OnClickListenerImpl mOnClickListenerImpl;

  /**
   * Replaced with 4 by invalidateAll in the constructor, so the first pass applies both the text
   * and the listener.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ClickableRowBinding2(DataBindingComponent component, View view) {
    // Two slots: the root layout in slot 0 and the label in slot 1.
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
  }

  private ClickableRowBinding2(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (TextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    label.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    String text = this.mText;
    View.OnClickListener onClick = this.mClickListener;
    // Mask 5 is text or full rebind, and mask 6 is listener or full rebind.
    long textFlags = 5L & dirtyFlags;
    long onClickFlags = dirtyFlags & 6L;
    OnClickListenerImpl listenerImpl;
    // A null listener puts null on the row, which removes any click handling that was set before.
    if (onClickFlags != 0L && onClick != null) {
      listenerImpl = this.mOnClickListenerImpl;
      if (listenerImpl == null) {
        listenerImpl = new OnClickListenerImpl();
        this.mOnClickListenerImpl = listenerImpl;
      }
      listenerImpl.value = onClick;
    } else {
      listenerImpl = null;
    }
    if (onClickFlags != 0L)
      this.rootLayout.setOnClickListener(listenerImpl);

    if (textFlags != 0L)
      TextViewBindingAdapter.setText(this.label, text);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false;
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
  public final void setOnClick(View.OnClickListener paramOnClickListener) {
    this.mClickListener = paramOnClickListener;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setText(String paramString) {
    this.mText = paramString;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

  /**
   * Forwards clicks to value, which executeBindings always sets before the wrapper is attached to
   * the row.
   */
  public static final class OnClickListenerImpl implements View.OnClickListener {
    public View.OnClickListener value;

    @Override
    public final void onClick(View param1View) {
      this.value.onClick(param1View);
    }
  }
}
