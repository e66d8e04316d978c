package com.jalromex.sleepstories.data.filters;

import fp.l;

import java.util.List;

/**
 * Captures a class and a name for a later list conversion. The argument must be a List, or the
 * cast throws.
 */
public final class InteractivesListMapper implements l {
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
