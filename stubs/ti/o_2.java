// Stand-in for the Iterable Android SDK's embedded-message session (obfuscated ti.o_2): the registry does not serve it;
// a = when the session started (null: none yet).
package ti;

import java.util.Date;

public class o_2 {
    public final Date a;

    public o_2(Date a) {
        this.a = a;
    }
}
