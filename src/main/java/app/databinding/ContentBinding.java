/*
 * Abstract binding that only exposes the ContentView from its layout. TilesBinding extends it with
 * dirty-flag handling but no bound values.
 */
package app.databinding;

import android.view.View;

import com.jalromex.sleepstories.ui.home.ContentView;
import androidx.databinding.DataBindingComponent;

public abstract class ContentBinding extends k5.e_2 {
    public final ContentView contentView;

    public ContentBinding(DataBindingComponent dataBindingComponent, View view, ContentView contentView) {
        super(dataBindingComponent, view, 0);
        this.contentView = contentView;
    }
}
