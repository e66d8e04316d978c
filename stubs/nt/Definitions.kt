// Stands for org.koin.core.definition under obfuscated / renamed names: b_2 / BeanDefinition = BeanDefinition,
// d_2 / DefinitionKind = Kind.
package nt

typealias b_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias d_2 = org.koin.core.definition.Kind
typealias DefinitionKind = org.koin.core.definition.Kind
