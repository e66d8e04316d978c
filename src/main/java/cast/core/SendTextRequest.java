/*
 * Sends two strings and an int 0 to the service, then stores the task as the controller's single
 * pending task without completing it here. Only one such task is held at a time: a previous task
 * still pending is first failed through failPending.
 */
package cast.core;

import android.os.Parcel;

import com.google.android.gms.internal.cast.n0_2;

import common.Checks;
import internal.CastClient;
import internal.CastService;
import remote.ClientCall;
import tasks.CompletionSource;

public final class SendTextRequest implements ClientCall {
    public final CastDeviceController controller;
    public final String firstArgument;
    public final String secondArgument;

    public SendTextRequest(CastDeviceController castDeviceController, String firstArgument, String secondArgument) {
        this.controller = castDeviceController;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // remote.ClientCall
    public final void accept(Object clientArg, Object sourceArg) {
        CastDeviceController castDeviceController = this.controller;
        String first = this.firstArgument;
        String second = this.secondArgument;
        CastClient client = (CastClient) clientArg;
        CompletionSource source = (CompletionSource) sourceArg;
        // If the controller is not connected, checkState fails before anything is sent or stored.
        Checks.checkState("Not connected to device", castDeviceController.isConnected());
        CastService service = (CastService) client.getService();
        Parcel parcel = service.A();
        parcel.writeString(first);
        parcel.writeString(second);
        int ignored = n0_2.a;
        parcel.writeInt(0);
        service.d3(parcel, 14);
        Object lock = castDeviceController.lock;
        // The replacement happens under the controller's lock, so checking for an older task and
        // storing the new one cannot interleave with other code holding that lock; the send above
        // happens outside it.
        synchronized (lock) {
            if (castDeviceController.pendingTask != null) {
                castDeviceController.failPending(2477);
            }
            castDeviceController.pendingTask = source;
        }
    }
}
