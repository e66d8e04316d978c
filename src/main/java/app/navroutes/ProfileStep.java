/*
 * An empty marker type for start steps of the profile flow; NoneProfileStep implements it.
 */
package app.navroutes;

public interface ProfileStep {
}
