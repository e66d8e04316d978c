/*
 * A Runnable chosen by selector a over b and c. Case 0 passes both to a static
 * RearDisplaySessionConsumer method. Otherwise it delivers the media button Intent in c to the
 * SessionImpl in b, building a caller first when the session provides none, and only logs intents
 * the session does not handle.
 */
package app.collections.readonly;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import logging.Logger;

import media.SessionManager;

import session.Session;
import session.SessionImpl;
import session.SessionService;

public final class g_2 implements Runnable {
    public final int a;

    public final Object b;
    public final Object c;

    public g_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.c;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) obj2, (RearDisplaySessionImpl) obj);
                return;
            default:
                SessionImpl sessionImpl = (SessionImpl) obj2;
                Intent intent = (Intent) obj;
                // reads the field so that its class gets initialized
                int serviceState = SessionService.state;
                // The session's own media button caller is used when it has one. A caller is only
                // built here when that is null.
                Session.Caller caller = sessionImpl.getMediaButtonCaller();
                if (caller == null) {
                    ComponentName componentName = intent.getComponent();
                    // The caller's package comes from the intent's explicit component, or falls
                    // back to the MediaSessionService class name when the intent has no component.
                    // The remaining caller fields are passed as fixed constants.
                    String packageName = componentName != null ? componentName.getPackageName() : "androidx.media3.session.MediaSessionService";
                    SessionManager.UserInfo userInfo = new SessionManager.UserInfo(packageName, -1, -1);
                    caller = new Session.Caller(userInfo, 1003001300, 3, false, null, Bundle.EMPTY);
                }
                // An unhandled intent is logged under the MSessionService tag. Both paths return,
                // so run reports no result either way.
                if (!sessionImpl.handleMediaButtonIntent(caller, intent)) {
                    Logger.log("MSessionService", "Ignored unrecognized media button intent.");
                    return;
                }
                return;
        }
    }
}
