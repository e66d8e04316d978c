/*
 * Kotlin one-argument function whose behaviour is fixed by the variant passed at construction; the
 * target and argument fields are read as different types in each branch.
 */
package com.jalromex.sleepstories.data.filters;

import app.ui.l7_2;

import com.jalromex.sleepstories.data.model.story.StoryScreenType;

import es.e_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentFilterMapper implements Function1 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public ContentFilterMapper(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 reads target as a StoryScreenType and argument as a String, takes a
                // Pair input, and returns buildQuickAccessTileGroup's result.
                return ContentFilterRepository.buildQuickAccessTileGroup((StoryScreenType) this.target, (String) this.argument, (Pair) obj);
            default:
                // Any other variant reads target as a CoroutineScope and passes it to e_2.b, along
                // with a new d1.n0_2 built from the input and argument, then returns Unit.
                e_2.b((kotlinx.coroutines.CoroutineScope) this.target, null, null, new d1.n0_2((z1.g0_2) obj, (l7_2) this.argument, null), 3);
                return Unit.INSTANCE;
        }
    }
}
