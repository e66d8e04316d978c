package analytics;

import f1.i5_2;
import f1.q_2;

import kn.f0_2;

import u2.g_2$a_2$a;
import u2.g_2$a_2$b;

public final class TransformHelper {

    public static f0_2 combine(
            f0_2.a_2 $this$combine,
            f0_2.a_2 other
    ) {
        // Only the receiver gets the new mn.b_2; the returned f0_2 is built from other.
        $this$combine.b(new mn.b_2());
        return new f0_2(other);
    }

    public static void bindSubscriptions(
            int $this$bindSubscriptions,
            q_2 username,
            g_2$a_2$b password,
            q_2 onsuccess,
            g_2$a_2$a onerror
    ) {
        i5_2.a(username, $this$bindSubscriptions, password);
        i5_2.b(onsuccess, onerror);
    }
}
