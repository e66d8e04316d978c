/*
 * Binds the manage-devices screen: three DeviceInfoComponent views in slots 8 to 10 and an icon in
 * slot 1 whose click emits iconClickEvent on the AuthViewModel. Bit 1 marks a new model and bit 2
 * a full rebind, and only the full rebind attaches the icon's listener. The model is read only at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.settings.managedevices.DeviceInfoComponent;

import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.Unit;
import devices.AuthViewModel;

public final class ManageDevicesBinding extends DeviceListBinding implements ClickCallback.Listener {
  /**
   * Lists id-found views for slots 2 to 10, which mapBindings reads while building the 11-slot
   * array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Replaced with 2 by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public final ClickCallback iconClickCallback;

  static {
    sViewsWithIds.put(R.id.background_view, 2);
    sViewsWithIds.put(com.singular.sdk.R.id.title, 3);
    sViewsWithIds.put(R.id.top_guideline, 4);
    sViewsWithIds.put(R.id.guideline_start_offset, 5);
    sViewsWithIds.put(R.id.guideline_end_offset, 6);
    sViewsWithIds.put(R.id.manage_devices_description, 7);
    sViewsWithIds.put(R.id.device_1, 8);
    sViewsWithIds.put(R.id.device_2, 9);
    sViewsWithIds.put(R.id.device_3, 10);
  }

  public ManageDevicesBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
  }

  private ManageDevicesBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The icon comes from slot 1 and the three device components from slots 8, 9 and 10, in that
    // order.
    super(component, view, (ImageView) bindings[1], (DeviceInfoComponent) bindings[8],
        (DeviceInfoComponent) bindings[9], (DeviceInfoComponent) bindings[10]);
    icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    iconClickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // A click with no model set is ignored. Otherwise Unit is posted as a signal with no payload.
    AuthViewModel viewModel = this.mDeviceState;
    if (viewModel != null) {
      viewModel.iconClickEvent.setValue(Unit.INSTANCE);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only bit 2, from invalidateAll, wires the icon. Setting the device list alone leaves the
    // views unchanged.
    if ((dirtyFlags & 2L) != 0L) {
      icon.setOnClickListener(iconClickCallback);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setDeviceList(AuthViewModel viewModel) {
    this.mDeviceState = viewModel;
    synchronized (this) {
      // Bit 1 triggers a rebind pass, but no view depends on it, because the model is used only in
      // onClick.
      dirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }
}
