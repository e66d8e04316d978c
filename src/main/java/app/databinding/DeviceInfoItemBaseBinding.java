/*
 * Stores one device row's views at construction and exposes the row's two bound variables. The
 * getters return the protected fields, which only the concrete binding's setters are placed to
 * fill, so both read null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.data.model.DeviceInfo;

import devices.DeviceRemoveListener;

/**
 * Binding of layout view_device_info (one device row): its seven tagged views and the two bound
 * variables, the device shown and the listener its remove tap goes to. DeviceInfoItemBinding
 * applies them.
 */
public abstract class DeviceInfoItemBaseBinding extends ViewDataBinding {
    public final View currentSwitch;
    public final ConstraintLayout subtitleView;
    public final TextView nameView;
    public final TextView detailView;
    public final TextView emptyView;
    public final TextView rowView;
    public final View iconView;

    /**
     * Protected so the concrete binding can store the device here, and getDevice reads it back.
     */
    protected DeviceInfo mDeviceInfo;

    /**
     * Read back through getListener, which keeps the field's different name.
     */
    protected DeviceRemoveListener mHandler;

    protected DeviceInfoItemBaseBinding(DataBindingComponent bindingComponent, View root, View currentSwitch,
            ConstraintLayout subtitleView, TextView nameView, TextView detailView, TextView emptyView,
            TextView rowView, View iconView) {
        // The 0 means ViewDataBinding tracks no observable local fields for this row.
        super(bindingComponent, root, 0);
        this.currentSwitch = currentSwitch;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.detailView = detailView;
        this.emptyView = emptyView;
        this.rowView = rowView;
        this.iconView = iconView;
    }

    public DeviceInfo getDevice() {
        return mDeviceInfo;
    }

    public DeviceRemoveListener getListener() {
        return mHandler;
    }

    public abstract void setDevice(DeviceInfo deviceInfo);

    public abstract void setListener(DeviceRemoveListener listener);
}
