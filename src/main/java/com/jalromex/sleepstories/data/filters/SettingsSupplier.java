/*
 * Zero-argument function that returns whatever createMoshi produces each time it is invoked.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {

	@Override
	public final Object invoke() {
		return EditSettingsStorageSharedPrefsDataSource.createMoshi();
	}
}
