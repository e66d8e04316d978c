package app.holder;

import o4.u_2;

/**
 * Wraps a single u_2, set once in the constructor and never reassigned.
 */
public final class ValueHolder {
	public final u_2 value;

	public ValueHolder(u_2 value) {
		this.value = value;
	}
}
