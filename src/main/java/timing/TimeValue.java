/*
 * Any two TimeValue instances can be ordered against each other through Comparable.
 */
package timing;

public interface TimeValue extends Comparable<TimeValue> {
}
