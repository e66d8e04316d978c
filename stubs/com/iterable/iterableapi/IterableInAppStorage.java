// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableInAppStorage): the registry does not serve
// it. a = getMessages, b = removeMessage; no in-app messages arrive here, but the list is kept as the SDK keeps it.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;

public class IterableInAppStorage {
    private final List<Object> messages = new ArrayList<>();

    public synchronized List<Object> a() {
        return new ArrayList<>(messages);
    }

    public synchronized void b(Object message) {
        messages.remove(message);
    }
}
