// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-core, com.amazonaws.regions.Regions): the registry does not serve it; only the members the app calls.
package com.amazonaws.regions;

public enum Regions {
    EU_WEST_1
}
