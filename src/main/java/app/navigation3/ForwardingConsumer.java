package app.navigation3;

import app.navigation.fragment.ResultHandler;

import n6.f0_2;

import t8.i8_2;

/**
 * accept needs a ResultHandler target and invoke needs an i8_2; a mismatch throws
 * ClassCastException.
 */
public final class ForwardingConsumer implements sn.g_2, q6.q_2.a_2 {
  public final Object target;

  public ForwardingConsumer(Object target) {
    this.target = target;
  }

  @Override
  public void accept(Object paramObject) {
    ((ResultHandler) target).invoke(paramObject);
  }

  @Override
  public void invoke(Object paramObject) {
    i8_2 source = (i8_2) this.target;
    ((f0_2.c_2) paramObject).t(source.J);
  }
}
