// Stand-in for Play services' Cast framework module (com.google.android.gms.cast.framework.dynamite):
// on a device Google Play services holds it and CastContext reaches it through DynamiteModule; here it
// is found in the app (ModuleDescriptor) and reports what a device without Cast receivers sees: no
// Cast device, so no session starts. The interfaces are play-services-cast-framework's module
// interfaces under their shipped names: zzak the module, zzaj the Cast context, zzaq the discovery
// manager, zzay the session manager.
package com.google.android.gms.cast.framework.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.descriptors.com.google.android.gms.cast.framework.dynamite.ModuleDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CastDynamiteModuleImpl extends Binder implements com.google.android.gms.internal.cast.zzak {

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return this;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The module's version. */
    @Override
    public int zze() {
        return ModuleDescriptor.MODULE_VERSION;
    }

    /** The Cast context of CastContext.getSharedInstance. */
    @Override
    public com.google.android.gms.cast.framework.zzaj zzf(IObjectWrapper context, CastOptions options,
            com.google.android.gms.internal.cast.zzam router, Map sessionProviders) {
        return new CastContextImpl(options);
    }

    /** Sessions, the reconnection service and notification artwork need a Cast device: none here. */
    @Override
    public com.google.android.gms.cast.framework.zzam zzg(CastOptions options, IObjectWrapper session,
            com.google.android.gms.cast.framework.zzag callbacks) throws RemoteException {
        throw new RemoteException("no Cast device");
    }

    @Override
    public com.google.android.gms.cast.framework.zzat zzh(IObjectWrapper service, IObjectWrapper sessionManager,
            IObjectWrapper mediaSessionManager) throws RemoteException {
        throw new RemoteException("no Cast device");
    }

    @Override
    public com.google.android.gms.cast.framework.zzaw zzi(String category, String sessionId,
            com.google.android.gms.cast.framework.zzbe session) throws RemoteException {
        throw new RemoteException("no Cast device");
    }

    @Override
    public com.google.android.gms.cast.framework.media.internal.zzh zzj(IObjectWrapper imageView,
            com.google.android.gms.cast.framework.media.internal.zzj callback, int width, int height,
            boolean round, long maxBytes, int a, int b, int c) throws RemoteException {
        throw new RemoteException("no Cast device");
    }

    @Override
    public com.google.android.gms.cast.framework.media.internal.zzh zzk(IObjectWrapper context, IObjectWrapper imageView,
            com.google.android.gms.cast.framework.media.internal.zzj callback, int width, int height,
            boolean round, long maxBytes, int a, int b, int c) throws RemoteException {
        throw new RemoteException("no Cast device");
    }

    /** The Cast context: its receiver application, discovery and sessions. */
    static final class CastContextImpl extends Binder implements com.google.android.gms.cast.framework.zzaj {
        private final DiscoveryManagerImpl discoveryManager = new DiscoveryManagerImpl();
        private final SessionManagerImpl sessionManager = new SessionManagerImpl();
        private final List<com.google.android.gms.cast.framework.zzae> visibilityListeners = new ArrayList<>();
        private String receiverApplicationId;

        CastContextImpl(CastOptions options) {
            receiverApplicationId = options.getReceiverApplicationId();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The merged route selector: the routes of the receiver application. */
        @Override
        public Bundle zze() {
            return new androidx.mediarouter.media.MediaRouteSelector.Builder()
                    .addControlCategory(com.google.android.gms.cast.CastMediaControlIntent.categoryForCast(receiverApplicationId))
                    .build().asBundle();
        }

        @Override
        public com.google.android.gms.cast.framework.zzaq zzf() {
            return discoveryManager;
        }

        @Override
        public com.google.android.gms.cast.framework.zzay zzg() {
            return sessionManager;
        }

        /** Adds a listener to the app's visibility. */
        @Override
        public void zzh(com.google.android.gms.cast.framework.zzae listener) {
            visibilityListeners.add(listener);
        }

        /** Sets the receiver application. */
        @Override
        public void zzi(String applicationId, Map sessionProviders) {
            receiverApplicationId = applicationId;
        }
    }

    /** Device discovery, which finds no Cast device here. */
    static final class DiscoveryManagerImpl extends Binder implements com.google.android.gms.cast.framework.zzaq {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public IObjectWrapper zze() {
            return ObjectWrapper.wrap(this);
        }
    }

    /** Sessions: with no Cast device none starts, and the Cast state stays NO_DEVICES_AVAILABLE. */
    static final class SessionManagerImpl extends Binder implements com.google.android.gms.cast.framework.zzay {
        private final List<com.google.android.gms.cast.framework.zzao> castStateListeners = new ArrayList<>();
        private final List<com.google.android.gms.cast.framework.zzba> sessionListeners = new ArrayList<>();

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The Cast state. */
        @Override
        public int zze() {
            return CastState.NO_DEVICES_AVAILABLE;
        }

        /** The current session: none. */
        @Override
        public IObjectWrapper zzf() {
            return ObjectWrapper.wrap(null);
        }

        @Override
        public IObjectWrapper zzg() {
            return ObjectWrapper.wrap(this);
        }

        @Override
        public void zzh(com.google.android.gms.cast.framework.zzao listener) {
            castStateListeners.add(listener);
        }

        @Override
        public void zzi(com.google.android.gms.cast.framework.zzba listener) {
            sessionListeners.add(listener);
        }

        /** Ends the current session: there is none. */
        @Override
        public void zzj(boolean stopCasting, boolean userAction) {
        }

        @Override
        public void zzk(com.google.android.gms.cast.framework.zzao listener) {
            castStateListeners.remove(listener);
        }

        @Override
        public void zzl(com.google.android.gms.cast.framework.zzba listener) {
            sessionListeners.remove(listener);
        }

        /** Starts a session on the device an intent names: no device here, so none starts. */
        @Override
        public void zzm(Bundle extras) {
        }
    }
}
