package app.navigation3;

import app.playlist.details.ResultLambda;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * accept casts the untyped target to a ResultLambda; another target throws ClassCastException.
 */
public final class ForwardingHandler implements Consumer {
  public final Object target;

  public ForwardingHandler(Object target) {
    this.target = target;
  }

  @Override
  public void accept(Object paramObject) {
    ((ResultLambda) target).invoke(paramObject);
  }
}
