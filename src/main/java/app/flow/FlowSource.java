/*
 * An abstract RxJava Observable whose subclasses must also implement subscribe for a Disposable
 * consumer.
 */
package app.flow;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public abstract class FlowSource<T> extends io.reactivex.rxjava3.core.Observable<T> {
  public abstract void subscribe(Consumer<? super Disposable> emitter);
}
