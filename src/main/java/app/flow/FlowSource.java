package app.flow;

import app.disposables.b_2;

import sn.g_2;

/**
 * Subclasses define what happens when an emitter subscribes.
 */
public abstract class FlowSource<T> extends io.reactivex.rxjava3.core.Observable<T> {
  public abstract void subscribe(g_2<? super b_2> emitter);
}
