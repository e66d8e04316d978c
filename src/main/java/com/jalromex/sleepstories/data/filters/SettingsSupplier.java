package com.jalromex.sleepstories.data.filters;

/**
 * This class holds no instance, so every invoke calls createMoshi again.
 */
public final class SettingsSupplier implements fp.a_2 {

	@Override
	public final Object invoke() {
		return EditSettingsStorageSharedPrefsDataSource.createMoshi();
	}
}
