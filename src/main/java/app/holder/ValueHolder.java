/*
 * Immutable holder for one NotificationManagerCompat, fixed at construction.
 */
package app.holder;

import androidx.core.app.NotificationManagerCompat;

public final class ValueHolder {
	public final NotificationManagerCompat value;

	public ValueHolder(NotificationManagerCompat value) {
		this.value = value;
	}
}
