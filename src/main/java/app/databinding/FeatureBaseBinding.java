/*
 * Abstract base for the settings screen binding. It stores the ten views the subclass takes from
 * its mapped array and the two bindable variables, controller and item. Subclasses implement
 * setItem and setController so that each stores its value, marks a dirty bit and requests a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.about.AboutViewData;
import app.about.AboutViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FeatureBaseBinding extends ViewDataBinding {

    /**
     * Read by the subclass's click handling at the moment of a click, so it may be set before or
     * after the views are bound.
     */
    public AboutViewModel controller;
    /**
     * Read during the subclass's binding pass to fill texts and visibilities; it may be null.
     */
    public AboutViewData item;
    public final TextView titleView;
    public final LinearLayoutCompat contentLayout;
    public final Button primaryButton;
    public final LinearLayoutCompat flagsLayout;
    public final AppCompatImageView logoView;
    public final Button secondaryButton;
    public final TextView subtitleView;
    public final TextView screenSizeText;
    public final TextView infoView;
    public final TextView actionView;

    public FeatureBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            LinearLayoutCompat contentLayout, Button primaryButton, LinearLayoutCompat flagsLayout,
            AppCompatImageView logoView, Button secondaryButton, TextView subtitleView, TextView screenSizeText,
            TextView infoView, TextView actionView) {
        // The zero means no observable fields are tracked, so changes arrive only through the
        // setters.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.flagsLayout = flagsLayout;
        this.logoView = logoView;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.screenSizeText = screenSizeText;
        this.infoView = infoView;
        this.actionView = actionView;
    }

    public abstract void setItem(AboutViewData item);

    public abstract void setController(AboutViewModel ctrl);
}
