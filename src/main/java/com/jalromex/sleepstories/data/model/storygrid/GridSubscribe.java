/*
 * Grid cell carrying a subscribe button style and an enabled flag, both set once by the
 * constructor and read back through getters.
 */
package com.jalromex.sleepstories.data.model.storygrid;

import com.jalromex.sleepstories.data.SubscribeButtonStyle;

public class GridSubscribe extends GridElement {
    SubscribeButtonStyle subscribeButtonStyle;
    boolean enabled;

    public GridSubscribe(SubscribeButtonStyle subscribeButtonStyle, boolean enabled) {
        this.subscribeButtonStyle = subscribeButtonStyle;
        this.enabled = enabled;
    }

    public SubscribeButtonStyle getSubscribeButtonStyle() {
        return subscribeButtonStyle;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
