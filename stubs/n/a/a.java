// Stands for timber.log.Timber in the legacy build's obfuscated names: c(tag) = Timber.tag, whose tree
// members hand on to Timber: a = d, d = i, e(throwable) = e, f(throwable, message) = e, j = d, o = d.
package n.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static Tree c(String tag) {
        Timber.tag(tag);
        return Tree.INSTANCE;
    }

    public static final class Tree {
        static final Tree INSTANCE = new Tree();

        private Tree() {
        }

        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void d(String message, Object... args) {
            Timber.i(message, args);
        }

        public void j(String message, Object... args) {
            Timber.d(message, args);
        }

        public void o(String message, Object... args) {
            Timber.d(message, args);
        }

        public void e(Throwable t) {
            Timber.e(t);
        }

        public void f(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }
    }
}
