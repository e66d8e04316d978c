package wd;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/**
 * Binding of layout/view_time_slider (written: TimeSlider names it, found nowhere): x the seek
 * bar, y the elapsed and z the remaining time.
 */
public class ViewTimeSliderBinding extends ViewDataBinding {
    public final SeekBar x;
    public final TextView y;
    public final TextView z;

    public ViewTimeSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        x = root.findViewById(R.id.x);
        y = root.findViewById(R.id.y);
        z = root.findViewById(R.id.z);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
