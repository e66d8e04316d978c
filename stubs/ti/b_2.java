// Stand-in for the Iterable Android SDK's embedded-message session manager (obfuscated ti.b_2): the registry does not
// serve it; only the members the app sets. a = impressions by message id, b = the current session (ti.o_2).
package ti;

import java.util.Map;

public class b_2 {
    public Map<String, Object> a;
    public o_2 b;
}
