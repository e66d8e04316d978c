/*
 * Stores the full argument list of one ProfilesScreenKt.ProfilesContent call: the list, label,
 * visibility and enabled flags, the state holder, three callbacks and the load state. It replays
 * them with the Composer it is invoked with, so the section can be composed again with the same
 * inputs. Only the changed flags are recomputed, by setting the lowest bit before
 * updateChangedFlags.
 */
package app.profiles;

import app.ui2.LoadState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionRenderer implements Function2 {
    public final List items;
    public final String label;
    public final boolean enabled;
    /**
     * The holder is passed through unchanged, so ProfilesContent reads and writes the same state
     * the caller owns.
     */
    public final MutableState state;
    public final boolean visible;
    public final Function0 onClick;
    public final Function1 onItemSelected;
    public final Function0 onDismiss;
    public final LoadState loadState;
    /**
     * These are the changed flags of the original call and are never taken from invoke's second
     * argument.
     */
    public final int changed;

    public ListSectionRenderer(List list, String str, boolean z, MutableState mutableState, boolean z2, Function0 function0, Function1 function1, Function0 function02, LoadState loadState, int i) {
        this.items = list;
        this.label = str;
        this.enabled = z;
        this.state = mutableState;
        this.visible = z2;
        this.onClick = function0;
        this.onItemSelected = function1;
        this.onDismiss = function02;
        this.loadState = loadState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 turns flags of 0 into 1 before conversion, so the lowest bit is always set
        // when they reach ProfilesContent.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfilesScreenKt.ProfilesContent(this.items, this.label, this.enabled, this.state, this.visible, this.onClick, this.onItemSelected, this.onDismiss, this.loadState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
