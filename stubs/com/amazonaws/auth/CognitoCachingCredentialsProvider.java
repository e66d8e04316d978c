// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-core, com.amazonaws.auth.CognitoCachingCredentialsProvider): the registry does not serve it; only the members the app calls.
// It fetches no credentials: nothing here goes to the network.
package com.amazonaws.auth;

import android.content.Context;
import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
