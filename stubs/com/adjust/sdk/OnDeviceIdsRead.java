// Stand-in for the Adjust Android SDK's com.adjust.sdk.OnDeviceIdsRead (the registry does not serve the SDK):
// the callback that Adjust.getGoogleAdId answers.
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
