// Adapter: mc.i_2 stands for com.google.android.gms.cast.framework.SessionManagerListener
// (play-services-cast-framework); its callbacks under their obfuscated names, each real callback
// handing on to one. e and p (resume failed / suspended) are told apart by position only.
package mc;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public interface i_2<T extends Session> extends SessionManagerListener<T> {
    void l(T session, String sessionId);

    void m(T session, boolean wasSuspended);

    void j(T session, String sessionId);

    void o(T session);

    void i(T session, int error);

    void e(T session, int error);

    void q(T session, int error);

    void p(T session, int reason);

    void c(T session);

    @Override
    default void onSessionStarted(T session, String sessionId) { l(session, sessionId); }

    @Override
    default void onSessionResumed(T session, boolean wasSuspended) { m(session, wasSuspended); }

    @Override
    default void onSessionResuming(T session, String sessionId) { j(session, sessionId); }

    @Override
    default void onSessionStarting(T session) { o(session); }

    @Override
    default void onSessionEnded(T session, int error) { i(session, error); }

    @Override
    default void onSessionResumeFailed(T session, int error) { e(session, error); }

    @Override
    default void onSessionStartFailed(T session, int error) { q(session, error); }

    @Override
    default void onSessionSuspended(T session, int reason) { p(session, reason); }

    @Override
    default void onSessionEnding(T session) { c(session); }
}
