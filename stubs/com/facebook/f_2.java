// Stands for the Facebook SDK's FacebookSdk (not served) under the obfuscated name the older code imports:
// G(options, country, state) and F(options) = setDataProcessingOptions. It keeps the options in memory.
package com.facebook;

public final class f_2 {

    private static String[] dataProcessingOptions = new String[0];
    private static int dataProcessingCountry;
    private static int dataProcessingState;

    private f_2() {
    }

    public static synchronized void G(String[] options, int country, int state) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
        dataProcessingCountry = country;
        dataProcessingState = state;
    }

    public static synchronized void F(String[] options) {
        G(options, 0, 0);
    }

    public static synchronized String[] getDataProcessingOptions() {
        return dataProcessingOptions.clone();
    }
}
