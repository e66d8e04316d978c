/*
 * Packs two different composable bodies into one (f1.q_2, Int) -> Unit object. valueIdentifier
 * picks between an AddToPlaylistRow call and a searchScreen call, and valueA to valueC hold that
 * branch's inputs as Any. The constructor used fixes both the identifier and what each field
 * holds, so invoke's casts match only the fields that same constructor stored.
 */
package app.ui.components

import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import app.ui.decor.ItemSpacingDecoration
import search.searchScreen
import androidx.compose.runtime.RecomposeScopeImplKt

class SearchTracksLambda : (f1.q_2, Int) -> Unit {

    @JvmField
    val valueA: Any
    @JvmField
    val valueB: Any
    @JvmField
    val valueC: Any
    @JvmField
    val valueIdentifier: Int

    constructor(fragment: SearchForTracksFragment, adapter: androidx.recyclerview.widget.d_2, decoration: ItemSpacingDecoration) {
        this.valueIdentifier = 1
        this.valueA = fragment
        this.valueB = adapter
        this.valueC = decoration
    }

    constructor(identifier: Int, onClick: () -> Unit, template: String, modifier: u1.j_2) {
        this.valueIdentifier = 0
        this.valueA = modifier
        this.valueB = onClick
        this.valueC = template
    }

    override fun invoke(p1: f1.q_2, p2: Int) {
        when (valueIdentifier) {
            0 -> {
                AddToPlaylistRow(RecomposeScopeImplKt.updateChangedFlags(27649), p1, valueB as () -> Unit, valueC as String, valueA as u1.j_2)
            }
            else -> {
                invoke(valueA as SearchForTracksFragment, valueB as androidx.recyclerview.widget.d_2, valueC as ItemSpacingDecoration, p1, p2)
            }
        }
    }

    /**
     * searchScreen runs when B returns true. B's second argument is false only when p2's low two
     * bits are exactly 2, so p2 = 2 can lead to v, while 0 or 3 passes true.
     */
    private fun invoke(fragment: SearchForTracksFragment, adapter: androidx.recyclerview.widget.d_2, itemSpacingDecoration: ItemSpacingDecoration, p1: f1.q_2, p2: Int) {
        if (p1.B((p2 and 1), ((p2 and 3) != 2))) {
            searchScreen(
                fragment.viewModel,
                adapter,
                fragment.gridLayoutManager,
                itemSpacingDecoration,
                p1,
                0
            )
        } else {
            p1.v()
        }
    }
}
