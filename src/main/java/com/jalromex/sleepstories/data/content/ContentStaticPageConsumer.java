package com.jalromex.sleepstories.data.content;

import n6.n_2;

import q6.q_2;

/**
 * Here accept needs a ContentStaticErrorHandler target, and b needs a w6.d0_2 and wraps the flags
 * before calling p0.
 */
public final class ContentStaticPageConsumer implements sn.g_2, q_2.b_2 {
    public final Object target;

    public ContentStaticPageConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ContentStaticRepository.invokeLoadErrorHandler((ContentStaticErrorHandler) this.target, obj);
    }

    @Override
    public void b(Object obj, n_2 flags) {
        Object obj2 = this.target;
        ((n6.f0_2.c_2) obj).p0(((w6.d0_2) obj2).f, new n6.f0_2.b_2(flags));
    }
}
