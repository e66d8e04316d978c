/*
 * get returns ServiceLocator.instance, while the Holder keeps one lazily created
 * SingletonProvider.
 */
package app.appinfo;

public final class SingletonProvider implements pi.b_2 {

    public static final class Holder {
        public static final SingletonProvider instance = new SingletonProvider();
    }

    @Override
    public Object get() {
        return ServiceLocator.instance;
    }
}
