/*
 * A Function0 whose behaviour is chosen by $kind at construction. Kind 0 invokes target as a
 * Function0 and returns Unit; any other kind casts target to an Android Context and returns a
 * File.
 */
package app.ui.components;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionConfigFactory implements Function0 {
        public final int $kind;
        public final Object target;

        public SessionConfigFactory(int kind, Object target) {
            this.$kind = kind;
            this.target = target;
        }

        // Kind 0 runs the wrapped action; any other kind resolves the session config data file from a Context.
        @Override
        public final Object invoke() {
            switch (this.$kind) {
                case 0:
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    return Unit.INSTANCE;
                default:
                    // For a non-zero kind, target must be a Context; anything else fails with a
                    // ClassCastException at this cast.
                    Context context = (Context) this.target;
                    // The File that m5.a_2.a returns for this relative path is passed to ni.s_2.b
                    // and then returned as the result.
                    File file = m5.a_2.a(context, "firebaseSessions/sessionConfigsDataStore.data");
                    ni.s_2.b(file);
                    return file;
            }
        }
    }
