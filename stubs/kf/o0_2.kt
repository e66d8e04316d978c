// Adapter: kf.o0_2 stands for com.google.common.collect.ImmutableList (Guava); `o0_2.z` is the
// empty list (ImmutableList.of()).
package kf

import com.google.common.collect.ImmutableList

object o0_2 {
    @JvmField
    val z: ImmutableList<Nothing> = ImmutableList.of()
}
