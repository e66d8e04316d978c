// Stand-in for the Iterable Android SDK's auth provider that IterableApi hands to its API client (an inner class of
// IterableApi there): the registry does not serve it. this$0 = the IterableApi whose auth token it gives out.
package com.iterable.iterableapi;

public class IterableAuthProvider {
    public final IterableApi this$0;

    public IterableAuthProvider(IterableApi api) {
        this$0 = api;
    }
}
