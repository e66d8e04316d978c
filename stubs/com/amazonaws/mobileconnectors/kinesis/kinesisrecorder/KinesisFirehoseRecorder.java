// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-kinesis, KinesisFirehoseRecorder): the registry does not serve it; only the members the app calls.
// It sends nothing: there is no Firehose stream to reach here.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;
import java.io.File;

public class KinesisFirehoseRecorder {
    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
    }

    /** saveRecord(data, streamName): there is no stream to reach, so the record is not kept. */
    public void saveRecord(String data, String streamName) {
    }

    /** submitAllRecords(): no records are kept, so there is nothing to submit. */
    public void d() {
    }
}
