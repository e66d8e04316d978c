// Stands for timber.log.Timber in the legacy build's obfuscated names: a(tag) = Timber.tag, a(tree) =
// Timber.plant; the tree members hand on to Timber: a = d, b = e(message), e = i.
package g.a;

import timber.log.Timber;

public final class b_2 {
    private b_2() {
    }

    public static Tree a(String tag) {
        Timber.tag(tag);
        return Tree.INSTANCE;
    }

    public static void a(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static final class Tree {
        static final Tree INSTANCE = new Tree();

        private Tree() {
        }

        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void b(String message, Object... args) {
            Timber.e(message, args);
        }

        public void e(String message, Object... args) {
            Timber.i(message, args);
        }
    }
}
