package components

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Makes the list settle on whole items after a scroll or fling (a LinearSnapHelper). */
fun RecyclerView.bindSnapHelper() {
    LinearSnapHelper().attachToRecyclerView(this)
}
