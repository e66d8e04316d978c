/*
 * Function with two variants. Variant 0 passes a Throwable and the stored SingleEmitter to
 * CustomPlaylistsSuggestionsCacheRepository.onSuggestionsError. Any other variant turns an Integer
 * into a list of index-to-value pairs built from the loader's entries.
 */
package com.jalromex.sleepstories.data.filters;

import app.paging.k0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public final class PairListMapper implements Function1 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public PairListMapper(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CustomPlaylistsSuggestionsCacheRepository.onSuggestionsError((CustomPlaylistsSuggestionsCacheRepository) this.target, (io.reactivex.rxjava3.core.SingleEmitter) this.argument, (Throwable) obj);
            default:
                h0.r0_2 suggestionLoader = (h0.r0_2) this.target;
                k0_2 blockLengthFunction = (h0.a0_2) this.argument;
                // The a field of the result is used as the first index and its b field as the
                // entries, which are walked in order.
                h0.r0_2.c_2 suggestions = suggestionLoader.b((Integer) obj);
                int num = suggestions.a;
                List<h0.c_2> list = suggestions.b;
                // Sized to the entry count, since the list gets exactly one pair per entry.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                int offset = 0;
                // Entry i yields (num + i, t3.b_2 of a(offset, span)), where offset is the sum of
                // the spans before it; for example, num 5 with spans 2 and 3 gives (5, a(0,2)) and
                // then (6, a(2,3)).
                for (int i = 0; i < size; i++) {
                    // The (int) cast narrows the entry's a value, dropping any fraction or high
                    // bits.
                    int span = (int) list.get(i).a;
                    arrayList.add(TuplesKt.to(Integer.valueOf(num + i), new t3.b_2(blockLengthFunction.a(offset, span))));
                    offset += span;
                }
                return arrayList;
        }
    }
}
