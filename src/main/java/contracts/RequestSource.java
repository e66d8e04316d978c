/*
 * An interface that combines FlowElement and Selectable and also returns a FlowSource from
 * source().
 */
package contracts;

import flow.FlowElement;
import flow.FlowSource;

import select.Selectable;

public interface RequestSource extends FlowElement, Selectable {
    FlowSource source();
}
