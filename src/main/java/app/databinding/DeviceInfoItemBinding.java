/*
 * Binds one device row. setDevice stores a DeviceInfo and sets bit 1, setListener stores a
 * DeviceRemoveListener and sets bit 4, and invalidateAll sets the full-refresh bit 8; each one
 * requests a rebind. When a device is present, executeBindings shows the name, icon, detail and
 * row views and hides the empty placeholder; when it is null, it does the reverse. It also drives
 * the current-device switch from DeviceInfo.isCurrent. A row click goes through a ClickCallback
 * with source id 1 to onClick, which asks the listener to show the remove dialog for the bound
 * device.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalromex.sleepstories.data.model.DeviceInfo;

import callback.ClickCallback;
import ui.components.SwitchBinder;
import devices.DeviceRemoveListener;

public final class DeviceInfoItemBinding extends DeviceInfoItemBaseBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Created once in the constructor and attached to the row only on a full refresh (bit 8).
     */
    public final ClickCallback mCallback14;
    public long mDirtyFlags;

    public DeviceInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DeviceInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (View) bindings[2]);
        // Starts with every bit set; the constructor's invalidateAll then replaces the value with
        // 8.
        this.mDirtyFlags = -1L;
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.detailView.setTag(null);
        this.rowView.setTag(null);
        this.currentSwitch.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        this.mCallback14 = new ClickCallback(this, 1);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }



    @Override
    public final void onClick(View view, int sourceId) {
        DeviceRemoveListener handler;
        DeviceInfo deviceInfo;
        // Both fields are read at click time, so the dialog receives whichever device is bound at
        // that moment, which may be null. A null handler makes the click do nothing.
        handler = this.mHandler;
        deviceInfo = this.mDeviceInfo;
        if (handler != null) {
            handler.showRemoveDialog(deviceInfo);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isCurrent;
        int uiVisibility;
        DeviceInfo deviceInfo;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        deviceInfo = this.mDeviceInfo;
        boolean devicePreset = false;
        int deviceVisibility = 0;
        // Mask 9 is device bit 1 plus full-refresh bit 8. The listener bit 4 needs no view work,
        // because the callback reads mHandler at click time.
        if ((dirtyFlags & 9L) != 0L) {
            boolean deviceSelected = (deviceInfo != null ? true : false);
            if ((dirtyFlags & 9L) != 0L) {
                long flag;
                if (deviceSelected) {
                    flag = 160L;
                } else {
                    flag = 80L;
                }
                dirtyFlags |= flag;
            }
            // A null device leaves devicePreset false, so the current-device switch is turned off.
            if (deviceInfo != null) {
                devicePreset = deviceInfo.isCurrent;
            }
            if (deviceSelected) {
                // 0 is View.VISIBLE and 8 is View.GONE. A present device shows its detail views
                // and hides emptyView, and a null one does the opposite. Example: with a null
                // device, the detail views get 8 and emptyView gets 0.
                deviceVisibility = 0;
            } else {
                deviceVisibility = 8;
            }
            uiVisibility = deviceSelected ? 8 : 0;
            isCurrent = devicePreset;
        } else {
            isCurrent = false;
            uiVisibility = 0;
        }
        if ((9L & dirtyFlags) != 0L) {
            this.nameView.setVisibility(deviceVisibility);
            this.iconView.setVisibility(deviceVisibility);
            this.detailView.setVisibility(deviceVisibility);
            this.rowView.setVisibility(deviceVisibility);
            SwitchBinder.bindToggle(this.currentSwitch, isCurrent);
            this.emptyView.setVisibility(uiVisibility);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Only a full refresh attaches the click callback, and it stays attached across later
            // device changes.
            this.rowView.setOnClickListener(this.mCallback14);
        }
    }

    @Override
    public final void setDevice(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setListener(DeviceRemoveListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

}
