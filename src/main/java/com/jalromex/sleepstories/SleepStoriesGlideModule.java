/*
 * Subclass of a_2 whose b hook gives the Glide builder one f_2 set to b_2.PREFER_RGB_565, while a
 * is left empty, so nothing is registered.
 */
package com.jalromex.sleepstories;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.request.f_2;

import n6.a_2;
import x5.b_2;

public class SleepStoriesGlideModule extends a_2 {
    @Override
    public void b(Context context, d_2 builder) {
        builder.c(
                new f_2()
                        .n(b_2.PREFER_RGB_565)
        );
    }

    @Override
    public void a(Context context, c_2 glide, j_2 registry) {

    }
}
