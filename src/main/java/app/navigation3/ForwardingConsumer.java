package app.navigation3;

import app.navigation.fragment.ResultHandler;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * accept needs a ResultHandler target; another target throws ClassCastException.
 */
public final class ForwardingConsumer implements Consumer {
  public final Object target;

  public ForwardingConsumer(Object target) {
    this.target = target;
  }

  @Override
  public void accept(Object paramObject) {
    ((ResultHandler) target).invoke(paramObject);
  }
}
