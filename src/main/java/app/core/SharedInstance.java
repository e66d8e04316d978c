/*
 * Holds one static mutable SharedInstance reference, which this class never assigns.
 */
package app.core;

public final class SharedInstance {

    public static SharedInstance instance;

}
