package com.jalromex.sleepstories.data.profiles;

import app.matching.u_2;

import l7.x_2;

import m6.l;

import n6.f0_2;

import q6.q0_2;

import sn.g_2;

import t8.c4_2;
import t8.s5_2;

/**
 * Each interface method casts the target to a different type, so one instance is usable only
 * through the method its target matches.
 */
public final class ProfileCallbacks implements sn.o_2, q6.q_2.a_2, l7.e_2.d_2, s5_2.g_2, g_2 {
    public final Object target;

    public ProfileCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void a(c4_2.e_2 event) {
        ((s5_2) target).g.p.A0();
    }

    @Override
    public void accept(Object o) {
        ((u_2) target).invoke(o);
    }

    @Override
    public Object apply(Object o) {
        return ProfilesRepository.mapBaseProfiles((ProfileDependencyModule) target, o);
    }

    @Override
    public long b(long timeUs) {
        x_2 source = (x_2) this.target;
        // Convert microseconds to an index clamped to the valid range
        return q0_2.j(timeUs * source.e / 1000000L, 0L, source.j - 1L);
    }

    @Override
    public void invoke(Object o) {
        l format = (l) this.target;
        ((f0_2.c_2) o).x0(format.z);
    }
}
