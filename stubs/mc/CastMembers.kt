// Renamed members of com.google.android.gms.cast.framework.CastContext and SessionManager
// (play-services-cast-framework): CastContext.a() = getCastState, b() = getSessionManager;
// SessionManager.a / e = add / removeSessionManagerListener for CastSession listeners.
package mc

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager

fun CastContext.a(): Int = castState

fun CastContext.b(): SessionManager = sessionManager

fun SessionManager.a(listener: i_2<CastSession>) = addSessionManagerListener(listener, CastSession::class.java)

fun SessionManager.e(listener: i_2<CastSession>) = removeSessionManagerListener(listener, CastSession::class.java)
