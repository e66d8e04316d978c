// Adapter: v8.z_2 stands for androidx.mediarouter.media.MediaRouteSelector (mediarouter); z_2.a_2 is
// its Builder: `b` is addControlCategory, `c` build.
package v8;

import androidx.mediarouter.media.MediaRouteSelector;

public final class z_2 {
    private z_2() {
    }

    public static final class a_2 {
        private final MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();

        public a_2 b(String category) {
            builder.addControlCategory(category);
            return this;
        }

        public MediaRouteSelector c() {
            return builder.build();
        }
    }
}
