// Stands for kotlinx.coroutines.flow.FlowCollector (kotlinx-coroutines) under the invented name flow.CacheSourceEmitter.
package flow

typealias CacheSourceEmitter<T> = kotlinx.coroutines.flow.FlowCollector<T>
