/*
 * A supplier over the captured b. Selector 0 delegates to a static provider method. Any other
 * selector packs the PlaylistDetailsFragment's playlist id as the only parameter of a Koin
 * ParametersHolder.
 */
package androidx.window.embedding;

import collections.ArrayCollection;

import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment;

import java.util.ArrayList;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function0;

public final class j0_2 implements Function0 {
    public final int a;
    public final Object b;

    public j0_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Q((SafeActivityEmbeddingComponentProvider) this.b);
            default:
                PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) this.b;
                // The navigation arguments are read on each invoke, so the id is the one the
                // fragment holds at call time.
                Object[] values = {playlistDetailsFragment.getNavArgs().playlistId};
                return new ParametersHolder(2, new ArrayList(new ArrayCollection(values, false)));
        }
    }
}
