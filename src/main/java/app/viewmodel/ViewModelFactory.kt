/*
 * Creates any requested u0_2 reflectively through ViewModelCreator and ignores the extras.
 */
package app.viewmodel

import androidx.lifecycle.u0_2
import androidx.lifecycle.w0_2
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
object ViewModelFactory : w0_2.c_2 {
  override fun <T : u0_2> c(modelClass: KClass<T>, extras: f6.d_2): T =
    ViewModelCreator.createViewModel(modelClass.java) as T
}
