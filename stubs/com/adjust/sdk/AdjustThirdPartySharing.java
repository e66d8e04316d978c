// Stand-in for the Adjust Android SDK (com.adjust.sdk.AdjustThirdPartySharing): the registry does not serve it; only the members the app calls.
package com.adjust.sdk;

public class AdjustThirdPartySharing {
    public AdjustThirdPartySharing(Boolean isEnabled) {
    }
}
