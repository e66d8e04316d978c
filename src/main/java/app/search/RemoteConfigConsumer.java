package app.search;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.jalromex.sleepstories.data.filters.FilterResultHandler;

import io.reactivex.rxjava3.functions.Consumer;

import tasks.FailureListener;

/**
 * One target serves two roles, and the target's type decides which role is valid. kind picks the
 * cast within a role.
 */
public final class RemoteConfigConsumer implements Consumer, FailureListener {
    public final int kind;
    public final Object target;

    public RemoteConfigConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object t10) {
        // Kind 0 expects a FilterSelectionHandler; every other kind expects a FilterResultHandler.
        switch (this.kind) {
            case 0:
                ((FilterSelectionHandler) this.target).invoke(t10);
                return;
            case 1:
                ((FilterResultHandler) this.target).invoke(t10);
                return;
            default:
                ((FilterResultHandler) this.target).invoke(t10);
                return;
        }
    }

    /**
     * The target must be a RemoteConfigManager; the failure is handed to its static handler.
     */
    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        RemoteConfigManager.handleFailure((RemoteConfigManager) this.target, exc);
    }
}
