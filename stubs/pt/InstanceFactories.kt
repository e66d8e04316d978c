// Stands for Koin's instance factories (org.koin.core.instance): a_2(definition, 0) = FactoryInstanceFactory,
// f_2(definition, 0) = SingleInstanceFactory (the second argument is the R8 default mask, unused);
// SingletonProvider / FactoryProvider are the renamed classes.
package pt

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

typealias SingletonProvider<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias FactoryProvider<T> = org.koin.core.instance.FactoryInstanceFactory<T>

fun <T> a_2(definition: BeanDefinition<T>, mask: Int): FactoryInstanceFactory<T> = FactoryInstanceFactory(definition)

fun <T> f_2(definition: BeanDefinition<T>, mask: Int): SingleInstanceFactory<T> = SingleInstanceFactory(definition)

/** FactoryProvider(definition, 0): the renamed FactoryInstanceFactory with the R8 default mask (unused). */
fun <T> FactoryProvider(definition: BeanDefinition<T>, mask: Int): FactoryInstanceFactory<T> = FactoryInstanceFactory(definition)

/** SingletonProvider(definition, 0): the renamed SingleInstanceFactory with the R8 default mask (unused). */
fun <T> SingletonProvider(definition: BeanDefinition<T>, mask: Int): SingleInstanceFactory<T> = SingleInstanceFactory(definition)
