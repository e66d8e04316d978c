/*
 * A stateless call shared through INSTANCE: it sends the service a request with an empty argument
 * parcel and, if that does not throw, completes the task with Boolean.TRUE.
 */
package cast.core;

import internal.CastClient;
import internal.CastLogger;
import internal.CastService;
import remote.ClientCall;
import tasks.CompletionSource;

public final class ResetCallback implements ClientCall {
    public static final ResetCallback INSTANCE = new ResetCallback();

    @Override // remote.ClientCall
    public final void accept(Object clientArg, Object sourceArg) {
        CastClient client = (CastClient) clientArg;
        CompletionSource source = (CompletionSource) sourceArg;
        CastLogger logger = CastDeviceController.LOGGER;
        CastService service = (CastService) client.getService();
        service.d3(service.A(), 19);
        source.setResult(Boolean.TRUE);
    }
}
