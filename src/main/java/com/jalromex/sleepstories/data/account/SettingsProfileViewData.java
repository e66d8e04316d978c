package com.jalromex.sleepstories.data.account;

/**
 * The data the settings profile view binds (written: found nowhere; its caller,
 * SettingsProfileComponent, only hands it to the binding and back, and reads no member).
 */
public class SettingsProfileViewData {
}
