// Adapter: s1.s_2 stands for androidx.compose.runtime.snapshots.SnapshotStateList.
package s1

typealias s_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
