/*
 * Captures the three strings, the item list and the two item callbacks needed to call
 * TileViews.ProfileHeader again, and replays them with the Composer given on each invoke.
 */
package app.tiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls TileViews.ProfileHeader with the captured fields. obj2 and the
 * constructor's int are unused, and flags are always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class TileSectionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public TileSectionLambda(String title, String subtitle, String description, List items, Function1 onItemClick,
            Function1 onItemLongClick, int i) {
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // on the next invoke.
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // title, subtitle and description are all Strings passed by position, so their order here
        // must match ProfileHeader's parameters.
        TileViews.ProfileHeader(this.title, this.subtitle, this.description, this.items, this.onItemClick,
                this.onItemLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
