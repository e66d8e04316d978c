package app.sync

import android.os.Parcel

import appset.AppSetIdRequest

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource

// Asks the Play services IAppSetService (transaction 1) for the app set ID and hands it a
// callback binder that completes the given task.
internal class AppSetCallbackInvoker : RemoteCall<AppSetServiceClient, Any> {
    override fun accept(client: AppSetServiceClient, source: TaskCompletionSource<Any>) {
        val service = client.service
        val request = AppSetIdRequest(null, null)
        val callback = AppSetIdCallback(source)
        val data = Parcel.obtain()
        // The service checks this descriptor before reading the rest of the parcel, so it must
        // match exactly.
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        // Marks the following parcelable as present
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Flags 0 make this a synchronous call, so the reply is filled in before readException
            // reads it.
            service.remote.transact(1, data, reply, 0)
            // Rethrows here any exception the service wrote into the reply.
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle()
            reply.recycle()
        }
    }

    companion object {
        @JvmStatic
        fun savedStateKeyNotFound(key: String) {
            throw IllegalArgumentException("No valid saved state was found for the key '" + key +
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        }
    }
}
