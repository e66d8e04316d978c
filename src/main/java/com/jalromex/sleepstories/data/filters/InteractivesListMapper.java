/*
 * Kotlin function that treats its argument as a List and converts it through the repository using
 * the stored class and name.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class InteractivesListMapper implements Function1 {
	public final String name;
	public final Class type;

	public InteractivesListMapper(Class cls, String str) {
		this.type = cls;
		this.name = str;
	}

	@Override
	public final Object invoke(Object obj) {
		String name = this.name;
		List list = (List) obj;
		return InteractivesRepository.convertList(type, name, list);
	}
}
