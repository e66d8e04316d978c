/*
 * Builds session-store objects and relays network responses, using one class whose three untyped
 * fields hold different kinds of values depending on which constructor ran. The first constructor
 * stores a name, a list and a ResponseHandler, which is what onResponse casts them back to. The
 * second stores providers, which get() resolves into a context, a coroutine context and a
 * serializer. The third creates a fresh listener set, wraps its arguments in d_2, and keeps the
 * installations source. Calling a method on an instance built by a constructor it does not expect
 * fails with a ClassCastException.
 */
package app.cache2

import android.content.Context
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import com.google.firebase.remoteconfig.internal.e_2
import com.jalromex.sleepstories.data.filters.FallbackFactory
import common.ResponseCallback
import common.ResponseHandler
import config.AppConfig2
import app.context.CoroutineContext
import corruption.SessionFileErrorHandler
import app.di.ScopedProvider
import app.di.ScopedProviderSource
import holders.ContextHolder
import installations.InstallationIdSource
import providers.ValueProvider
import scopes.ScopeFactory
import sessions.AndroidSessionStore
import sessions.SessionDataSerializer
import sessions.SessionStoreFactory
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService

class SessionStoreProvider : ScopedProviderSource, ResponseCallback {
    /**
     * Holds the String name, a ContextHolder, or the listener set, depending on the constructor.
     */
    @JvmField
    val contextHolder: Any
    /**
     * Holds the ArrayList, the dispatcher provider, or the d_2 instance, depending on the
     * constructor.
     */
    @JvmField
    val dispatcherProvider: Any
    /**
     * Holds the ResponseHandler, the serializer provider, or the installations source, depending
     * on the constructor.
     */
    @JvmField
    val serializerProvider: Any

    constructor(handler: ResponseHandler, name: String, items: ArrayList<*>) {
        contextHolder = name
        dispatcherProvider = items
        serializerProvider = handler
    }

    constructor(contextHolder: ContextHolder, dispatcherProvider: ContextHolder, serializerProvider: ScopedProvider) {
        this.contextHolder = contextHolder
        this.dispatcherProvider = dispatcherProvider
        this.serializerProvider = serializerProvider
    }

    constructor(
        app: AppConfig2,
        installations: InstallationIdSource,
        handler: c_2,
        store: ConfigStore,
        context: Context,
        namespace: String,
        client: e_2,
        executor: ScheduledExecutorService,
    ) {
        // The same set instance is stored in contextHolder and passed to d_2, so both refer to one
        // object.
        val listeners = LinkedHashSet<Any>()
        contextHolder = listeners
        dispatcherProvider = d_2(app, installations, handler, store, context, namespace, listeners, client, executor)
        serializerProvider = installations
    }

    /**
     * The incoming name and headers are ignored; the stored name and list are used instead, and
     * the first argument to handle is always true.
     */
    override fun onResponse(name: String, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (serializerProvider as ResponseHandler).handle(
            true,
            status,
            error,
            body,
            contextHolder as String,
            dispatcherProvider as ArrayList<*>,
        )
    }

    /**
     * Each call resolves the three providers again and builds a new session store.
     */
    override fun get(): Any {

        val context = (contextHolder as ContextHolder).instance as Context
        val coroutineContext = (dispatcherProvider as ValueProvider).get() as CoroutineContext

        val serializer =
            (serializerProvider as ScopedProvider).get() as SessionDataSerializer

        // The serializer is passed directly and again inside FallbackFactory, which is wrapped by
        // SessionFileErrorHandler.
        return SessionStoreFactory.create(
            serializer,
            SessionFileErrorHandler(
                FallbackFactory(1, serializer)
            ),
            ScopeFactory.create(coroutineContext),
            AndroidSessionStore(context),
        )
    }
}
