/*
 * Binds an error view, where ErrorViewViewModel supplies the message and decides whether a retry
 * button shows. Bit 1 marks a new model and bit 2 a full rebind. The button's click callback looks
 * the model up at click time and forwards to its ButtonClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import ui.viewmodel.ButtonClickListener;
import ui.viewmodel.ErrorViewViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DeviceActionBinding extends ButtonBinding implements ClickCallback.Listener {

  public long dirtyFlags = -1L;

  /**
   * The only callback, so onClick does not check sourceId.
   */
  public final ClickCallback retryClickCallback;

  public DeviceActionBinding(DataBindingComponent component, View view) {
    // Three slots: root 0, label 1, button 2.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
  }

  private DeviceActionBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (Button) bindings[2], (TextView) bindings[1]);
    button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    label.setTag(null);
    setRootTag(view);
    retryClickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // Reading the model at click time means a later setAction changes the click target without
    // reattaching the listener. A null model or null listener makes the click do nothing.
    ErrorViewViewModel actionState = this.mActionState;
    if (actionState != null) {
      ButtonClickListener listener = actionState.getListener();
      if (listener != null) {
        listener.onClick();
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ErrorViewViewModel stateVM = this.mActionState;
    // Mask 3 is a new model or a full rebind.
    long stateFlags = dirtyFlags & 3L;
    int retryButtonVisibility = 0;
    String errorString = null;
    if (stateFlags != 0L) {
      boolean retryVisible;
      if (stateVM != null) {
        errorString = stateVM.getErrorText();
        retryVisible = stateVM.getShowRetryButton();
      } else {
        // With no model, the retry button is hidden and the label text becomes null.
        retryVisible = false;
      }

      if (stateFlags != 0L) {
        dirtyFlags |= retryVisible ? 8L : 4L;
      }

      if (!retryVisible) {
        // GONE (8) removes the retry button from the layout, and 0 leaves it visible.
        retryButtonVisibility = 8;
      }
    }

    if ((dirtyFlags & 3L) != 0L) {
      this.button.setVisibility(retryButtonVisibility);
      TextViewBindingAdapter.setText(this.label, errorString);
    }

    // The listener is attached only on a full rebind (bit 2), which the constructor's
    // invalidateAll triggers.
    if ((dirtyFlags & 2L) != 0L) {
      this.button.setOnClickListener(this.retryClickCallback);
    }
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
      // Assigns rather than ORs, so the next pass applies both the state and the listener.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setAction(ErrorViewViewModel action) {
    this.mActionState = action;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }
}
