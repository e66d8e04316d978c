package app.navigation3;

import app.navigation.fragment.ResultHandler;

/**
 * accept needs a ResultHandler target; another target throws ClassCastException.
 */
public final class ForwardingConsumer implements sn.g_2 {
  public final Object target;

  public ForwardingConsumer(Object target) {
    this.target = target;
  }

  @Override
  public void accept(Object paramObject) {
    ((ResultHandler) target).invoke(paramObject);
  }
}
