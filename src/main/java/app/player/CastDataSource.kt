/*
 * Tracks the Cast connection as a StateFlow of CastConnectionState that starts at AVAILABLE.
 * startListening passes sessionListener to castContext.b().a and may jump straight to CONNECTED
 * from the context's current state. stopListening passes the same listener instance to
 * castContext.b().e. After that, the listener's callbacks move the state: l and m set CONNECTED, o
 * sets CONNECTING, and i and q set AVAILABLE, while j, e, p and c leave it unchanged.
 */
package app.player

import mc.a
import mc.b
import mc.e

import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastContext

/**
 * Observes Cast session events and exposes the resulting connection state.
 */
internal class CastDataSource(val castContext: CastContext) : CastStateSource {

    private val connectionState =
        MutableStateFlow(CastConnectionState.AVAILABLE)
    /**
     * Callers get a read-only view; only this class and its listener write connectionState.
     */
    private val connectionStateFlow = connectionState.asStateFlow()

    override fun getConnectionState(): StateFlow<CastConnectionState> = connectionStateFlow

    override fun startListening() {
        castContext.b().a(sessionListener)
        // 4 is the connected cast state
        if (castContext.a() == 4) {
            connectionState.value = CastConnectionState.CONNECTED
        }
        when (castContext.a()) {
        }
    }

    override fun stopListening() {
        castContext.b().e(sessionListener)
    }

    /**
     * This is created once per instance, so the object passed in startListening is the same one
     * passed in stopListening.
     */
    private val sessionListener =
        object : mc.i_2<CastSession> {
            override fun l(
                session: CastSession,
                sessionId: String,
            ) {
                // Setting a StateFlow to the value it already holds emits nothing, so back-to-back
                // CONNECTED writes from l and m reach collectors only once.
                connectionState.value =
                    CastConnectionState.CONNECTED
                Timber.tag("CastDataSource").d("Cast state: session started")
            }

            override fun m(
                session: CastSession,
                wasSuspended: Boolean,
            ) {
                connectionState.value = CastConnectionState.CONNECTED
                Timber.tag("CastDataSource").d("Cast state: session resumed")
            }

            override fun j(
                session: CastSession,
                sessionId: String,
            ) {
            }

            override fun o(
                session: CastSession,
            ) {
                connectionState.value =
                    CastConnectionState.CONNECTING
                Timber.tag("CastDataSource").d("Cast state: session starting")
            }

            override fun i(
                session: CastSession,
                error: Int,
            ) {
                // Both this path and q return to AVAILABLE rather than UNAVAILABLE; nothing in
                // this class ever sets UNAVAILABLE.
                connectionState.value =
                    CastConnectionState.AVAILABLE
                Timber.tag("CastDataSource").d("Cast state: session ended")
            }

            override fun e(
                session: CastSession,
                error: Int,
            ) {
            }

            override fun q(
                session: CastSession,
                error: Int,
            ) {
                connectionState.value =
                    CastConnectionState.AVAILABLE
                Timber.tag("CastDataSource").d("Cast state: session start failed")
            }

            override fun p(
                session: CastSession,
                error: Int,
            ) {
            }

            override fun c(
                session: CastSession
            ) {
            }
        }
}
