// Stands for kotlinx.coroutines.Job (kotlinx-coroutines) under the invented name jobs.Cancellable.
package jobs

typealias Cancellable = kotlinx.coroutines.Job
