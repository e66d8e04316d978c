// Adapter: androidx.recyclerview.widget.r_2 stands for androidx.recyclerview.widget.RecyclerView.RecycledViewPool
// (PlaylistDetailsFragment's recycledViewPool field).
package androidx.recyclerview.widget

typealias r_2 = RecyclerView.RecycledViewPool
