package app.navigation3;

import app.playlist.details.ResultLambda;

/**
 * accept casts the untyped target to a ResultLambda; another target throws ClassCastException.
 */
public final class ForwardingHandler implements sn.g_2 {
  public final Object target;

  public ForwardingHandler(Object target) {
    this.target = target;
  }

  @Override
  public void accept(Object paramObject) {
    ((ResultLambda) target).invoke(paramObject);
  }
}
