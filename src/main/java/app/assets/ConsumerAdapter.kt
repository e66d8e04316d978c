package app.assets

/**
 * accept and apply forward to a FunctionAdapter target. invoke casts target differently depending
 * on id.
 */
class ConsumerAdapter(val id: Int, val target: Any?) : sn.g_2<Any?>, sn.o_2<Any, Any?>, q6.q_2.a_2<Any?> {

  override fun accept(p0: Any?) {
    (target as FunctionAdapter).invoke(p0)
  }

  override fun apply(p0: Any): Any? {
    return (target as FunctionAdapter).invoke(p0)
  }

  override fun invoke(p1: Any?) {
    when (id) {
      2 -> (p1 as n6.f0_2.c_2).v0((target as t8.i8_2).B)
      else -> (p1 as n6.f0_2.c_2).a0(target as List<Nothing>)
    }
  }
}
