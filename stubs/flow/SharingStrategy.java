// Stands for kotlinx.coroutines.flow.SharingStarted (kotlinx-coroutines) under the invented name flow.SharingStrategy:
// Companion.eagerly = SharingStarted.Eagerly.
package flow;

public final class SharingStrategy {
    public static final Companion Companion = new Companion();

    private SharingStrategy() {
    }

    public static final class Companion {
        public final kotlinx.coroutines.flow.SharingStarted eagerly =
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly();

        private Companion() {
        }
    }
}
