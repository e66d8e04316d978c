// Stands for timber.log.Timber (Timber 5) under the name eu.Timber.
package eu

typealias Timber = timber.log.Timber
