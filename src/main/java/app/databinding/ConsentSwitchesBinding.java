/*
 * Abstract binding for a screen of consent switches. It holds the analytics, marketing, partner
 * and notification switches, an icon and two text views. It also holds two bound values, an
 * AccountPolicyViewModel and a consentGiven flag. A concrete subclass such as PrivacyBinding
 * supplies the views from its layout and implements both setters, which store the value and then
 * request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import accountsettings.AccountPolicyViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class ConsentSwitchesBinding extends k5.e_2 {
    public ConsentSwitchesBinding(DataBindingComponent dataBindingComponent, View view, SwitchMaterial analyticsSwitch, ImageView icon, SwitchMaterial marketingSwitch, TextView marketingText, SwitchMaterial partnerSwitch, TextView partnerText, SwitchMaterial notificationSwitch) {
        super(dataBindingComponent, view, 0);
        this.analyticsSwitch = analyticsSwitch;
        this.icon = icon;
        this.marketingSwitch = marketingSwitch;
        this.marketingText = marketingText;
        this.partnerSwitch = partnerSwitch;
        this.partnerText = partnerText;
        this.notificationSwitch = notificationSwitch;
    }
    public AccountPolicyViewModel viewModel;
    public final SwitchMaterial analyticsSwitch;
    public final ImageView icon;
    public final SwitchMaterial marketingSwitch;
    public final TextView marketingText;
    public final SwitchMaterial partnerSwitch;
    public final TextView partnerText;
    public final SwitchMaterial notificationSwitch;
    /**
     * Written by setConsentGiven. PrivacyBinding reads it on rebind and passes it to
     * SwitchBinder.setVisible for the marketing text, partner switch and partner text. It is false
     * until a value is set.
     */
    public boolean consentGiven;

    public abstract void setConsentGiven(boolean consentGiven);

    public abstract void setViewModel(AccountPolicyViewModel accountPolicyViewModel);
}
