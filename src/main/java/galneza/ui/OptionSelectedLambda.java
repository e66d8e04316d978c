/*
 * Ties one GalneZaOption to a one-argument callback: each invoke passes that same option to
 * onSelect and returns Unit, so it can stand where a no-argument callback is expected.
 */
package galneza.ui;

import com.jalromex.sleepstories.domain.galneza.GalneZaOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OptionSelectedLambda implements Function0 {
    public final Function1 onSelect;
    public final GalneZaOption option;

    public OptionSelectedLambda(final Function1 onSelect, final GalneZaOption option) {
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.option);
        return Unit.INSTANCE;
    }
}
