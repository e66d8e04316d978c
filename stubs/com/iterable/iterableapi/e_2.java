// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableConfig, obfuscated e_2; a_2 = its Builder):
// the registry does not serve it; only the members the app sets and reads.
package com.iterable.iterableapi;

public class e_2 {
    /** The url handler (urlHandler). */
    public final IterableUrlHandler a;
    /** The flag the app sets from its platform type. */
    public final boolean b;
    /** The in-app message handler (inAppHandler); the app sets none. */
    public final Object c;
    /** The url schemes Iterable links may open (allowedProtocols). */
    public final String[] d;

    public e_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
    }

    /** IterableConfig.Builder */
    public static class a_2 {
        public IterableUrlHandler a;
        public boolean b;
        public Object c;
        public String[] d = new String[0];
    }
}
