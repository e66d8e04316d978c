package app.navigation3;

import b2.c1_2;
import b2.c2_2;
import b2.g2_2;

import com.jalromex.sleepstories.ui.main.MainActivity;

import app.interactive2.DefaultProvider;

import layout.h3_2;

import f1.i5_2;
import f1.y2_2;

import kotlin.Unit;

import s2.w0_2;

import y.h0_2;

import z0.a3_2;

/**
 * Composable body switched by showOverlay, which is final, so changing it needs a new instance.
 */
public final class ConditionalOverlayContent implements fp.p_2 {
  public final boolean showOverlay;

  public ConditionalOverlayContent(boolean showOverlay) {
    this.showOverlay = showOverlay;
  }

  @Override
  public final Object invoke(Object composerObj, Object paramObj) {
    f1.q_2 composer = (f1.q_2) composerObj;
    int changed = ((Number) paramObj).intValue();
    int defaultIndex = MainActivity.DEFAULT_INDEX;
    if (composer.B(changed & 1, (changed & 3) != 2)) {
      // Both branches call M with their own key and then reach the shared C call. Keep that
      // pairing when editing either branch.
      if (showOverlay) {
        // Full-size translucent scrim with a centred indicator.
        composer.M(-603600901);
        long scrimColor = a3.a_2.a(composer, com.jalromex.sleepstories.R.color.transparent_gray_30);
        g2_2 shape = c2_2.a;
        u1.j_2.a_2 modifier = u1.j_2.a_2.a;
        u1.j_2 background = y.p_2.b(modifier, scrimColor, shape);
        Object onClick = composer.g();
        // No l() check guards this handler. It is built only when g() returns the sentinel, since
        // DefaultProvider(1) reads no outside value.
        if (onClick == f1.q_2.a_2.a) {
          onClick = new DefaultProvider(1);
          composer.E(onClick);
        }
        u1.j_2 clickable = h0_2.c(15, (kotlin.jvm.functions.Function0) onClick, null, background, false).o(h3_2.c);
        w0_2 measurePolicy = e0.l.d(u1.d_2.a_2.e, false);
        int compositeKeyHash = Long.hashCode(composer.w());
        y2_2 localMap = composer.y();
        u1.j_2 materialized = u1.i_2.d(composer, clickable);
        u2.f0_2.a nodeFactory = u2.g_2.a_2.b_4;
        // If u() is null, f1.l.b() runs, and should it return, throw null raises
        // NullPointerException.
        if (composer.u() == null) {
          f1.l.b();
          throw null;
        }
        composer.s();
        // m() picks D(nodeFactory) or A(); the i5_2 calls after it run in either case.
        if (composer.m()) {
          composer.D(nodeFactory);
        } else {
          composer.A();
        }
        i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy);
        i5_2.c(composer, u2.g_2.a_2.e_4, localMap);
        i5_2.a(composer, compositeKeyHash, u2.g_2.a_2.g);
        i5_2.b(composer, u2.g_2.a_2.h);
        i5_2.c(composer, u2.g_2.a_2.d_4, materialized);
        a3_2.a(h3_2.k(modifier, 60), c1_2.d, 4, 0L, 0, composer, 438);
        composer.J();
      } else {
        composer.M(-624334290);
      }
      composer.C();
    } else {
      composer.v();
    }
    return Unit.INSTANCE;
  }
}
