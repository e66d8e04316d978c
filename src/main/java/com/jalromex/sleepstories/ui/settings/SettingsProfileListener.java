package com.jalromex.sleepstories.ui.settings;

/**
 * The listener the settings profile view's binding holds (written: found nowhere; no caller
 * calls a method of it).
 */
public interface SettingsProfileListener {
}
