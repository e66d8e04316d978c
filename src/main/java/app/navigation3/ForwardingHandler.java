package app.navigation3;

import app.playlist.details.ResultLambda;

import n6.f0_2;

import t8.c4_2;
import t8.e8_2;
import t8.q3_2;
import t8.v7_2;
import t8.x4_2;

import w6.g1_2;

/**
 * One untyped target serves three interfaces, and each method casts it to a different type. A call
 * whose cast does not match throws ClassCastException.
 */
public final class ForwardingHandler implements sn.g_2, e8_2.e_2, q6.q_2.a_2 {
  public final Object target;

  public ForwardingHandler(Object target) {
    this.target = target;
  }

  @Override
  public Object a(x4_2 item, c4_2.e_2 descriptor, int index) {
    e8_2.e_2 handler = (e8_2.e_2) this.target;
    return e8_2.d3((q3_2) item, descriptor, index, handler, new v7_2(descriptor, index));
  }

  @Override
  public void accept(Object paramObject) {
    ((ResultLambda) target).invoke(paramObject);
  }

  @Override
  public void invoke(Object paramObject) {
    g1_2 info = (g1_2) this.target;
    ((f0_2.c_2) paramObject).h(info.m);
  }
}
