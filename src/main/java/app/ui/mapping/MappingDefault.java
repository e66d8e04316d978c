package app.ui.mapping;

import com.jalromex.sleepstories.data.filters.SearchDefaultSupplier;
import kotlin.jvm.functions.Function0;

/**
 * The typography that renderThemeBackground uses on windows that are not compact
 * (DefaultFilters.defaultSorter). The tree keeps no text sizes of its own for that case, so it
 * hands out the compact typography (SearchDefaultSupplier(1)).
 */
public final class MappingDefault implements Function0 {
    public final int kind;

    public MappingDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new SearchDefaultSupplier(1).invoke();
    }
}
