// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-core, com.amazonaws.auth.AWSCredentialsProvider): the registry does not serve it; only the members the app calls.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
