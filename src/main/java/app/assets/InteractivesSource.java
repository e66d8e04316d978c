/*
 * Supplies interactives as a mapped RxJava Single for callers to subscribe to.
 */
package app.assets;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public interface InteractivesSource {
    public SingleMap getInteractives();
}
