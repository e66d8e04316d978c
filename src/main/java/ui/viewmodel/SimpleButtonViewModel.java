/*
 * Immutable button model whose identity is its label text alone; colours appear only as constants
 * in hashCode and toString.
 */
package ui.viewmodel;

import com.jalromex.sleepstories.R;

import q8.g_2;

public final class SimpleButtonViewModel {
    public final String text;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only text is compared, and a null text makes equals and hashCode throw
        // NullPointerException.
        if ((!(other instanceof SimpleButtonViewModel)) || !this.text.equals(((SimpleButtonViewModel) other).text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.text.hashCode();
        // The colour constants are fixed, so equal texts always give equal hashes.
        return Integer.hashCode(R.color.ds_button_coral) + g_2.a(R.color.white, result * 31, 31);
    }

    public SimpleButtonViewModel(String str) {
        this.text = str;
    }

    @Override
    public String toString() {
        return "SimpleButtonViewModel(text=" + this.text + ", textColour=2131100696, backgroundColor=2131099790)";
    }

}
