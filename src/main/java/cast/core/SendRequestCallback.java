/*
 * Sends two strings and a fresh request id to the service and leaves the task pending in the
 * controller's pendingRequests map under that id. If sending throws RemoteException, the entry is
 * removed and the task fails instead.
 */
package cast.core;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

import common.Checks;
import internal.CastClient;
import internal.CastService;
import remote.ClientCall;
import tasks.CompletionSource;

public final class SendRequestCallback implements ClientCall {
    public final CastDeviceController controller;
    public final String firstArgument;
    public final String secondArgument;

    public SendRequestCallback(CastDeviceController castDeviceController, String firstArgument, String secondArgument) {
        this.controller = castDeviceController;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // remote.ClientCall
    public final void accept(Object clientArg, Object sourceArg) {
        String first = this.firstArgument;
        String second = this.secondArgument;
        CastClient client = (CastClient) clientArg;
        CompletionSource source = (CompletionSource) sourceArg;
        CastDeviceController casDeviceController = this.controller;
        HashMap map = casDeviceController.pendingRequests;
        // The id is drawn before the connection check, so a failed check still consumes one value.
        long requestId = casDeviceController.requestCounter.incrementAndGet();
        Checks.checkState("Not connected to device", casDeviceController.isConnected());
        try {
            // The task is registered before the send, so the entry already exists while the
            // request is in flight.
            map.put(Long.valueOf(requestId), source);
            CastService service = (CastService) client.getService();
            Parcel parcel = service.A();
            parcel.writeString(first);
            parcel.writeString(second);
            parcel.writeLong(requestId);
            service.d3(parcel, 9);
        } catch (RemoteException e) {
            map.remove(Long.valueOf(requestId));
            source.setException(e);
        }
    }
}
