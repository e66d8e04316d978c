/*
 * Base binding that keeps the single TilesGroupView given to its constructor as a public final
 * field for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import com.jalromex.sleepstories.ui.home.TilesGroupView;
import androidx.databinding.DataBindingComponent;

public abstract class TilesGroupBindingBase extends k5.e_2 {

    public final TilesGroupView tilesGroup;

    public TilesGroupBindingBase(DataBindingComponent bindingComponent,
            View root,
            TilesGroupView tilesGroup) {
        super(bindingComponent, root, 0);
        this.tilesGroup = tilesGroup;
    }
}
