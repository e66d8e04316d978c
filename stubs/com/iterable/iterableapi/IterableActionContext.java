// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableActionContext): the registry does not serve it; only the members the app calls.
package com.iterable.iterableapi;

public class IterableActionContext {
}
