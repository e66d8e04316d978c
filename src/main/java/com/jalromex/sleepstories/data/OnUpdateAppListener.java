/*
 * Single-method callback interface: onUpdateApp takes no arguments and returns nothing.
 */
package com.jalromex.sleepstories.data;

public interface OnUpdateAppListener {
    void onUpdateApp();
}
