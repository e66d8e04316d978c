package app.flow;

import app.disposables.b_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Subclasses define what happens when an emitter subscribes.
 */
public abstract class FlowSource<T> extends io.reactivex.rxjava3.core.Observable<T> {
  public abstract void subscribe(Consumer<? super b_2> emitter);
}
