/*
 * Renders one row of a lazy list: the index picks a SubSettingsRowData from items and SettingsItem
 * draws it, with Compose's changed bits deciding whether the row may be skipped.
 */
package accountsettings;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class IndexedItemContent implements Function4 {
    public final java.util.ArrayList items;

    public IndexedItemContent(java.util.ArrayList items) {
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeValue, Object indexValue, Object composerValue, Object changedValue) {
        LazyItemScope scope = (LazyItemScope) scopeValue;
        int index = ((Number) indexValue).intValue();
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // Bits 1–2 describe scope, with 4 for changed and 2 for unchanged. Bits 4–5 do the same
        // for index, with 32 and 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skipping is possible only when the masked value is 146 (128+16+2): scope and index
        // unchanged, bit 7 set and bit 0 clear. Example: changed 0 with nothing changed becomes
        // 18, and 18 & 147 is 18, so the row is drawn.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            SubSettingsRowData row = (SubSettingsRowData) this.items.get(index);
            composer.startReplaceGroup(1508142062);
            SettingsItemKt.SettingsItem(null, row, composer, 0, 1);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
