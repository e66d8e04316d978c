// Stand-in for the Singular Android SDK (com.singular.sdk.Attributes, the standard attribute names): the registry does not serve it; only the members the app calls.
package com.singular.sdk;

public enum Attributes {
    sngAttrItemPrice("sng_attr_item_price");

    private final String name;

    Attributes(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
