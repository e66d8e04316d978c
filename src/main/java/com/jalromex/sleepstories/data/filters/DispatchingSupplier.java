/*
 * Computes a value lazily by kind: kind 0 loads data from a caching repository, and any other kind
 * resolves a node from the target and returns Unit.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.Unit;

import u2.f0_2;
import u2.k_2;

import w0.i_2;
import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
	public final int kind;
	public final Object target;
	public DispatchingSupplier(int index, Object target) {
		this.kind = index;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				return SuspendedCachingRepository.getData((SuspendedCachingRepository)target);
			}
			default: {
				f0_2 layoutNode = k_2.f((i_2)target);
				// The w call is skipped when the node's P flag is set; Unit is returned either
				// way.
				if (!layoutNode.P) {
					u2.j0_2.a(layoutNode).w(layoutNode);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
