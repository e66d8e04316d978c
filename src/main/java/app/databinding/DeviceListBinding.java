/*
 * Abstract binding for the device list screen. It holds an icon, three DeviceInfoComponent rows
 * and the bound AuthViewModel. setViewModel and getViewModel reach the same state under other
 * names: setViewModel delegates to the abstract setDeviceList, and getViewModel reads
 * mDeviceState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.ui.settings.managedevices.DeviceInfoComponent;

import devices.AuthViewModel;

public abstract class DeviceListBinding extends ViewDataBinding {
    public final DeviceInfoComponent firstDevice;
    public final ImageView icon;
    public final DeviceInfoComponent secondDevice;
    public final DeviceInfoComponent thirdDevice;
    /**
     * Read back by getViewModel; it changes only if the setDeviceList implementation assigns it.
     */
    public AuthViewModel mDeviceState;

    public abstract void setDeviceList(AuthViewModel authViewModel);

    /** The bound view model under the name the manage-devices fragment sets it by. */
    public AuthViewModel getViewModel() {
        return mDeviceState;
    }

    public void setViewModel(AuthViewModel viewModel) {
        setDeviceList(viewModel);
    }

    public DeviceListBinding(DataBindingComponent bindingComponent, View root, ImageView icon, DeviceInfoComponent firstDevice, DeviceInfoComponent secondDevice, DeviceInfoComponent thirdDevice) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.firstDevice = firstDevice;
        this.secondDevice = secondDevice;
        this.thirdDevice = thirdDevice;
    }
}
