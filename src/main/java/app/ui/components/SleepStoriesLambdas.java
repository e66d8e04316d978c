/*
 * Builds shared ComposableLambda instances once, when the class loads, each from a fixed int and a
 * factory object. ConditionalButtonContent uses footerLambda, emptyLambda and loadingLambda as the
 * content of its three buttons, so changing one of them changes what that branch shows.
 */
package app.ui.components;

import app.files.AccountStorageFactory;
import com.jalromex.sleepstories.data.content.ContentBooleanCombiner;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SleepStoriesLambdas {
    /**
     * Static finals that are assigned only in the initializer below.
     */
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda loadingLambda;

    static {
        new ComposableLambda(1588875041, false, new PasswordIconOrStorageFactory(0));
        new ComposableLambda(1046018274, false, new HidePasswordIconOrPlaylistsFactory(0));
        headerLambda = new ComposableLambda(-785619987, false, new IconOrDataSourceFactory(0));
        footerLambda = new ComposableLambda(-2086081580, false, new AccountStorageFactory(1));
        emptyLambda = new ComposableLambda(-1626565256, false, new IconOrDataSourceFactory2(0));
        loadingLambda = new ComposableLambda(197775041, false, new ContentBooleanCombiner(1));
    }
}
