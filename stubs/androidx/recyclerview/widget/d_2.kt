// Adapter: androidx.recyclerview.widget.d_2 stands for androidx.recyclerview.widget.RecyclerView.Adapter
// (Kotlin callers; the obfuscated code uses it raw).
package androidx.recyclerview.widget

typealias d_2 = RecyclerView.Adapter<*>
