/*
 * Empty implementation of the f1_2 interface that adds no state or behaviour.
 */
package app.types.annotations;

import pr.f1_2;

public final class UnknownTypeConstructor implements f1_2 {
}
