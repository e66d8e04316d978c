/*
 * Predicate that returns true, boxed as a Boolean, for a Story whose isBreathing is false; any
 * argument that is not a Story throws ClassCastException.
 */
package search2;

import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.domain.search.SearchMapperKt;

import kotlin.jvm.functions.Function1;

public final class StoryMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return !((Story) it).isBreathing();
    }
}
