/*
 * Single-method contract whose implementations carry out a policy's setup when applyPolicy is
 * called.
 */
package com.jalromex.sleepstories.data.gdpr;

public interface PrivacyPolicyInterface {

    void applyPolicy();
}
