/*
 * Recompose callback that calls PlaylistSearchScreen.SuggestedStoriesList again with the
 * functions, strings and list captured at construction. Unlike the similar lambdas, it keeps the
 * caller's int in $entryPoint and folds it into the flags it passes on.
 */
package app.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class ContentLambda3 implements Function2 {
    public final Function0 $assetLoaderScreen;
    public final Function2 $content;
    public final int $entryPoint;
    public final String $navigator;
    public final String $profileId;
    public final String $recentPlayedStories;
    public final Function0 $state;
    public final List $items;

    public ContentLambda3(int i, Function0 function0, Function0 function02, Function2 function2, String str, String str2, String str3, List list) {
        this.$state = function0;
        this.$assetLoaderScreen = function02;
        this.$content = function2;
        this.$navigator = str;
        this.$profileId = str2;
        this.$recentPlayedStories = str3;
        this.$items = list;
        // The constructor's first int is the only one of these lambdas' ints that is kept, because
        // invoke needs it for the flags.
        this.$entryPoint = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets bit 0 and keeps the other bits, so a stored 4 becomes 5 and a stored
        // 5 stays 5 before updateChangedFlags.
        PlaylistSearchScreen.SuggestedStoriesList(RecomposeScopeImplKt.updateChangedFlags(this.$entryPoint | 1), composer, this.$state, this.$assetLoaderScreen, this.$content, this.$navigator, this.$profileId, this.$recentPlayedStories, this.$items);
        return Unit.INSTANCE;
    }
}
