// Adapter: text.StringUtils2 stands for org.apache.commons.lang3.StringUtils (commons-lang3);
// replace(text, search, replacement) hands on to StringUtils.replace.
package text;

import org.apache.commons.lang3.StringUtils;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String replace(String text, String searchString, String replacement) {
        return StringUtils.replace(text, searchString, replacement);
    }
}
