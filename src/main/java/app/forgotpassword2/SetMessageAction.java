/*
 * Deferred call that shows the stored message on a DownloadManager when invoked, and shows nothing
 * when the message is null.
 */
package app.forgotpassword2;

import app.forgotpassword.DownloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetMessageAction implements Function0 {
    public final DownloadManager target;
    public final String message;

    public SetMessageAction(DownloadManager downloadManager, String str) {
        this.target = downloadManager;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        DownloadManager downloadManager = this.target;
        String str = this.message;
        if (str != null) {
            downloadManager.showMessage(str);
            return Unit.INSTANCE;
        }
        // With a null message, getClass only null-checks target, so a null target still throws a
        // NullPointerException here.
        downloadManager.getClass();
        return Unit.INSTANCE;
    }
}
