/*
 * Serves two roles chosen by constructor: with a permission array it sends a binder call through
 * the cast service, and with an InstanceHolder it builds ContextSettings from the held Context.
 * The delegate field holds whichever object was given, so only the method matching that
 * constructor can succeed.
 */
package sessions.settings;

import android.content.Context;
import android.os.Parcel;

import app.di.ScopedProviderSource;

import calls.ServiceCall;

import castclient.CastApiClient;
import castclient.CastClientImpl;
import castclient.CastService;
import castclient.TaskCallback;

import com.google.android.gms.internal.cast.BinderProxy;
import com.google.android.gms.internal.cast.ParcelWriter;

import factory.InstanceHolder;

import gms.ServiceClient;

import tasks.CompletionSource;

public final class ClientFactory implements ServiceCall, ScopedProviderSource {
    public final Object delegate;

    public ClientFactory(CastApiClient callback, String[] permissions) {
        this.delegate = permissions;
    }

    public ClientFactory(InstanceHolder factory) {
        this.delegate = factory;
    }

    @Override
    public final void accept(Object o, Object o2) {
        ServiceClient builder = (CastClientImpl) o;
        CompletionSource source = (CompletionSource) o2;
        TaskCallback task = new TaskCallback(source);
        final BinderProxy service = (CastService) builder.getService();
        String[] permissions = (String[]) this.delegate;
        final Parcel send = service.obtainParcel();
        // The callback binder is written before the permissions array, and the receiving side must
        // read the parcel in that same order.
        ParcelWriter.writeBinder(send, task);
        send.writeStringArray(permissions);
        service.transact(send, 7);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceHolder) this.delegate).instance;
        return new ContextSettings(context);
    }
}
