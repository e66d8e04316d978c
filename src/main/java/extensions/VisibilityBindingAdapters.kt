package extensions

/** Data-binding adapters (ui.components.VisibilityBindingAdapters), under the name these bindings use. */
typealias VisibilityBindingAdapters = ui.components.VisibilityBindingAdapters
