/*
 * Defines a Binder interface with one call that sends a package name and an optional Notification
 * to another process. Stub.Proxy holds the remote IBinder and marshals each call into a pooled
 * Parcel as a one-way transaction.
 */
package notification.ipc;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    /**
     * Built at class load by turning each '$' into '.', giving the interface token that each
     * transaction writes first.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    public abstract class Stub extends Binder implements INotificationSideChannel {
        public static final int VERSION;

        static {
            VERSION = 0;
        }

        public static final class Proxy implements INotificationSideChannel {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void enqueueNotification(String packageName, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(packageName);
                    obtain.writeInt(1001);
                    obtain.writeString(null);
                    // A presence flag comes before the notification: 1 followed by its parcelled
                    // form, or 0 alone when it is null, so the reader can tell the two cases
                    // apart.
                    if (notification != null) {
                        obtain.writeInt(1);
                        notification.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Transaction code 1 with no reply parcel and flag 1, which is
                    // IBinder.FLAG_ONEWAY, so the call returns without waiting for the remote
                    // side.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even if writing or
                    // transact throws.
                    obtain.recycle();
                }
            }
        }
    }

    void enqueueNotification(String packageName, Notification notification) throws RemoteException;
}
