/*
 * Sends a mute setting to the service together with the controller's current volume and mute
 * state, then completes the task with null. The controller's fields are read when the call runs,
 * not when this object is built.
 */
package cast.core;

import android.os.Parcel;

import com.google.android.gms.internal.cast.n0_2;

import internal.CastClient;
import internal.CastService;
import remote.ClientCall;
import tasks.CompletionSource;

public final class LoadErrorConsumer implements ClientCall {

    public final CastDeviceController device;

    public final boolean muted;

    public LoadErrorConsumer(CastDeviceController casDeviceController, boolean mute) {
        this.device = casDeviceController;
        this.muted = mute;
    }

    @Override // remote.ClientCall
    public final void accept(Object clientArg, Object sourceArg) {
        CastClient client = (CastClient) clientArg;
        CompletionSource source = (CompletionSource) sourceArg;
        CastDeviceController casDeviceController = this.device;
        boolean mute = this.muted;
        CastService service = (CastService) client.getService();
        double volume = casDeviceController.volume;
        int muteState = casDeviceController.muteState ? 1 : 0;
        Parcel parcel = service.A();
        int ignored = n0_2.a;
        // The argument order is the requested mute flag, the stored volume as a double, then the
        // stored mute state, with each boolean written as int 1 or 0.
        parcel.writeInt(mute ? 1 : 0);
        parcel.writeDouble(volume);
        parcel.writeInt(muteState);
        service.d3(parcel, 8);
        source.setResult(null);
    }
}
