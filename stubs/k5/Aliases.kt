// Stands for androidx.databinding.DataBindingUtil and androidx.databinding.ViewDataBinding (Kotlin callers).
package k5

typealias DataBindingUtil = androidx.databinding.DataBindingUtil
typealias ViewDataBinding = androidx.databinding.ViewDataBinding
